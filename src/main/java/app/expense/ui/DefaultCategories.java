/*
 * Exposes the categories list from CategoryEmojiKt as a static constant, fetched once when this
 * class initializes.
 */
package app.expense.ui;

import java.util.List;

import expenses.ui.CategoryEmojiKt;

public abstract class DefaultCategories {
    public static final List categories;

    static {
        List list = CategoryEmojiKt.getCategories();
        categories = CategoryEmojiKt.getCategories();
    }
}

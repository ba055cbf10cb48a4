package app.expense.ui;

import java.util.List;

import expenses.ui.CategoryEmoji;

public abstract class DefaultCategories {
    public static final List categories;

    static {
        List list = CategoryEmoji.categories;
        // Shares the same list instance as CategoryEmoji rather than a copy.
        categories = CategoryEmoji.categories;
    }
}

/*
 * Four constants, VALUE_Q to VALUE_T, each a separate instance built with 12. The constructor
 * forwards its int to TextCategoryBase.
 */
package app.typeinfo;

public final class TextCategory extends TextCategoryBase
{
    public static final TextCategory VALUE_Q = new TextCategory(12);

    public static final TextCategory VALUE_R = new TextCategory(12);

    public static final TextCategory VALUE_S = new TextCategory(12);

    public static final TextCategory VALUE_T = new TextCategory(12);

    public TextCategory(int i) {
        super(i);
    }
}

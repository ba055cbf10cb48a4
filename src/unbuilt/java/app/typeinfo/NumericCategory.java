/*
 * Nine shared constants, VALUE_Q to VALUE_Y, each a separate instance built with the same argument
 * 12. The constructor forwards its int unchanged to NumericCategoryBase.
 */
package app.typeinfo;

public final class NumericCategory extends NumericCategoryBase
{
    public static final NumericCategory VALUE_Q = new NumericCategory(12);

    public static final NumericCategory VALUE_R = new NumericCategory(12);

    public static final NumericCategory VALUE_S = new NumericCategory(12);

    public static final NumericCategory VALUE_T = new NumericCategory(12);

    public static final NumericCategory VALUE_U = new NumericCategory(12);

    public static final NumericCategory VALUE_V = new NumericCategory(12);

    public static final NumericCategory VALUE_W = new NumericCategory(12);

    public static final NumericCategory VALUE_X = new NumericCategory(12);

    public static final NumericCategory VALUE_Y = new NumericCategory(12);

    public NumericCategory(int i) {
        super(i);
    }
}

/*
 * Ten shared IndexedLambda constants created once at class load, each built with a distinct index
 * from 15 through 24; each field name matches its index, e.g. lambda20 wraps IndexedLambda(20).
 */
package app.parcel3;

import shared.IndexedLambda;

public abstract class ColorPalette {
    public static final IndexedLambda lambda15 = new IndexedLambda(15);
    public static final IndexedLambda lambda16 = new IndexedLambda(16);
    public static final IndexedLambda lambda17 = new IndexedLambda(17);
    public static final IndexedLambda lambda18 = new IndexedLambda(18);
    public static final IndexedLambda lambda19 = new IndexedLambda(19);
    public static final IndexedLambda lambda20 = new IndexedLambda(20);
    public static final IndexedLambda lambda21 = new IndexedLambda(21);
    public static final IndexedLambda lambda22 = new IndexedLambda(22);
    public static final IndexedLambda lambda23 = new IndexedLambda(23);
    public static final IndexedLambda lambda24 = new IndexedLambda(24);
}

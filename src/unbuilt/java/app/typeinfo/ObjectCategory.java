/*
 * Two constants, DEFAULT and EMPTY, are separate instances both built with 12. The constructor
 * passes its int upward.
 */
package app.typeinfo;

public final class ObjectCategory extends ObjectCategoryBase
{
    public static final ObjectCategory DEFAULT = new ObjectCategory(12);

    public static final ObjectCategory EMPTY = new ObjectCategory(12);

    public ObjectCategory(int i) {
        super(i);
    }
}

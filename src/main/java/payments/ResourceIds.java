/*
 * Exposes two fixed int arrays as shared static constants: attrIds with four entries and
 * secondaryAttrIds with two.
 */
package payments;

public abstract class ResourceIds {
    public static final int[] attrIds = {2130969279, 2130969736, 2130969737, 2130969738};
    public static final int[] secondaryAttrIds = {2130968984, 2130968985};
}

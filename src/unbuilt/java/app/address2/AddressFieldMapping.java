/*
 * Builds a table from AddressField ordinals to the case numbers 1 to 5 for the five listed
 * constants, so a switch over an AddressField can branch on a plain int.
 */
package app.address2;

public abstract class AddressFieldMapping {
    public static final int[] $SwitchMap$app$address2$AddressField;

    static {
        // Sized by values().length, so every constant has a slot; constants not listed below keep
        // 0.
        int[] ordinals = new int[AddressField.values().length];
        // NoSuchFieldError is caught so that a constant missing at run time leaves its slot at 0
        // and initialization continues.
        try {
            ordinals[AddressField.AdministrativeArea.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressField.AddressLine1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressField.AddressLine2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressField.Locality.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AddressField.PostalCode.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$address2$AddressField = ordinals;
    }
}

/*
 * Fills, once at class load, an int table sized to the count of StripeIntent.NextActionType
 * constants. Each ordinal from 0 to 13 gets a distinct number from 1 to 14, and any later slots
 * stay 0.
 */
package app.stripe;

import com.stripe.android.model.StripeIntent;

import app.payment4.z_2;

/**
 * Switch table from next action type ordinals to case indices.
 */
public abstract class StripeNextActionMap {
    /**
     * The array is public and mutable; a zero entry means that ordinal was given no case.
     */
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType;

    static {
        // Slot 13 is the highest one written, so the enum needs at least 14 constants. With fewer,
        // the uncaught ArrayIndexOutOfBoundsException stops class initialization.
        int[] mapping = new int[StripeIntent.NextActionType.values().length];
        // A NoSuchFieldError while reading NextActionType.n skips only the one store in its try,
        // leaving that slot 0.
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            // Numbers follow this listing, not ordinal order: ordinal 2 gets 1, ordinals 8 to 12
            // get 2 to 6, and ordinals 0 and 1 get 7 and 8.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[8] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[9] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[10] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[11] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[12] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[0] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            // Ordinals 3 to 7 take 9 to 13, filling the gap between ordinals 2 and 8.
            mapping[3] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[4] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[5] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[6] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            mapping[7] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            z_2 companion = StripeIntent.NextActionType.n;
            // Ordinal 13 takes the last number, 14, so every ordinal from 0 through 13 ends
            // nonzero.
            mapping[13] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType = mapping;
    }
}

/*
 * Maps PaymentDisplayMode ordinals to the branch numbers LinkContent switches on; the table is
 * built once, when the class loads.
 */
package app.link;

import android.os.Parcelable;

import appearance.PaymentDisplayMode;

public abstract class LinkModeMap {
    // Branch index for each display mode ordinal; 0 for modes without a branch.
    public static final int[] $SwitchMap$appearance$PaymentDisplayMode;

    static {
        int[] branches = new int[PaymentDisplayMode.values().length];
        // Ordinals 1 and 2 map to branches 1 and 2, and ordinal 0 maps to branch 3. Each
        // assignment sits in its own try, so a NoSuchFieldError in one leaves the others set.
        try {
            Parcelable.Creator<PaymentDisplayMode> creator = PaymentDisplayMode.CREATOR;
            branches[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentDisplayMode> creator = PaymentDisplayMode.CREATOR;
            branches[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentDisplayMode> creator = PaymentDisplayMode.CREATOR;
            branches[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$appearance$PaymentDisplayMode = branches;
    }
}

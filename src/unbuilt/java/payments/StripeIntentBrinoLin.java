/*
 * Builds two static int tables during class initialization, one for Status and one for
 * NextActionType. Each table is read by the enum's ordinal and holds a case number starting at 1.
 * Slots that are never filled keep 0, which matches no case number. Each assignment sits in its
 * own try block that catches NoSuchFieldError, so a constant missing from the loaded library
 * leaves only its own slot at 0 and does not fail class initialization.
 */
package payments;

import com.stripe.android.model.StripeIntent;

// Lookup tables from enum ordinals to switch case indices.
public abstract class StripeIntentBrinoLin {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Status;
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType;

    static {
        // The array is sized by the enum's value count, and the fixed indices below need Status to
        // have at least seven values; a shorter array throws ArrayIndexOutOfBoundsException, which
        // is not caught.
        int[] statusMap = new int[StripeIntent.Status.values().length];
        try {
            Object ignored = StripeIntent.Status.n;
            // Ordinal 2 maps to case 1, so a switch that reads statusMap[2] takes its first case.
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.Status.n;
            statusMap[1] = 7;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all slots are set; as a static final written during class
        // initialization, it is seen by other classes only once this block has finished.
        $SwitchMap$com$stripe$android$model$StripeIntent$Status = statusMap;
        // Indices reach 13, so NextActionType needs at least fourteen values; its fourteen entries
        // get case numbers 1 to 14 in an order that differs from the ordinals.
        int[] nextActionMap = new int[StripeIntent.NextActionType.values().length];
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[7] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[13] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[11] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[12] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[2] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[9] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[10] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            Object ignored = StripeIntent.NextActionType.n;
            nextActionMap[6] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$NextActionType = nextActionMap;
    }
}

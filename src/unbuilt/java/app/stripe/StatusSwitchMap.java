/*
 * Builds, once at class initialization, an int table indexed by rh.l6_2 ordinal. It gives case
 * numbers 1 to 9 to ordinals 1, 2, 4, 3, 5, 6, 7, 16 and 31 in that order. Every other slot stays
 * 0.
 */
package app.stripe;

import rh.l6_2;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$rh$l6_2;

    static {
        // The table has one slot per constant. Writing slot 31 needs at least 32 constants; with
        // fewer, ArrayIndexOutOfBoundsException escapes the catches and class initialization
        // fails.
        int[] mapping = new int[l6_2.values().length];
        // Each store is guarded on its own. If reading l6_2.s throws NoSuchFieldError, only that
        // slot stays 0 and the rest still fill.
        try {
            q8.d_2 companion = l6_2.s;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            // Ordinals 3 and 4 are swapped: slot 4 gets case 3 and slot 3 gets case 4.
            mapping[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[16] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            q8.d_2 companion = l6_2.s;
            mapping[31] = 9;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned only after every store has run.
        $SwitchMap$rh$l6_2 = mapping;
    }
}

/*
 * Immutable set of five colour values held as longs: selected border, placeholder, background,
 * selected background and unselected border. Equality compares each pair with g2.t_2.d. Hashing
 * folds the values in field order with a multiplier of 31. The text form runs each value through
 * g2.t_2.j before joining them with their labels.
 */
package app.ui3;

import c8.DataClassStringBuilder;
import t6.DataClassHashing;

public final class OtpColors {
    public final long selectedBorder;
    public final long placeholder;
    public final long background;
    public final long selectedBackground;
    public final long unselectedBorder;

    public OtpColors(long selectedBorder, long placeholder, long background, long selectedBackground, long unselectedBorder) {
        this.selectedBorder = selectedBorder;
        this.placeholder = placeholder;
        this.background = background;
        this.selectedBackground = selectedBackground;
        this.unselectedBorder = unselectedBorder;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtpColors)) {
            return false;
        }
        OtpColors otpColors = (OtpColors) other;
        // The objects are equal only when all five pairs pass g2.t_2.d, checked in declaration
        // order and stopping at the first pair that fails.
        return g2.t_2.d(this.selectedBorder, otpColors.selectedBorder) && g2.t_2.d(this.placeholder, otpColors.placeholder) && g2.t_2.d(this.background, otpColors.background) && g2.t_2.d(this.selectedBackground, otpColors.selectedBackground) && g2.t_2.d(this.unselectedBorder, otpColors.unselectedBorder);
    }

    public final int hashCode() {
        int i = g2.t_2.l;
        // Starts from selectedBorder's hash times 31, folds in placeholder, background and
        // selectedBackground through DataClassHashing.combine with 31 each time, then adds
        // unselectedBorder's hash without a further multiply.
        return Long.hashCode(this.unselectedBorder) + DataClassHashing.combine(DataClassHashing.combine(DataClassHashing.combine(Long.hashCode(this.selectedBorder) * 31, 31, this.placeholder), 31, this.background), 31, this.selectedBackground);
    }

    public final String toString() {
        String strFormat = g2.t_2.j(this.selectedBorder);
        String strFormat2 = g2.t_2.j(this.placeholder);
        String strFormat3 = g2.t_2.j(this.background);
        String strFormat4 = g2.t_2.j(this.selectedBackground);
        String strFormat5 = g2.t_2.j(this.unselectedBorder);
        // The builder is started with the first two values and labels, extended with the next two,
        // and closed with the last value and ")", so the labels must stay in field order.
        StringBuilder sbStart = DataClassStringBuilder.start("OTPElementColors(selectedBorder=", strFormat, ", placeholder=", strFormat2, ", background=");
        DataClassStringBuilder.append(sbStart, strFormat3, ", selectedBackground=", strFormat4, ", unselectedBorder=");
        return DataClassStringBuilder.finish(sbStart, strFormat5, ")");
    }
}

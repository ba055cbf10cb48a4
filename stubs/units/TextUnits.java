// Adapter: units.TextUnits is an invented name for androidx.compose.ui.unit.TextUnitKt (sp), text units as packed longs.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {

    private TextUnits() {
    }

    /** value.sp */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp for a fractional value */
    public static long spFraction(double value) {
        return TextUnitKt.getSp(value);
    }
}

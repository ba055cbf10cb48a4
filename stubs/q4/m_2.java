// Adapter: q4.m_2 is androidx.compose.ui.unit.TextUnitKt (the release build's name); t and s are sp of an Int and of a Double, as packed longs.
package q4;

import androidx.compose.ui.unit.TextUnitKt;

public final class m_2 {

    private m_2() {
    }

    /** value.sp */
    public static long t(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp */
    public static long s(double value) {
        return TextUnitKt.getSp(value);
    }
}

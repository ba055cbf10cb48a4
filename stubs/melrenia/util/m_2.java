// Adapter: melrenia.util.m_2 is androidx.compose.ui.unit.TextUnitKt (the release build's name); t is sp of an Int, as a packed long.
package melrenia.util;

import androidx.compose.ui.unit.TextUnitKt;

public final class m_2 {

    private m_2() {
    }

    /** value.sp */
    public static long t(int value) {
        return TextUnitKt.getSp(value);
    }
}

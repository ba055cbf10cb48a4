/*
 * Builds one shared Typography when the class loads. A single provider backs a font family of four
 * weights, twelve text styles vary only in size, weight and letter spacing, and Fa_2Kt.fa_2 places
 * those styles into the Typography. AppTheme.ThemeContent uses the result for both colour schemes,
 * so any change here applies to light and dark alike. The order of the twelve arguments decides
 * which slot each style fills.
 */
package expenses.ui;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.compose.Fa_2Kt;

import app.range.T0_2Kt;


import kotlin.collections.ArraysKt;
import p3.a_2;
import p3.b_2;


public abstract class TypographyDefaults {

    public static final Typography typography;

    static {
        // Every Font entry shares this one provider, so the entries differ only in the weight each
        // one declares.
        a_2 provider = new a_2();
        // Four entries, one per weight used below; a style naming a weight outside Normal to Bold
        // would not match these entries.
        Font[] localOverrides = new Font[]{
                new b_2(provider, FontWeight.Companion.getNormal()),
                new b_2(provider, FontWeight.Companion.getMedium()),
                new b_2(provider, FontWeight.Companion.getSemiBold()),
                new b_2(provider, FontWeight.Companion.getBold())
        };
        // ArraysKt.asList returns a list view backed by the array, and the array is not touched
        // after this point.
        FontFamily localRepresentation = FontFamilyKt.FontFamily(ArraysKt.asList(localOverrides));

        // The arguments that vary are size, weight, family and letter spacing (second to fifth).
        // Every style that passes a letter spacing ends with 0x00FFFF59, and every style that
        // passes 0L ends with 0x00FFFFD9, values that differ only in bit 0x80; keep that pairing
        // when adding or removing a spacing.
        TextStyle b1 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(52),
                FontWeight.Companion.getBold(),
                localRepresentation,
                TextUnitKt.getSp(-1.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        // b1 to b4 are the large styles: 52sp and 36sp bold with negative spacing (-1.5 and -0.5),
        // then 24sp and 20sp semibold with no spacing.
        TextStyle b2 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(36),
                FontWeight.Companion.getBold(),
                localRepresentation,
                TextUnitKt.getSp(-0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );

        TextStyle b3 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(24),
                FontWeight.Companion.getSemiBold(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        TextStyle b4 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(20),
                FontWeight.Companion.getSemiBold(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        // b5 is 14sp semibold with the widest positive spacing, 0.8sp.
        TextStyle b5 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(14),
                FontWeight.Companion.getSemiBold(),
                localRepresentation,
                TextUnitKt.getSp(0.8),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        // b6 is 13sp semibold without spacing, the only style at that size.
        TextStyle b6 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(13),
                FontWeight.Companion.getSemiBold(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        // b7 to b9 are the only Normal-weight styles, at 16, 14 and 12sp, all without spacing.
        TextStyle b7 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(16),
                FontWeight.Companion.getNormal(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        TextStyle b8 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(14),
                FontWeight.Companion.getNormal(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        TextStyle b9 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(12),
                FontWeight.Companion.getNormal(),
                localRepresentation,
                0L,
                0L,
                0,
                0L,
                0x00FFFFD9
        );
        // b10 has b5's size and weight but less spacing, 0.3sp instead of 0.8sp.
        TextStyle b10 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(14),
                FontWeight.Companion.getSemiBold(),
                localRepresentation,
                TextUnitKt.getSp(0.3),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        // b11 and b12 are the only Medium-weight styles, at 12 and 11sp with 0.5sp spacing each.
        TextStyle b11 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(12),
                FontWeight.Companion.getMedium(),
                localRepresentation,
                TextUnitKt.getSp(0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );
        TextStyle b12 = T0_2Kt.t0_2(
                0L,
                TextUnitKt.getSp(11),
                FontWeight.Companion.getMedium(),
                localRepresentation,
                TextUnitKt.getSp(0.5),
                0L,
                0,
                0L,
                0x00FFFF59
        );

        // The styles go in strictly from b1 to b12; reordering them moves a style into a different
        // Typography slot without any error.
        typography = Fa_2Kt.fa_2(
                b1,
                b2,
                b3,
                b4,
                b5,
                b6,
                b7,
                b8,
                b9,
                b10,
                b11,
                b12,
                0x4A
        );

    }
}

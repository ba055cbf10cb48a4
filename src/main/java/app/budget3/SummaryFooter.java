/*
 * Composable body for a full-width footer row that shows a label at the start and a bold amount at
 * the end. Kind 0 prints "Total gastos fijos" with the amount as stored. Any other kind prints
 * "Reservarás al mes" with the amount rounded to a whole number. Both branches otherwise build the
 * same row and differ only in the text, the number formatting and the ColorScheme getter used for
 * color.
 */
package app.budget3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import app.ui.compose.t8_2;

import app.dispatch2.a2_2;
import h0.v1_2;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import j1.p_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import java.math.BigDecimal;
import java.util.Arrays;

public final class SummaryFooter implements Function2 {
    /**
     * 0 selects the "Total gastos fijos" line, and any other value selects the "Reservarás al mes"
     * line.
     */
    public final int kind;
    /**
     * Shown after a dollar sign; kind 0 uses its toString, and other kinds format it with "%.0f".
     */
    public final BigDecimal amount;

    public SummaryFooter(int i, BigDecimal bigDecimal) {
        this.kind = i;
        this.amount = bigDecimal;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextStyle labelStyle;
        int i = this.kind;
        Composer composer2 = (Composer) composer;
        // Change flags passed in by Compose; only the low two bits are inspected below.
        int intValue = ((Number) changed).intValue();
        switch (i) {
            case 0:
                // When F0_2Kt.U returns false, the row is not emitted and the composer skips to
                // the end of the group, keeping the previous output.
                if (j1.F0_2Kt.U(composer2, intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = h0.c_2.A(a2_2.f(Modifier.Companion, 1.0F), 16, 12);
                    // SpaceBetween pushes the label and the amount to opposite ends, and
                    // CenterVertically aligns them on one line despite their different text sizes.
                    MeasurePolicy rowMeasurePolicy = v1_2.a(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int currentCompositeKeyHash = Long.hashCode(j1.F0_2Kt.getT(composer2));
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = z2.h_2.b;
                    // Standard Compose node emission: a fresh node is created from the constructor
                    // only while the composer is inserting; otherwise the existing node at this
                    // position is reused.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, composition local map, key hash and materialized
                    // modifier are each handed to p_2.I with a different z2.h_2 field, and p_2.E
                    // takes another one; this sequence follows the node start above.
                    p_2.I(composer2, rowMeasurePolicy, z2.h_2.f);
                    p_2.I(composer2, currentCompositionLocalMap, z2.h_2.e);
                    p_2.I(composer2, currentCompositeKeyHash, z2.h_2.g);
                    p_2.E(composer2, z2.h_2.h);
                    p_2.I(composer2, materializeModifier, z2.h_2.d);
                    // Both texts read typography and colors from composition locals, so they
                    // follow whatever values the enclosing composition provides.
                    ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    labelStyle = ((Typography) j1.F0_2Kt.k(composer2, typographyLocal)).getBodyMedium();
                    ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                    // The label uses bodyMedium; the amount below uses titleMedium with a bold
                    // weight, and both take the same color from getD.
                    t8_2.b("Total gastos fijos", null, app.ui.compose.G1_2Kt.getD((ColorScheme) j1.F0_2Kt.k(composer2, colorsLocal)), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 131066);
                    // String concatenation calls BigDecimal.toString, which keeps the scale:
                    // 1250.50 gives "$1250.50" and 1250 gives "$1250".
                    String text = "$" + this.amount;
                    TextStyle valueStyle = ((Typography) j1.F0_2Kt.k(composer2, typographyLocal)).getTitleMedium();
                    FontWeight weight = FontWeight.Companion.getBold();
                    t8_2.b(text, null, app.ui.compose.G1_2Kt.getD((ColorScheme) j1.F0_2Kt.k(composer2, colorsLocal)), null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer2, 1572864, 0, 131002);
                    j1.F0_2Kt.q(composer2, true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (j1.F0_2Kt.U(composer2, intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier2 = h0.c_2.A(a2_2.f(Modifier.Companion, 1.0F), 16, 12);
                    MeasurePolicy rowMeasurePolicy2 = v1_2.a(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer2, 54);
                    int currentCompositeKeyHash2 = Long.hashCode(j1.F0_2Kt.getT(composer2));
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor2 = z2.h_2.b;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    p_2.I(composer2, rowMeasurePolicy2, z2.h_2.f);
                    p_2.I(composer2, currentCompositionLocalMap2, z2.h_2.e);
                    p_2.I(composer2, currentCompositeKeyHash2, z2.h_2.g);
                    p_2.E(composer2, z2.h_2.h);
                    p_2.I(composer2, materializeModifier2, z2.h_2.d);
                    ProvidableCompositionLocal typographyLocal2 = TypographyKt.getLocalTypography();
                    labelStyle = ((Typography) j1.F0_2Kt.k(composer2, typographyLocal2)).getBodyMedium();
                    ProvidableCompositionLocal colorsLocal2 = ColorSchemeKt.getLocalColorScheme();
                    // Same row layout as kind 0, but the label and the amount are colored from
                    // getI instead.
                    t8_2.b("Reservarás al mes", null, app.ui.compose.G1_2Kt.getI((ColorScheme) j1.F0_2Kt.k(composer2, colorsLocal2)), null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 131066);
                    // "%.0f" applied to a BigDecimal rounds half up to a whole number using the
                    // default locale: 1250.50 gives "$1251" and 1250.49 gives "$1250".
                    String text2 = "$".concat(String.format("%.0f", Arrays.copyOf(new Object[]{this.amount}, 1)));
                    TextStyle valueStyle2 = ((Typography) j1.F0_2Kt.k(composer2, typographyLocal2)).getTitleMedium();
                    FontWeight weight2 = FontWeight.Companion.getBold();
                    t8_2.b(text2, null, app.ui.compose.G1_2Kt.getI((ColorScheme) j1.F0_2Kt.k(composer2, colorsLocal2)), null, 0L, null, weight2, 0L, null, null, 0L, 0, false, 0, 0, valueStyle2, composer2, 1572864, 0, 131002);
                    j1.F0_2Kt.q(composer2, true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

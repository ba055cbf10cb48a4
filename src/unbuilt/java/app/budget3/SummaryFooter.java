package app.budget3;

import app.ui.compose.fa_2;
import app.ui.compose.g1_2;
import app.ui.compose.ga_2;
import app.ui.compose.h1_2;
import app.ui.compose.t8_2;

import app.dispatch2.a2_2;
import app.dispatch2.v1_2;
import app.dispatch2.w1_2;

import j1.f0_2;
import j1.l2_2;
import j1.m1_2;
import j1.p_2;

import app.range.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o3.x_2;

import z1.q_2;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * kind 0 shows the fixed-expense total using the full BigDecimal text; any other kind shows the
 * monthly reserve rounded to whole units.
 */
public final class SummaryFooter implements Function2 {
    public final int kind;
    public final BigDecimal amount;

    public SummaryFooter(int i, BigDecimal bigDecimal) {
        this.kind = i;
        this.amount = bigDecimal;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        t0_2 labelStyle;
        int i = this.kind;
        f0_2 composer2 = (f0_2) composer;
        int intValue = ((Number) changed).intValue();
        switch (i) {
            case 0:
                // Content is emitted only if the composer says this group must run; otherwise it
                // is skipped.
                if (composer2.U(intValue & 1, (intValue & 3) != 2)) {
                    q_2 modifier = h0.c_2.A(a2_2.f(z1.n_2.a, 1.0F), 16, 12);
                    w1_2 rowMeasurePolicy = v1_2.a(h0.i_2.g, z1.b_2.w, composer2, 54);
                    int currentCompositeKeyHash = Long.hashCode(composer2.T);
                    m1_2 currentCompositionLocalMap = composer2.m();
                    q_2 materializeModifier = z1.a_2.c(composer2, modifier);
                    z2.i_2.l_2.getClass();
                    z2.g_2 constructor = z2.h_2.b;
                    composer2.i0();
                    // While inserting, a new node is created with the constructor; otherwise the
                    // existing node is reused. The setters after it must follow this step.
                    if (composer2.S) {
                        composer2.l(constructor);
                    } else {
                        composer2.s0();
                    }
                    p_2.I(composer2, rowMeasurePolicy, z2.h_2.f);
                    p_2.I(composer2, currentCompositionLocalMap, z2.h_2.e);
                    p_2.I(composer2, currentCompositeKeyHash, z2.h_2.g);
                    p_2.E(composer2, z2.h_2.h);
                    p_2.I(composer2, materializeModifier, z2.h_2.d);
                    l2_2 typographyLocal = ga_2.a;
                    labelStyle = ((fa_2) composer2.k(typographyLocal)).k;
                    l2_2 colorsLocal = h1_2.a;
                    t8_2.b("Total gastos fijos", null, ((g1_2) composer2.k(colorsLocal)).d, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 131066);
                    // BigDecimal.toString keeps the scale, so 1500.50 shows as $1500.50 and large
                    // values may use exponent form.
                    String text = "$" + this.amount;
                    t0_2 valueStyle = ((fa_2) composer2.k(typographyLocal)).h;
                    x_2 weight = x_2.w;
                    t8_2.b(text, null, ((g1_2) composer2.k(colorsLocal)).d, null, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer2, 1572864, 0, 131002);
                    // Closes the node begun before the setters; it must pair with the start above.
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
            default:
                if (composer2.U(intValue & 1, (intValue & 3) != 2)) {
                    q_2 modifier2 = h0.c_2.A(a2_2.f(z1.n_2.a, 1.0F), 16, 12);
                    w1_2 rowMeasurePolicy2 = v1_2.a(h0.i_2.g, z1.b_2.w, composer2, 54);
                    int currentCompositeKeyHash2 = Long.hashCode(composer2.T);
                    m1_2 currentCompositionLocalMap2 = composer2.m();
                    q_2 materializeModifier2 = z1.a_2.c(composer2, modifier2);
                    z2.i_2.l_2.getClass();
                    z2.g_2 constructor2 = z2.h_2.b;
                    composer2.i0();
                    if (composer2.S) {
                        composer2.l(constructor2);
                    } else {
                        composer2.s0();
                    }
                    p_2.I(composer2, rowMeasurePolicy2, z2.h_2.f);
                    p_2.I(composer2, currentCompositionLocalMap2, z2.h_2.e);
                    p_2.I(composer2, currentCompositeKeyHash2, z2.h_2.g);
                    p_2.E(composer2, z2.h_2.h);
                    p_2.I(composer2, materializeModifier2, z2.h_2.d);
                    l2_2 typographyLocal2 = ga_2.a;
                    labelStyle = ((fa_2) composer2.k(typographyLocal2)).k;
                    l2_2 colorsLocal2 = h1_2.a;
                    t8_2.b("Reservarás al mes", null, ((g1_2) composer2.k(colorsLocal2)).i, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 6, 0, 131066);
                    // "%.0f" rounds to no decimals, so 1234.6 shows as $1235, formatted in the
                    // default locale.
                    String text2 = "$".concat(String.format("%.0f", Arrays.copyOf(new Object[]{this.amount}, 1)));
                    t0_2 valueStyle2 = ((fa_2) composer2.k(typographyLocal2)).h;
                    x_2 weight2 = x_2.w;
                    t8_2.b(text2, null, ((g1_2) composer2.k(colorsLocal2)).i, null, 0L, null, weight2, 0L, null, null, 0L, 0, false, 0, 0, valueStyle2, composer2, 1572864, 0, 131002);
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
        }
    }
}

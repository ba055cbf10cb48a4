/*
 * Draws a labeled section piece, chosen by kind. Kind 0 draws a title, 1 a subtitle, and 2 a
 * column holding a header whose content is a SimpleContentLambda. Any other kind draws an expense
 * count. Kinds 0 and 1 forward flags with bit 1 set, while the default branch passes flags as a
 * plain value and p_2.K(1) as change bits.
 */
package app.lite.render;

import app.ui2.SimpleContentLambda;

import app.dispatch2.a2_2;
import app.dispatch2.g0_2;
import app.dispatch2.v_2;
import app.dispatch2.w_2;

import j1.f0_2;
import j1.m1_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sheets.HeaderComposables;

import app.expenses.HistoryScreens;

import z1.n_2;
import z1.q_2;

public final class SectionRenderer implements Function2 {
    public final int kind;
    public final String label;
    public final int flags;

    /**
     * The kind comes from the third argument.
     */
    public SectionRenderer(String label, int flags, int kind, byte dummy) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
    }

    /**
     * The kind is fixed at 3, which reaches the ExpenseCount branch; the third argument is not
     * stored.
     */
    public SectionRenderer(String label, int flags, int extra) {
        this.kind = 3;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object unusedSlot) {
        int i = this.kind;
        f0_2 composer2 = (f0_2) composer;
        Integer intValue = (Integer) unusedSlot;
        switch (i) {
            case 0:
                intValue.intValue();
                // Bit 1 is or-ed into flags, so 0 becomes 1.
                int flags1 = p_2.K(this.flags | 1);
                IntegrationType.Title(this.label, composer2, flags1);
                break;
            case 1:
                intValue.intValue();
                int flags2 = p_2.K(this.flags | 1);
                IntegrationType.Subtitle(this.label, composer2, flags2);
                break;
            case 2:
                int intValue2 = intValue.intValue();
                // Kind 2 reads the Integer as change bits; when the low two bits equal 2 it only
                // calls composer2.X().
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    h0.e_2 arrangement = h0.i_2.e;
                    z1.g_2 alignment = z1.b_2.z;
                    g0_2 fillMaxSize = a2_2.c;
                    // The column policy, the composer's map and a modifier from fillMaxSize are
                    // computed before i0 and are written after it through p_2.I, p_2.w and p_2.E
                    // with the z2.h_2 keys.
                    w_2 columnPolicy = v_2.a(arrangement, alignment, composer2, 54);
                    int hashCode = Long.hashCode(composer2.T);
                    m1_2 localMap = composer2.m();
                    q_2 fillMax = z1.a_2.c(composer2, fillMaxSize);
                    z2.i_2.l_2.getClass();
                    z2.g_2 applierFn = z2.h_2.b;
                    composer2.i0();
                    // composer2.S picks between l(applierFn) and s0(); one of the two runs between
                    // i0 and the setters.
                    if (composer2.S) {
                        composer2.l(applierFn);
                    } else {
                        composer2.s0();
                    }
                    p_2.I(composer2, columnPolicy, z2.h_2.f);
                    p_2.I(composer2, localMap, z2.h_2.e);
                    p_2.w(composer2, hashCode, z2.h_2.g);
                    p_2.E(composer2, z2.h_2.h);
                    p_2.I(composer2, fillMax, z2.h_2.d);
                    // The header gets a modifier built from n_2.a with 40 and 56, content from
                    // SimpleContentLambda(flags, 3), and 432 as its change bits.
                    HeaderComposables.Header(this.label, a2_2.s(a2_2.h(n_2.a, 40), 56), t1.e_2.e(-115050429, new SimpleContentLambda(this.flags, 3), composer2), composer2, 432);
                    // q(true) is the last call of this branch and comes after the header, so the
                    // header sits between i0 and q.
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return Unit.INSTANCE;
            default:
                // The default branch only null-checks the Integer and ignores its value.
                intValue.getClass();
                int flags3 = p_2.K(1);
                HistoryScreens.ExpenseCount(this.label, this.flags, composer2, flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws one of several small Compose pieces, chosen by an int selector fixed at construction, from
 * a long value and an Object that is either a String label or a Modifier. Selectors 0 and 1 run
 * identical code: they open a layout node from the composer's state, pass item to b0.p_2.f and
 * draw the label through g1.t8_2.b. Selector 2 hands the label and item straight to
 * ListComposables.ColorLabel. Any other selector treats the Object as a Modifier and item as a
 * packed size.
 */
package app.budget2;

import app.ui3.ListComposables;
import in.Unit;
import j1.Composer;
import j1.CompositionLocalMap;
import xn.Function2;
import z1.Modifier;

public final class ContentLambda2 implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branches; negative values and values of 3 or more all take
     * the default branch.
     */
    public final int flags;
    /**
     * Holds a String for selectors 0 to 2 and a Modifier otherwise; the casts in invoke throw
     * ClassCastException if the Object constructor stored the wrong kind.
     */
    public final Object modifier;
    /**
     * This long goes to b0.p_2.f for 0 and 1 and to ColorLabel for 2, and the default branch
     * splits it into two floats.
     */
    public final long item;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer content = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Cases 0 and 1 are the same line for line, so a change to one must be copied to the other
        // to keep both selectors drawing alike.
        switch (this.flags) {
            case 0: {
                // The low bit of changed, and whether its two low bits differ from 2, go to
                // content.U: changed 2 gives U(0, false) and changed 3 gives U(1, true). When U
                // returns false, the whole body is replaced by content.X().
                if (content.U(changed & 1, (changed & 3) != 2)) {
                    z1.n_2 modifierCompanion = z1.n_2.a;
                    Modifier paddedModifier = h0.c_2.A(modifierCompanion, 10, 5);
                    h0.w1_2 rowMeasure = h0.v1_2.a(
                            h0.i_2.h(6), z1.b_2.w,
                            content, 54
                    );
                    // Long.hashCode folds the 64-bit field T into an int by XOR of its two halves,
                    // so T = 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(((Composer) content).T);
                    CompositionLocalMap currentCompositionLocalMap = ((Composer) content).m();
                    Modifier composed = z1.a_2.c((Composer) content, paddedModifier);
                    z2.i_2.l_2.getClass();
                    z2.g_2 layoutNode = z2.h_2.b;
                    ((Composer) content).i0();
                    if (((Composer) content).S) {
                        ((Composer) content).l(layoutNode);
                    } else {
                        ((Composer) content).s0();
                    }

                    // Values are paired with the z2.h_2 slots in the order f, e, g, h, d; the
                    // default branch repeats the same sequence with its own measure policy.
                    j1.p_2.I((Composer) content, rowMeasure, z2.h_2.f);
                    j1.p_2.I((Composer) content, currentCompositionLocalMap, z2.h_2.e);
                    j1.p_2.I((Composer) content, compositeKeyHash, z2.h_2.g);
                    j1.p_2.E((Composer) content, z2.h_2.h);
                    j1.p_2.I((Composer) content, composed, z2.h_2.d);

                    String str2 = (String) this.modifier;

                    Modifier boxModifier = h0.a2_2.o(
                            modifierCompanion,
                            8
                    );
                    Modifier backgroundModifier = d2.g_2.b(
                            boxModifier,
                            n0.f_2.a
                    );
                    g2.j0_2 backgroundColor = g2.z_2.b;
                    Modifier modifierA = b0.p_2.f(
                            backgroundModifier,
                            item,
                            backgroundColor
                    );
                    h0.o_2.a(modifierA, content, 0);
                    // The style is field o of what content.k returns for g1.ga_2.a, cast to
                    // g1.fa_2, so it follows whatever that lookup yields at this point in
                    // composition.
                    k3.t0_2 style = ((g1.fa_2) ((Composer) content).k(g1.ga_2.a)).o;
                    g1.t8_2.b(
                            str2, null, g2.t_2.f, null,
                            0L, null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0,
                            style, content, 384,
                            0, 131066
                    );
                    // q(true) comes after both h0.o_2.a and the text call, so both are emitted
                    // between it and the earlier i0.
                    content.q(true);
                } else {
                    ((Composer) content).X();
                }
                return Unit.a;
            }
            case 1: {
                if (content.U(changed & 1, (changed & 3) != 2)) {
                    z1.n_2 modifierCompanion = z1.n_2.a;
                    Modifier paddedModifier = h0.c_2.A(modifierCompanion, 10, 5);
                    h0.w1_2 rowMeasure = h0.v1_2.a(
                            h0.i_2.h(6), z1.b_2.w,
                            content, 54
                    );
                    int compositeKeyHash = Long.hashCode(((Composer) content).T);
                    CompositionLocalMap currentCompositionLocalMap = ((Composer) content).m();
                    Modifier composed = z1.a_2.c((Composer) content, paddedModifier);
                    z2.i_2.l_2.getClass();
                    z2.g_2 layoutNode = z2.h_2.b;
                    ((Composer) content).i0();

                    if (((Composer) content).S) {
                        ((Composer) content).l(layoutNode);
                    } else {
                        ((Composer) content).s0();
                    }

                    j1.p_2.I((Composer) content, rowMeasure, z2.h_2.f);
                    j1.p_2.I((Composer) content, currentCompositionLocalMap, z2.h_2.e);
                    j1.p_2.I((Composer) content, compositeKeyHash, z2.h_2.g);
                    j1.p_2.E((Composer) content, z2.h_2.h);
                    j1.p_2.I((Composer) content, composed, z2.h_2.d);

                    String string = (String) this.modifier;

                    Modifier boxModifier = h0.a2_2.o(
                            modifierCompanion,
                            8
                    );
                    Modifier backgroundModifier = d2.g_2.b(
                            boxModifier,
                            n0.f_2.a
                    );
                    g2.j0_2 backgroundColor = g2.z_2.b;
                    Modifier modifierA = b0.p_2.f(
                            backgroundModifier,
                            item,
                            backgroundColor
                    );
                    h0.o_2.a(modifierA, content, 0);
                    k3.t0_2 style = ((g1.fa_2) ((Composer) content).k(g1.ga_2.a)).o;
                    g1.t8_2.b(
                            string, null, g2.t_2.f, null,
                            0L, null, null, 0L,
                            null, null, 0L,
                            0, false, 0, 0,
                            style, content, 384,
                            0, 131066
                    );
                    content.q(true);
                } else {
                    ((Composer) content).X();
                }
                return Unit.a;
            }
            case 2: {
                String it = (String) this.modifier;
                // Unlike the other branches, this one ignores changed, passes the constant 1
                // through j1.p_2.K, and draws nothing itself.
                ListComposables.ColorLabel(it, item, content, j1.p_2.K(1));
                return Unit.a;
            }
            default: {
                Modifier contentModifier = (Modifier) this.modifier;
                if (content.U(changed & 1, (changed & 3) != 2)) {
                    long spinnerSize = item;
                    // the packed NaN pair marks an unspecified size
                    if (spinnerSize != 9205357640488583168L) {
                        // Each branch passes its own key to e0 and ends with q(false); this branch
                        // also nests the i0 and q(true) pair of its node inside that.
                        content.e0(-1244013944);
                        // x3.h_2.b and x3.h_2.a unpack two floats from item, and these become the
                        // first two size arguments of the node's modifier.
                        float sizePx = x3.h_2.b(spinnerSize);
                        float heightPx = x3.h_2.a(spinnerSize);
                        Modifier sizedSpinnerModifier = h0.a2_2.m(
                                contentModifier,
                                sizePx,
                                heightPx,
                                0.0f,
                                0.0f,
                                12
                        );
                        x2.y0_2 measurePolicy = h0.o_2.d(z1.b_2.n, false);
                        int compositeKeyHash = Long.hashCode(((Composer) content).T);
                        CompositionLocalMap currentCompositionLocalMap = ((Composer) content).m();
                        Modifier composed = z1.a_2.c((Composer) content, sizedSpinnerModifier);
                        z2.i_2.l_2.getClass();
                        z2.g_2 layoutNode = z2.h_2.b;
                        ((Composer) content).i0();

                        if (((Composer) content).S) {
                            ((Composer) content).l(layoutNode);
                        } else {
                            ((Composer) content).s0();
                        }

                        j1.p_2.I((Composer) content, measurePolicy, z2.h_2.f);
                        j1.p_2.I((Composer) content, currentCompositionLocalMap, z2.h_2.e);
                        j1.p_2.I((Composer) content, compositeKeyHash, z2.h_2.g);
                        j1.p_2.E((Composer) content, z2.h_2.h);
                        j1.p_2.I((Composer) content, composed, z2.h_2.d);
                        // contentModifier reaches this branch only through sizedSpinnerModifier on
                        // the enclosing node, so the inner call gets null and a last argument of 1
                        // instead of 0.
                        o0.a_2.b(null, content, 0, 1);
                        content.q(true);
                        content.q(false);
                    } else {
                        content.e0(-1243644858);
                        o0.a_2.b(contentModifier, content, 0, 0);
                        content.q(false);
                    }
                } else {
                    ((Composer) content).X();
                }
                return Unit.a;
            }
        }
    }

    /**
     * The argument order is selector, long, then the Object, which is not the field declaration
     * order.
     */
    public ContentLambda2(int flags, long item, Object modifier) {
        this.flags = flags;
        this.item = item;
        this.modifier = modifier;
    }

    /**
     * Keeps the flags argument, so a String label reaches the labelled rows (0, 1) as well as the
     * ColorLabel branch (2).
     */
    public ContentLambda2(int flags, long item, String modifier) {
        this.flags = flags;
        this.modifier = modifier;
        this.item = item;
    }

}

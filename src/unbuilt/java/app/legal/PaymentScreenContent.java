/*
 * Content lambda for a row that shows a leading icon inside a tinted box, a title above a
 * subtitle, and a trailing icon. The constructor used fixes the mode: the three-argument one emits
 * the row inline through the composer, while the four-argument one forwards the same content,
 * title and subtitle to OnboardingScreens.showIconTitle. invoke receives the composer and its
 * changed flags and always returns Unit.
 */
package app.legal;

import c8.c0_2;

import app.ui.compose.f3_2;
import app.ui.compose.fa_2;
import app.ui.compose.ga_2;
import app.ui.compose.t8_2;

import g2.t_2;
import g2.z_2;

import app.dispatch2.a2_2;
import app.dispatch2.i1_2;
import app.dispatch2.i_2;
import app.dispatch2.o_2;
import app.dispatch2.v1_2;
import app.dispatch2.v_2;
import app.dispatch2.w1_2;
import app.dispatch2.w_2;

import in.Unit;

import j1.f0_2;
import j1.l2_2;
import j1.m1_2;
import j1.p_2;

import app.range.t0_2;

import m2.f_2;

import o3.x_2;

import x2.y0_2;

import z1.h_2;
import z1.n_2;
import z1.q_2;

import z2.e_2;
import z2.g_2;

import xn.Function2;

import app.home.ComposeHelpers;

import app.budget3.OnboardingScreens;

import zn.FlowOps;

public final class PaymentScreenContent implements Function2 {
    /**
     * Set to 0 by the three-argument constructor and to 1 by the four-argument one; any value
     * other than 0 takes the delegating default branch.
     */
    public final int mode;
    public final String $subtitle;
    public final String $title;
    /**
     * Drawn as the leading icon in mode 0; passed on unchanged in mode 1.
     */
    public final f_2 $content;

    public PaymentScreenContent(f_2 content, String title, String subtitle) {
        this.mode = 0;
        this.$content = content;
        this.$title = title;
        this.$subtitle = subtitle;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                {
                    f0_2 composer = (f0_2) p1;
                    int changed = (Integer) p2;
                    // The low two bits of changed decide whether to emit. For changed = 2,
                    // shouldCompose is false and forceBit is 0; for changed = 3, they are true and
                    // 1. composer.U makes the final decision from both.
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceBit = changed & 1;
                    c0_2 applier = composer.a;
                    // When composer.U returns false, the else branch calls composer.X() and no
                    // nodes are emitted in this pass.
                    if (composer.U(forceBit, shouldCompose)) {
                        n_2 modifier = n_2.a;
                        q_2 rowModifier = h0.c_2.z(modifier, 16);
                        h_2 rowAlignment = z1.b_2.w;
                        w1_2 rowPolicy = v1_2.a(i_2.h(12), rowAlignment, composer, 54);
                        // The hash and the locals are read from the composer before i0 starts the
                        // node, then stored on it through the setters below.
                        int rowHash = Long.hashCode(composer.T);
                        m1_2 rowLocals = composer.m();
                        q_2 rowContentModifier = z1.a_2.c(composer, rowModifier);
                        z2.i_2.l_2.getClass();
                        g_2 nodeFactory = z2.h_2.b;
                        composer.i0();
                        // composer.S picks between creating a new node with nodeFactory and
                        // calling s0 on the existing one; the same branch repeats for the box and
                        // the column.
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.s0();
                        }
                        // The setter order is the same for each node: policy, then locals, then
                        // hash with its updater, then modifier.
                        z2.f_2 policySetter = z2.h_2.f;
                        p_2.I(composer, rowPolicy, policySetter);
                        z2.f_2 localsSetter = z2.h_2.e;
                        p_2.I(composer, rowLocals, localsSetter);
                        Integer rowHashValue = rowHash;
                        z2.f_2 hashSetter = z2.h_2.g;
                        p_2.I(composer, rowHashValue, hashSetter);
                        e_2 hashUpdater = z2.h_2.h;
                        p_2.E(composer, hashUpdater);
                        z2.f_2 modifierSetter = z2.h_2.d;
                        p_2.I(composer, rowContentModifier, modifierSetter);
                        q_2 iconBoxShape = d2.g_2.b(a2_2.o(modifier, 36), n0.f_2.b(10));
                        // Every colour comes from t_2.c on baseColor with a different float: 0.12
                        // for the box, 0.8 for the leading icon, 0.9 for the title, and 0.45 for
                        // the subtitle and the trailing icon.
                        long baseColor = t_2.f;
                        q_2 iconBoxModifier = b0.p_2.f(iconBoxShape, t_2.c(0.12F, 14, baseColor), z_2.b);
                        y0_2 boxPolicy = o_2.d(z1.b_2.q, false);
                        int boxHash = Long.hashCode(composer.T);
                        m1_2 boxLocals = composer.m();
                        q_2 boxContentModifier = z1.a_2.c(composer, iconBoxModifier);
                        composer.i0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.s0();
                        }
                        p_2.I(composer, boxPolicy, policySetter);
                        p_2.I(composer, boxLocals, localsSetter);
                        ComposeHelpers.setCompositeKeyHash(boxHash, composer, hashSetter, composer, hashUpdater);
                        p_2.I(composer, boxContentModifier, modifierSetter);
                        long iconTint = t_2.c(0.8F, 14, baseColor);
                        float iconSize = 18;
                        q_2 iconModifier = a2_2.o(modifier, iconSize);
                        f3_2.b(this.$content, null, iconModifier, iconTint, composer, 3504, 0);
                        // One q(true) follows the icon box, the next follows the column's texts
                        // and the last follows the trailing icon, one for each node started above.
                        // Adding or removing a node needs a matching pair.
                        composer.q(true);
                        if (!(1.0F > 0.0)) {
                            i0.a_2.a("invalid weight; must be greater than zero");
                        }
                        i1_2 weightModifier = new i1_2(1.0F, true);
                        w_2 columnPolicy = v_2.a(i_2.c, z1.b_2.y, composer, 0);
                        int columnHash = Long.hashCode(composer.T);
                        m1_2 columnLocals = composer.m();
                        q_2 columnContentModifier = z1.a_2.c(composer, weightModifier);
                        composer.i0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.s0();
                        }
                        p_2.I(composer, columnPolicy, policySetter);
                        p_2.I(composer, columnLocals, localsSetter);
                        ComposeHelpers.setCompositeKeyHash(columnHash, composer, hashSetter, composer, hashUpdater);
                        p_2.I(composer, columnContentModifier, modifierSetter);
                        l2_2 typographyLocal = ga_2.a;
                        // The title and subtitle styles are the k and o fields of the same fa_2
                        // value read from the typography local.
                        t0_2 titleStyle = ((fa_2) composer.k(typographyLocal)).k;
                        x_2 titleWeight = x_2.w;
                        long titleColor = t_2.c(0.9F, 14, baseColor);
                        // The title uses weight x_2.w and the subtitle uses x_2.u; both calls pass
                        // the same flag values 1573248, 0 and 131002.
                        t8_2.b(this.$title, null, titleColor, null, 0L, null, titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 1573248, 0, 131002);
                        t0_2 subtitleStyle = ((fa_2) composer.k(typographyLocal)).o;
                        long subtitleColor = t_2.c(0.45F, 14, baseColor);
                        x_2 subtitleWeight = x_2.u;
                        t8_2.b(this.$subtitle, null, subtitleColor, null, 0L, null, subtitleWeight, 0L, null, null, 0L, 0, false,
                                0, 0, subtitleStyle, composer, 1573248, 0, 131002);
                        composer.q(true);
                        // The trailing icon comes from FlowOps.trailingIcon() and has the same
                        // size of 18 as the leading icon.
                        f_2 trailingIcon = FlowOps.trailingIcon();
                        long trailingTint = t_2.c(0.45F, 14, baseColor);
                        f3_2.b(trailingIcon, null, a2_2.o(modifier, iconSize), trailingTint, composer, 3504, 0);
                        composer.q(true);
                    } else {
                        composer.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    f0_2 composer = (f0_2) p1;
                    ((Integer) p2).getClass();
                    // p2 must still be an Integer to pass the cast above, but its value is not
                    // used; p_2.K(49) supplies the changed value instead.
                    int changed = p_2.K(49);
                    OnboardingScreens.showIconTitle(this.$content, this.$title, this.$subtitle, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public PaymentScreenContent(f_2 content, String title, String subtitle, int variant) {
        this.mode = 1;
        this.$content = content;
        this.$title = title;
        this.$subtitle = subtitle;
    }
}

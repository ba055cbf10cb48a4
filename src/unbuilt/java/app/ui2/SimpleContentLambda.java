/*
 * Runs one of six small UI calls chosen by mode, and the single int value means something
 * different per mode. In modes 0, 1 and 4 it only feeds the changed value passed to
 * DefaultPrimaryButton, FormContent or ListContent. In modes 2 and 3 it goes to u2_2.E, and
 * b0.p_2.c draws the result. In the default mode it is shown as text.
 */
package app.ui2;

import app.form.ui.FormComposables;

import app.ui3.ListComposables;

import expenses.ui.ComponentTokens;

import app.ui.compose.t8_2;

import app.dispatch2.a2_2;

import app.functions.u2_2;

public final class SimpleContentLambda implements xn.d_2 {
    public final int mode;
    public final int value;

    public SimpleContentLambda(int value2, int mode2) {
        this.mode = mode2;
        // The same field serves as the changed bits in modes 0, 1 and 4 and as content in the
        // other modes, so the caller must pass what the chosen mode expects.
        this.value = value2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                ActionButtons.DefaultPrimaryButton(j1.p_2.K(this.value | 1), composer);
                return in.a0_2.a;
            }
            case 1: {
                j1.f0_2 composer2 = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                FormComposables.FormContent(j1.p_2.K(this.value | 1), composer2);
                return in.a0_2.a;
            }
            case 2: {
                j1.f0_2 composer3 = (j1.f0_2) composerObject;
                int intValue = (Integer) changedObject;
                // Drawing happens only when composer.U returns true for these two bit tests;
                // otherwise composer.X is called.
                if (composer3.U(intValue & 1, (intValue & 3) != 2)) {
                    // Mode 2 passes a2_2.c and x2.p_2.a. Mode 3 instead builds its modifier from
                    // a2_2.h(..., 40) and a2_2.s(..., 56) and passes null in both of those places.
                    b0.p_2.c(u2_2.E(this.value, 0, composer3), null, a2_2.c, null, x2.p_2.a, 0.0F, null, composer3, 25016, 104);
                } else {
                    composer3.X();
                }
                return in.a0_2.a;
            }
            case 3: {
                j1.f0_2 composer4 = (j1.f0_2) composerObject;
                int intValue2 = (Integer) changedObject;
                if (composer4.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    b0.p_2.c(u2_2.E(this.value, 0, composer4), null, a2_2.s(a2_2.h(z1.n_2.a, 40), 56), null, null, 0.0F, null, composer4,
                            440, 56);
                } else {
                    composer4.X();
                }
                return in.a0_2.a;
            }
            case 4: {
                j1.f0_2 composer5 = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                ListComposables.ListContent(j1.p_2.K(this.value | 1), composer5);
                return in.a0_2.a;
            }
            default: {
                j1.f0_2 composer6 = (j1.f0_2) composerObject;
                int intValue3 = (Integer) changedObject;
                if (composer6.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The number is drawn as its decimal string, for example 42 as "42" and -3 as
                    // "-3", at size q4.m_2.t(24) with weight o3.x_2.v and
                    // ComponentTokens.textColor.
                    String text = String.valueOf(this.value);
                    long fontSize = q4.m_2.t(24);
                    o3.x_2 fontWeight = o3.x_2.v;
                    t8_2.b(text, null, ComponentTokens.textColor, null, fontSize, null, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer6,
                            1597824, 0, 262058);
                } else {
                    composer6.X();
                }
                return in.a0_2.a;
            }
        }
    }
}

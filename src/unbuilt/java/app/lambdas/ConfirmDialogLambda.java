/*
 * Composable callback holding a text, a flag and an action. Depending on $r8$classId it either
 * forwards them, with a changed value, to ScreenContentKt.confirmContent (0),
 * BudgetScreens.ErrorState (1) or ProductPicker.PickerDialog (other), or draws a button itself
 * (2). The second constructor always picks id 2; the first takes the id from its last argument.
 * invoke always returns Unit.INSTANCE.
 */
package app.lambdas;

import app.ui.m1_2;
import app.ui.p3_2;

import app.dispatch.w0_2;

import app.budget2.BudgetScreens;

import app.expense.dialog.ProductPicker;

import app.ui2.TextStyleLambdas;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z1.n_2;
import z1.q_2;

public final class ConfirmDialogLambda implements Function2 {
    public final int $r8$classId;
    public final String $text;
    public final boolean $dismissable;
    public final Function0 $onConfirm;

    public ConfirmDialogLambda(String str, boolean z, Function0 action, int i, int i2) {
        this.$r8$classId = i2;
        this.$text = str;
        this.$dismissable = z;
        this.$onConfirm = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                f0_2 composer = (f0_2) obj;
                // Ids 0 and 1 pass p_2.K(1) as the changed value and the default passes p_2.K(7);
                // none of these branches reads obj2.
                int changed = p_2.K(1);
                ScreenContentKt.confirmContent(this.$text, this.$dismissable, this.$onConfirm, composer, changed);
                break;
            }
            case 1: {
                f0_2 composer2 = (f0_2) obj;
                int changed = p_2.K(1);
                BudgetScreens.ErrorState(this.$text, this.$dismissable, this.$onConfirm, composer2, changed);
                break;
            }
            case 2: {
                f0_2 composer3 = (f0_2) obj;
                int intValue = (Integer) obj2;
                // The condition comes from the packed int: for 3, U receives 1 and true; for 2, it
                // receives 0 and false. Whenever U returns false, the button is skipped and X is
                // called instead.
                if (composer3.U(intValue & 1, (intValue & 3) != 2)) {
                    q_2 modifier = w0_2.v(n_2.a, "simple_dialog_confirm_button");
                    Function0 action2 = this.$onConfirm;
                    boolean changed = composer3.g(action2);
                    Object remembered = composer3.R();
                    // Recreate the click handler only when the callback changed.
                    if (changed || remembered == j1.j_2.a) {
                        // The handler is a p3_2 built with 25 around the current callback, then
                        // handed to p0.
                        remembered = new p3_2(25, action2);
                        composer3.p0(remembered);
                    }
                    // The label content is a TextStyleLambdas built from the same text and flag
                    // with 1, wrapped through t1.e_2.e with 1995969808. The modifier comes from
                    // the string simple_dialog_confirm_button.
                    m1_2.l((Function0) remembered, modifier, false, null, null, null, null,
                            t1.e_2.e(1995969808, new TextStyleLambdas(this.$text, this.$dismissable, 1), composer3), composer3, 805306416, 508);
                } else {
                    composer3.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                f0_2 composer4 = (f0_2) obj;
                int changed = p_2.K(7);
                ProductPicker.PickerDialog(this.$text, this.$dismissable, this.$onConfirm, composer4, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ConfirmDialogLambda(Function0 action, String str, boolean z) {
        this.$r8$classId = 2;
        this.$onConfirm = action;
        this.$text = str;
        this.$dismissable = z;
    }
}

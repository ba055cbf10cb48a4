/*
 * Forwards one ScanResult and one callback to PaymentConfiguration.Dialog when mode is 0, and to
 * PaymentConfiguration.Sheet for any other mode.
 */
package app.ui2;

import model.ScanResult;

import kotlin.jvm.functions.Function1;

public final class ActionLambda implements xn.d_2 {
    public final int mode;
    public final ScanResult source;
    public final Function1 onAction;

    public ActionLambda(ScanResult source2, Function1 onAction2, int value, int mode2) {
        this.mode = mode2;
        this.source = source2;
        this.onAction = onAction2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                PaymentConfiguration.Dialog(this.source, this.onAction, composer, j1.p_2.K(1));
                return in.a0_2.a;
            }
            default: {
                j1.f0_2 composer2 = (j1.f0_2) composerObject;
                ((Integer) changedObject).getClass();
                PaymentConfiguration.Sheet(this.source, this.onAction, composer2, j1.p_2.K(1));
                return in.a0_2.a;
            }
        }
    }
}

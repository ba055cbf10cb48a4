/*
 * Wraps a PaymentState so a caller can trigger its refresh as a Kotlin no-argument callback; modes
 * 0, 1 and any other run the same single refresh() call and return Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.subscription2.PaymentState;

public final class RefreshAction implements Function0 {

    public final int mode;

    public final PaymentState debts;

    /**
     * The mode only selects a switch branch, and every branch does the same thing, so its value
     * has no effect on behavior.
     */
    public RefreshAction(PaymentState paymentState, int i) {
        this.mode = i;
        this.debts = paymentState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.debts.refresh();
                return Unit.INSTANCE;
            case 1:
                this.debts.refresh();
                return Unit.INSTANCE;
            default:
                PaymentState paymentState = this.debts;

                paymentState.refresh();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Continuation for the static PaymentStepper.resume, with public slots for a FlagHolder and a
 * boolean. When resumed, it records the result, flags label's sign bit and calls resume with the
 * stepper and itself.
 */
package app.checkout;

import app.payment.ui.FlagHolder;

import on.ContinuationImpl;

public final class ResumeRecoveryState extends ContinuationImpl {
    public FlagHolder L$1;
    public boolean Z$0;
    public Object L$0;
    public int label;
    public final PaymentStepper this$0;

    public ResumeRecoveryState(PaymentStepper stepper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = stepper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= Integer.MIN_VALUE;
        return PaymentStepper.resume(this.this$0, this);
    }
}

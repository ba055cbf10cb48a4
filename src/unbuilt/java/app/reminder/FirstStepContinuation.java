/*
 * Suspended state for PaymentFilter.firstStep: it keeps a PaymentFilter reference, one saved int,
 * the resume result and the label, and re-enters firstStep when resumed.
 */
package app.reminder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public PaymentFilter stateMachine;
    public int I$0;
    public Object result;
    public int label;
    public final PaymentFilter this$0;

    public FirstStepContinuation(PaymentFilter paymentFilter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // firstStep takes only the continuation, so its saved state is read back from stateMachine
        // and I$0.
        return this.this$0.firstStep(this);
    }
}

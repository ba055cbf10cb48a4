/*
 * Resumes a suspended SessionContext.confirmPaymentMethod call. invokeSuspend stores the resume
 * value, sets the sign bit of label, and calls confirmPaymentMethod again with three nulls and
 * this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

import model.PaymentMethodInfo;

public final class SuspendStepG extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;
    public PaymentMethodInfo paymentMethod;

    public SuspendStepG(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.confirmPaymentMethod(null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED passes straight through, so the resumer treats the call as still
        // pending. Any other outcome is wrapped in a new Result rather than returned raw.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.attachPaymentMethod call. It keeps the resume value in
 * result, sets the top bit of label, and calls attachPaymentMethod again with four nulls and
 * itself.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepC extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepC(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The OR leaves the lower bits intact, so label 1 becomes -2147483647 and label 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.attachPaymentMethod(null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

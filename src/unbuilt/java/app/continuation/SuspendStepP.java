/*
 * Resumes a suspended SessionContext.refreshPaymentMethods call. It records the resume value, sets
 * the top bit of label, and re-enters refreshPaymentMethods with null, false and itself as the
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepP extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepP(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Only the sign bit is ORed in, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.refreshPaymentMethods(null, false, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

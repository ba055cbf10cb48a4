/*
 * Resumes a suspended SessionContext.retrieveCustomer call. It stores the resume value, sets the
 * top bit of label, and re-invokes retrieveCustomer with a single null and itself as the
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepJ extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepJ(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The OR keeps the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.retrieveCustomer(null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

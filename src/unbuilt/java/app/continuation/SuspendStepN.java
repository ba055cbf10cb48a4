/*
 * Resumes a suspended SessionContext.confirmSetupIntent call. invokeSuspend keeps the resume
 * value, ORs Integer.MIN_VALUE into label, and re-invokes confirmSetupIntent with nine nulls and
 * itself as the continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepN extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepN(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The lower bits are left as they were, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.confirmSetupIntent(null, null, null, null, null, null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

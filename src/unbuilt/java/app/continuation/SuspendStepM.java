/*
 * Resumes a suspended SessionContext.retrieveSetupIntent call. It stores the resume value, sets
 * the top bit of label, and calls retrieveSetupIntent again with two nulls and this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepM extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepM(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.retrieveSetupIntent(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker passes through as is, so the caller waits. A completed outcome is
        // wrapped in a fresh Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

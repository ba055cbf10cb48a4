/*
 * Resumes a suspended SessionContext.createIntent call. It keeps the resume value in result, ORs
 * the sign bit into label, and re-invokes createIntent with four nulls and itself.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepR extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepR(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The OR preserves the lower bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.createIntent(null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

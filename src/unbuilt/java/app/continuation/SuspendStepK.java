/*
 * Resumes a suspended SessionContext.setSavedSelection call. invokeSuspend saves the resume value,
 * flags label with Integer.MIN_VALUE, and calls setSavedSelection again with two nulls and this
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepK extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepK(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.setSavedSelection(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is returned unchanged so the call stays pending for the resumer. Any
        // other outcome becomes a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

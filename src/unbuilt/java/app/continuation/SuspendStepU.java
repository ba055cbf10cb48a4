/*
 * Resumes a suspended SessionContext.clearSelection call. It stores the resume value in result,
 * ORs Integer.MIN_VALUE into label, and calls clearSelection again with two nulls and this
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepU extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepU(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.clearSelection(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker passes through unchanged so the resumer keeps waiting. A completed
        // value becomes a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

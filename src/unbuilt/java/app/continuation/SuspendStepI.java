/*
 * Resumes a suspended SessionContext.retrieveSavedSelection call. It keeps the resume value in
 * result, ORs the sign bit into label, and calls retrieveSavedSelection again with two nulls and
 * this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepI extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepI(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.retrieveSavedSelection(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker goes back unchanged so the caller also suspends. Any completed
        // value is boxed in a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.retrieveElementsSession call. invokeSuspend stores the resume
 * value, flags label with Integer.MIN_VALUE, and calls retrieveElementsSession again with three
 * nulls and this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepQ extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepQ(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.retrieveElementsSession(null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is handed back untouched so the caller also suspends. A finished
        // outcome is boxed in a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.loadSession call. invokeSuspend stores the resume value in
 * result, ORs the sign bit into label, and calls loadSession again with three nulls and itself as
 * the continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepA extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepA(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Only the sign bit is added and the lower bits are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.loadSession(null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.refreshSession call. invokeSuspend records the resume value,
 * marks label with its sign bit, and re-enters refreshSession with null, false and itself as the
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepT extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepT(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Adding only the sign bit turns label 0 into Integer.MIN_VALUE and leaves any lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.refreshSession(null, false, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

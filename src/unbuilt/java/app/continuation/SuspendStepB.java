/*
 * Resumes a suspended SessionContext.createPaymentMethod call. It records the resume value, marks
 * label, and re-enters createPaymentMethod with six nulls and this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepB extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepB(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.createPaymentMethod(null, null, null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is passed back unchanged, so the resumer sees that the call is still
        // pending. Any other outcome is wrapped in a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

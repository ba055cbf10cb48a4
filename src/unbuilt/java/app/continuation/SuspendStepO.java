/*
 * Resumes a suspended SessionContext.confirmPaymentIntent call. It saves the resume value in
 * result, marks label with its sign bit, and calls confirmPaymentIntent again with ten nulls and
 * this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepO extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepO(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.confirmPaymentIntent(null, null, null, null, null, null, null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED goes back unchanged so the resumer sees the call is still pending.
        // Any other outcome is boxed in a new Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

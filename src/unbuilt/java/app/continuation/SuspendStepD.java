/*
 * Resumes a suspended SessionContext.detachPaymentMethod call. It stores the resume value, flags
 * label with its sign bit, and re-invokes detachPaymentMethod with four nulls and this
 * continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepD extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepD(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.detachPaymentMethod(null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned as is, so the caller keeps waiting. A finished outcome
        // is boxed in a fresh Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.retrievePaymentMethods call. It records the resume value,
 * marks label with its top bit, and re-enters retrievePaymentMethods with two nulls and itself.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepH extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepH(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Only the sign bit changes, so label 2 becomes -2147483646 and the lower bits keep their
        // meaning.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.retrievePaymentMethods(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.updatePaymentMethod call. It saves the resume value in
 * result, ORs Integer.MIN_VALUE into label, and calls updatePaymentMethod again with three nulls
 * and itself.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepF extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepF(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // The lower bits survive the OR, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.updatePaymentMethod(null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

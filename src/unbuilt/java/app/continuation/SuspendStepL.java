/*
 * Resumes a suspended SessionContext.createSetupIntent call. It records the resume value in
 * result, ORs the sign bit into label, and re-enters createSetupIntent with five nulls and itself.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepL extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepL(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // Because only the sign bit is added, label 0 becomes exactly Integer.MIN_VALUE and label
        // 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.createSetupIntent(null, null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

/*
 * Resumes a suspended SessionContext.handleNextAction call. It saves the resume value, sets the
 * top bit of label, and calls handleNextAction again with seven nulls and this continuation.
 */
package app.continuation;

import stdlib.Result;

import intrinsics.CoroutineSingletons;

import continuations.ContinuationImpl;

public final class SuspendStepS extends ContinuationImpl {
    public final SessionContext session;
    public Object result;
    public int label;

    public SuspendStepS(SessionContext sessionContext, ContinuationImpl continuation) {
        super(continuation);
        this.session = sessionContext;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        outcome = this.session.handleNextAction(null, null, null, null, null, null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // COROUTINE_SUSPENDED is returned as is so the call stays pending. Any other outcome is
        // wrapped in a fresh Result.
        return outcome == coroutineSingletons ? coroutineSingletons : new Result(outcome);
    }
}

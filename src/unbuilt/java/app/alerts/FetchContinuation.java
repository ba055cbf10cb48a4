/*
 * Resume step for AlertsProvider.refresh, which is called again with null, false and this object
 * after the incoming result is recorded.
 */
package app.alerts;

import app.coroutines3.Result;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.base.BaseContinuation;

public final class FetchContinuation extends BaseContinuation {
    public final AlertsProvider owner;
    public Object result;
    public int label;

    public FetchContinuation(final AlertsProvider databaseRepository, final BaseContinuation continuation) {
        super(continuation);
        this.owner = databaseRepository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object refresh = this.owner.refresh(null, false, this);
        // Passes the suspension marker through unchanged and wraps any finished value in a Result.
        return (refresh == CoroutineSingletons.COROUTINE_SUSPENDED) ? refresh : new Result(refresh);
    }
}

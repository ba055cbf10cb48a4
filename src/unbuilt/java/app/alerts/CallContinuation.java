/*
 * Resume step for PrefsRequest.loadPrefs. invokeSuspend records the incoming result, flags
 * resultLabel and calls loadPrefs again with null and this object.
 */
package app.alerts;

import app.coroutines3.Result;

import app.support.PrefsRequest;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.base.BaseContinuation;

public final class CallContinuation extends BaseContinuation {
    public final PrefsRequest owner;
    public Object result;
    public int resultLabel;
    public PrefsRequest previousState;
    public int step;

    public CallContinuation(final PrefsRequest owner, final BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        final Object loadPrefs = this.owner.loadPrefs(null, this);
        // The suspension marker is returned unchanged so the caller keeps waiting, and any other
        // value is wrapped in a Result.
        return (loadPrefs == CoroutineSingletons.COROUTINE_SUSPENDED) ? loadPrefs : new Result(loadPrefs);
    }
}

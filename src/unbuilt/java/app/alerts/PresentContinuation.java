/*
 * Resume step for ContentLayoutHolder.callSuspending. It records the incoming result, flags the
 * label and calls callSuspending again with null and this object.
 */
package app.alerts;

import app.coroutines3.Result;

import app.library.ContentLayoutHolder;

import coroutines.intrinsics.CoroutineSingletons;

import coroutines.base.BaseContinuation;

public final class PresentContinuation extends BaseContinuation {
    public final ContentLayoutHolder owner;
    public Object result;
    public int label;

    public PresentContinuation(final ContentLayoutHolder screenStateManager, final BaseContinuation continuation) {
        super(continuation);
        this.owner = screenStateManager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object callSuspending = this.owner.callSuspending(null, this);
        // A suspended call hands back the marker as is, so the caller suspends too, while a
        // finished call is wrapped in a Result.
        return (callSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) ? callSuspending : new Result(callSuspending);
    }
}

/*
 * Resume step for ContentLayoutHolder.loadSuspending. invokeSuspend records the incoming result,
 * sets the label's sign bit and returns the raw value of loadSuspending called with this object.
 */
package app.alerts;

import app.library.ContentLayoutHolder;

import coroutines.base.BaseContinuation;

public final class SyncContinuation extends BaseContinuation {
    public final ContentLayoutHolder owner;
    public Object result;
    public int label;

    public SyncContinuation(final ContentLayoutHolder screenStateManager, final BaseContinuation continuation) {
        super(continuation);
        this.owner = screenStateManager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSuspending(this);
    }
}

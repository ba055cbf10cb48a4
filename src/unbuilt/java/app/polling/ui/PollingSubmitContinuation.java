/*
 * Holds resume state for MappingCollector.emit: invokeSuspend saves the resumed value in result,
 * sets label's sign bit to mark a resumption, and calls emit again with null and this object.
 */
package app.polling.ui;

import coroutines.Continuation;

import suspending.BaseContinuation;

import update.MappingCollector;

public final class PollingSubmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public PollingSubmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

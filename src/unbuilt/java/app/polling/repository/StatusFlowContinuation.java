/*
 * Holds resume state for MultiCollector.emit: invokeSuspend saves the resumed value in result,
 * sets label's sign bit to mark a resumption, and calls emit again with null and this object.
 */
package app.polling.repository;

import app.collect.MultiCollector;

import coroutines.Continuation;

import suspending.BaseContinuation;

public final class StatusFlowContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final MultiCollector owner;

    public StatusFlowContinuation(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.owner = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

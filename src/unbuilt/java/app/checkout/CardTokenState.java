/*
 * Continuation for MultiCollector.emit that records each resumed value in L$0 and calls emit again
 * with itself as the continuation.
 */
package app.checkout;

import app.collect.MultiCollector;

import mn.Continuation;

import on.ContinuationImpl;

public final class CardTokenState extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MultiCollector this$0;

    public CardTokenState(MultiCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Only the sign bit is added here, so label 2 becomes 0x80000002 and the low state bits
        // are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

/*
 * Continuation for MappingCollector.emit that stores the value it is resumed with in L$0 and then
 * calls emit again, passing itself as the continuation.
 */
package app.checkout;

import mn.Continuation;

import on.ContinuationImpl;

import update.MappingCollector;

public final class AuthorizationState extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final MappingCollector this$0;

    public AuthorizationState(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Setting the sign bit keeps the low bits, so label 1 becomes 0x80000001; the first
        // argument of emit is always null.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}

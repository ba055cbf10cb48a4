/*
 * Resumes a MappingCollector's emit call: it stores the result, marks the label and calls emit
 * again, passing itself as the continuation.
 */
package app.ui3;

import update.MappingCollector;
import continuations.ContinuationRef;
import coroutines.BaseContinuation;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final MappingCollector this$0;

    public SuspendContinuation(MappingCollector collector, ContinuationRef continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of
        // 1 becomes 0x80000001, and emit can read both.
        this.label |= Integer.MIN_VALUE;
        // emit gets null as its value, and whatever it returns is passed back unchanged.
        return this.this$0.emit(null, this);
    }
}

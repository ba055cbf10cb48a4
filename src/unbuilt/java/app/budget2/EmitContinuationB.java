/*
 * Resumable state for MappingCollector.emit; invokeSuspend records the result, then re-enters emit
 * with null and this continuation.
 */
package app.budget2;

import mn.Continuation;
import on.ContinuationImpl;
import update.MappingCollector;

public final class EmitContinuationB extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flags;

    public EmitContinuationB(MappingCollector flags, Continuation continuation) {
        super(continuation);
        this.flags = flags;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE leaves the low bits alone, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.flags.emit(null, this);
    }

}

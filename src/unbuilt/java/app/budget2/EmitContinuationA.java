/*
 * Resumable state for MappingCollector.emit; on resumption it stores the result and calls emit
 * again with a null value and itself.
 */
package app.budget2;

import mn.Continuation;
import on.ContinuationImpl;
import update.MappingCollector;

public final class EmitContinuationA extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flags;

    public EmitContinuationA(MappingCollector flags, Continuation continuation) {
        super(continuation);
        this.flags = flags;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit keeps the low label bits intact, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.flags.emit(null, this);
    }

}

/*
 * Suspended state for a suspending emit on MappingCollector: it keeps the resume result and state
 * label, and re-enters emit on its source when resumed.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import update.MappingCollector;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector source;

    public OwnerContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value, so the resume point comes from label and result
        // here.
        return this.source.emit(null, this);
    }
}

/*
 * Suspended state for MappingCollector.emit: it keeps the resume result and the state label, and
 * on resume it re-enters emit through this continuation.
 */
package app.reminder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import update.MappingCollector;

public final class FirstFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector flow;

    public FirstFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value, so the state it resumes from is carried by label
        // and result on this continuation.
        return this.flow.emit(null, this);
    }
}

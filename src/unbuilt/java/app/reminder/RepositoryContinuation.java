/*
 * Suspended state for MultiCollector.emit: it keeps the resume result and state label, and
 * re-enters emit on that collector through this continuation when resumed.
 */
package app.reminder;

import app.collect.MultiCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiCollector repository;

    public RepositoryContinuation(MultiCollector multiCollector, Continuation continuation) {
        super(continuation);
        this.repository = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value, so the resume point comes from label and result
        // here.
        return this.repository.emit(null, this);
    }
}

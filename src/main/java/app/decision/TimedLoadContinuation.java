/*
 * Keeps ExpenseSyncRepository.deleteExpense suspended and saves a long timestamp with the result
 * and the label. invokeSuspend re-enters deleteExpense with this object.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedLoadContinuation extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final ExpenseSyncRepository owner;

    public TimedLoadContinuation(ExpenseSyncRepository expenseSyncRepository, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = expenseSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteExpense(0L, this);
    }
}

/*
 * Keeps VariableIncomeRepository.deleteVariableIncome suspended, with a saved long timestamp, the
 * delivered result and the label.
 */
package app.decision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VariableIncomeLoadContinuation extends ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final VariableIncomeRepository owner;

    public VariableIncomeLoadContinuation(VariableIncomeRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit tells deleteVariableIncome that this object is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteVariableIncome(0L, this);
    }
}

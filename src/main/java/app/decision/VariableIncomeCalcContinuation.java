/*
 * Holds VariableIncomeRepository.createVariableIncome between suspension points. The BigDecimal
 * amount, the currency string, a timestamp and a repository reference are saved with the result
 * and the label.
 */
package app.decision;

import java.math.BigDecimal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VariableIncomeCalcContinuation extends ContinuationImpl {
    public BigDecimal amount;
    public String currency;
    public long timestamp;
    public VariableIncomeRepository repo;
    public Object result;
    public int label;
    public final VariableIncomeRepository owner;

    public VariableIncomeCalcContinuation(VariableIncomeRepository p0, ContinuationImpl p1) {
        super(p1);
        this.owner = p0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks this re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createVariableIncome(null, null, this);
    }
}

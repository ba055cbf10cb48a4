/*
 * Resumes the suspended year-summary build: each resume stores the delivered value in result, sets
 * the sign bit of state and calls buildYearSummary$directo on the captured view model, passing
 * this continuation back in with the fields it carries.
 */
package app.summary;

import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.Collection;
import java.util.Map;

/**
 * Continuation holding the suspended state of the year summary loading.
 */
public final class BudgetLoadContinuation extends ContinuationImpl {
    /**
     * Only result and state are written in this class; every other public field keeps its Java
     * default, null or 0, unless set from outside.
     */
    public String key;
    public Collection remaining;
    public BigDecimal spent;
    public BigDecimal limit;
    public BigDecimal available;
    public MonthlySummary currentItem;
    public Object result;
    public int state;
    public int balanceDays;
    public int balanceDaysRemaining;
    public int budgetDays;
    public int budgetDaysRemaining;
    public int size;
    public DecisionCacheEntity decision;
    public BigDecimal availableForBalance;
    public Map totals;
    public Map budgets;
    public YearMonth balanceEnd;
    public BigDecimal budgetAmount;
    public Collection pending;
    public Object item;
    public YearMonth budgetEnd;
    public final FinanceSummaryViewModel repository;

    public BudgetLoadContinuation(FinanceSummaryViewModel financeSummaryViewModel, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = financeSummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state as
        // they were, so a state of 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.repository.buildYearSummary$directo(0, this);
    }
}

/*
 * Resumes the suspended month-detail build: each resume stores the delivered value in result, sets
 * the sign bit of state and calls buildMonthDetail$directo on the captured view model with this
 * continuation.
 */
package app.summary;

import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Continuation holding the suspended state of the month detail loading.
 */
public final class MonthLoadContinuation extends ContinuationImpl {
    /**
     * Only result and state are set in this class; the other public fields start as null or 0.
     */
    public int counter;
    public Object result;
    public int state;
    public YearMonth month;
    public LoadMode mode;
    public List expenses;
    public List transactions;
    public BigDecimal amount;
    public Float ratio;
    public DecisionCacheEntity decision;
    public LinkedHashMap grouped;
    public BigDecimal total;
    public ArrayList firstRows;
    public ArrayList secondRows;
    public ArrayList thirdRows;
    public BigDecimal small;
    public BigDecimal large;
    public final FinanceSummaryViewModel repository;

    public MonthLoadContinuation(FinanceSummaryViewModel financeSummaryViewModel, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.repository = financeSummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Both leading arguments go in as null on resume; only this continuation is passed.
        return this.repository.buildMonthDetail$directo(null, null, this);
    }
}

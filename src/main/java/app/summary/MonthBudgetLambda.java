/*
 * Captures the inputs of a monthly savings-progress view and replays them as a two-argument
 * function. Each invocation takes a ComposerImpl and an Integer and calls
 * ExpensesKt.savingsProgress with the stored spent, budget, month, saved, day counts, streak and
 * defaults values. No field changes after construction, so repeated invocations repeat the same
 * call.
 */
package app.summary;

import kotlin.Unit;

import androidx.compose.runtime.ComposerImpl;
import j1.p_2;

import java.math.BigDecimal;
import java.time.YearMonth;

import kotlin.jvm.functions.Function2;

public final class MonthBudgetLambda implements Function2 {
    public final BigDecimal spent;
    public final BigDecimal budget;
    public final YearMonth month;
    public final BigDecimal saved;
    public final int elapsedDays;
    public final int totalDays;
    public final int streak;
    public final int defaults;

    public MonthBudgetLambda(BigDecimal spent, BigDecimal budget, YearMonth month, BigDecimal saved, int elapsedDays,
            int totalDays, int streak, int i, int defaults) {
        this.spent = spent;
        this.budget = budget;
        this.month = month;
        this.saved = saved;
        this.elapsedDays = elapsedDays;
        this.totalDays = totalDays;
        this.streak = streak;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The int argument always comes from the constant 1, not from a captured field; defaults
        // follows it unchanged.
        int i = p_2.K(1);
        ExpensesKt.savingsProgress(spent, budget, month, saved, elapsedDays, totalDays, streak, composer, i, defaults);
        return Unit.INSTANCE;
    }
}

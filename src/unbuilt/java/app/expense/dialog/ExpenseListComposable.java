/*
 * Composable wrapper that calls ProductPicker.showList again with its captured expense, plan
 * figures, list and callbacks, plus the current composer and a value derived from index. items is
 * stored as Object but is only set from a List in the constructor, so the cast back to List holds.
 */
package app.expense.dialog;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import app.budget.BudgetPlan;

import in.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import xn.Function0;

import xn.Function2;

public final class ExpenseListComposable implements Function2 {

    public final ProfileFixedExpenseDto expense;
    public final boolean isRecurring;
    public final Integer limit;
    public final double percent;
    public final double ratio;
    public final BudgetPlan plan;
    public final Object items;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final int index;

    public ExpenseListComposable(ProfileFixedExpenseDto expense, boolean isRecurring, Integer limit, double percent, double ratio, BudgetPlan plan, List items, Function2 content,
                                 Function1 onSelect, Function1 onChange, Function0 onConfirm, int index) {
        this.expense = expense;
        this.isRecurring = isRecurring;
        this.limit = limit;
        this.percent = percent;
        this.ratio = ratio;
        this.plan = plan;
        this.items = items;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.index = index;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();

        // The incoming change bits are ignored. Only index, with bit 0 forced on, goes through
        // j1.p_2.K, so index 4 becomes 5 and index 5 stays 5.
        int updatedFlags = j1.p_2.K(this.index | 1);
        // index is not forwarded as its own argument; showList receives it only inside the derived
        // value.
        ProductPicker.showList(this.expense, this.isRecurring, this.limit, this.percent, this.ratio,
                this.plan, (List) this.items, this.content, this.onSelect, this.onChange, this.onConfirm, composer, updatedFlags
        );
        return Unit.INSTANCE;
    }
}

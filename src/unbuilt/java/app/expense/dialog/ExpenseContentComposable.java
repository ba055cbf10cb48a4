/*
 * Composable wrapper that calls ProductPicker.showContent again with the values it captured,
 * passing the current composer and a flags value derived from its own. items is stored as Object
 * but is only ever set from a List, so the cast back holds.
 */
package app.expense.dialog;

import app.budget.BudgetPlan;

import in.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import xn.Function0;

import xn.Function2;

public final class ExpenseContentComposable implements Function2 {

    public final boolean isEnabled;
    public final Integer limit;
    public final double percent;
    public final double ratio;
    public final BudgetPlan plan;
    public final Object items;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function2 footer;
    public final Function0 onConfirm;
    public final int flags;
    public final int kind;

    public ExpenseContentComposable(boolean isEnabled, Integer limit, double percent, double ratio, BudgetPlan plan, List items, Function2 content, Function1 onSelect, Function1 onChange, Function2 footer, Function0 onConfirm, int flags, int kind) {
        this.isEnabled = isEnabled;
        this.limit = limit;
        this.percent = percent;
        this.ratio = ratio;
        this.plan = plan;
        this.items = items;
        this.content = content;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.footer = footer;
        this.onConfirm = onConfirm;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        j1.f0_2 composer = (j1.f0_2) composerArg;
        ((Integer) changedArg).intValue();

        // The incoming change bits are ignored. flags, with bit 0 forced on, goes through
        // j1.p_2.K, so flags 0 becomes 1, flags 6 becomes 7, and an odd value stays as it is.
        int updatedFlags = j1.p_2.K(this.flags | 1);
        // kind is passed as given, after the adjusted flags.
        ProductPicker.showContent(this.isEnabled, this.limit, this.percent, this.ratio, this.plan,
                (List) this.items, this.content, this.onSelect, this.onChange, this.footer, this.onConfirm, composer,
                updatedFlags, this.kind
        );
        return Unit.INSTANCE;
    }
}

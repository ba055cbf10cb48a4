package app.ui.finance;

import app.budget.BudgetPlan;
import core.UnitResult;
import java.util.List;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import lambdas.SuspendFunction2;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * When invoked, this calls FixedExpensesSection with the captured arguments.
 */
public final class FormContentLambda implements SuspendFunction2 {
    public final BudgetPlan format;
    public final boolean enabled;
    public final Function1 onFocusChange;
    public final double value;
    public final List items;
    public final Action onDone;
    public final Integer minValue;
    public final Function1 onQueryChange;
    public final Function1 onValueChange;
    public final SuspendFunction2 trailingContent;
    public final Action onClick;
    public final SuspendFunction2 leadingContent;
    public final Function1 onSelect;
    public final SuspendFunction2 labelContent;
    public final Integer maxValue;
    public final boolean readOnly;

    /**
     * The trailing int is not stored. The call always passes updateChangedFlags(1) regardless of
     * it.
     */
    public FormContentLambda(List items, Integer minValue, boolean enabled, Integer maxValue, boolean readOnly, double value, BudgetPlan format, SuspendFunction2 labelContent, Function1 onValueChange, Action onClick, Function1 onSelect, SuspendFunction2 leadingContent, SuspendFunction2 trailingContent, Function1 onQueryChange, Function1 onFocusChange, Action onDone, int i) {
        this.items = items;
        this.minValue = minValue;
        this.enabled = enabled;
        this.maxValue = maxValue;
        this.readOnly = readOnly;
        this.value = value;
        this.format = format;
        this.labelContent = labelContent;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onQueryChange = onQueryChange;
        this.onFocusChange = onFocusChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match FixedExpensesSection exactly. Several neighbors share a
        // type (Integer, Function1, SuspendFunction2), so a swap would still compile while wiring
        // the wrong callback.
        FinanceScreens.FixedExpensesSection(this.items, this.minValue, this.enabled, this.maxValue, this.readOnly, this.value, this.format, this.labelContent, this.onValueChange, this.onClick, this.onSelect, this.leadingContent, this.trailingContent, this.onQueryChange, this.onFocusChange, this.onDone, composer, ComposerUtils.updateChangedFlags(1));
        return UnitResult.INSTANCE;
    }
}

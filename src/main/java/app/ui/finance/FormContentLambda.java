/*
 * Captures the sixteen arguments of a FixedExpensesSheet call and repeats that call whenever the
 * Composer invokes the object with itself and a changed value. The changed value is unboxed and
 * discarded. The first change word is always built from 1 through updateChangedFlags, so each
 * replay hands over exactly the inputs captured at construction.
 */
package app.ui.finance;

import app.budget.BudgetPlan;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

public final class FormContentLambda implements Function2 {
    public final BudgetPlan format;
    public final boolean enabled;
    public final Function1 onFocusChange;
    /**
     * value is the only primitive double here and is copied in, so later changes at the capture
     * site do not reach it.
     */
    public final double value;
    public final List items;
    public final Function0 onDone;
    /**
     * minValue and maxValue are boxed, so by type either may be null; they are passed on without
     * any check.
     */
    public final Integer minValue;
    public final Function1 onQueryChange;
    public final Function1 onValueChange;
    public final Function2 trailingContent;
    public final Function0 onClick;
    public final Function2 leadingContent;
    public final Function1 onSelect;
    public final Function2 labelContent;
    public final Integer maxValue;
    public final boolean readOnly;

    /**
     * The constructor order is the call order, not the field declaration order. The last int is
     * never stored or read.
     */
    public FormContentLambda(List items, Integer minValue, boolean enabled, Integer maxValue, boolean readOnly, double value, BudgetPlan format, Function2 labelContent, Function1 onValueChange, Function0 onClick, Function1 onSelect, Function2 leadingContent, Function2 trailingContent, Function1 onQueryChange, Function1 onFocusChange, Function0 onDone, int i) {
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
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match FixedExpensesSection exactly. Several neighbors share a
        // type (Integer, Function1, Function2), so a swap would still compile while wiring
        // the wrong callback. Sixteen parameters take two change words; the second (0) leaves the
        // last six to be compared.
        FinanceScreensKt.FixedExpensesSheet(this.items, this.minValue, this.enabled, this.maxValue, this.readOnly, this.value, this.format, this.labelContent, this.onValueChange, this.onClick, this.onSelect, this.leadingContent, this.trailingContent, this.onQueryChange, this.onFocusChange, this.onDone, composer, ComposerUtils.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}

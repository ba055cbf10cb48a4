package app.ui.finance;

import app.budget.BudgetPlan;
import core.UnitResult;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import lambdas.SuspendFunction2;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * When invoked, this calls SavingsInputField with the captured bounds, step, format and callbacks.
 */
public final class AmountFieldLambda implements SuspendFunction2 {
    public final double low;
    public final Action onDone;
    public final double high;
    public final double step;
    public final Function1 onChange;
    public final BudgetPlan format;

    /**
     * The trailing int is not stored. The call always passes updateChangedFlags(196609).
     */
    public AmountFieldLambda(double low, double high, double step, BudgetPlan format, Function1 onChange, Action onDone, int i) {
        this.low = low;
        this.high = high;
        this.step = step;
        this.format = format;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // The doubles low, high and step share a type and must stay in this order.
        FinanceScreens.SavingsInputField(this.low, this.high, this.step, this.format, this.onChange, this.onDone, composer, ComposerUtils.updateChangedFlags(196609));
        return UnitResult.INSTANCE;
    }
}

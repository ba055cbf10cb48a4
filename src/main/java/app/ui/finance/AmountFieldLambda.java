/*
 * Holds the arguments of one SavingsDialog call and repeats that call each time the Composer
 * invokes it, so the dialog can be drawn again with the same range, step, format and callbacks.
 * The changed argument it receives is unboxed and dropped, and a fixed mask goes through
 * updateChangedFlags in its place.
 */
package app.ui.finance;

import app.budget.BudgetPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

public final class AmountFieldLambda implements Function2 {
    public final double low;
    public final Function0 onDone;
    public final double high;
    public final double step;
    public final Function1 onChange;
    public final BudgetPlan format;

    /**
     * The trailing int is accepted but never stored or read.
     */
    public AmountFieldLambda(double low, double high, double step, BudgetPlan format, Function1 onChange, Function0 onDone, int i) {
        this.low = low;
        this.high = high;
        this.step = step;
        this.format = format;
        this.onChange = onChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FinanceScreensKt.SavingsDialog(this.low, this.high, this.step, this.format, this.onChange, this.onDone, composer, ComposerUtils.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}

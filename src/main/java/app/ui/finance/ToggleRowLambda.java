/*
 * Stores the eight arguments of a CreditCardSheet call and repeats that call with the given
 * Composer whenever invoked, returning Unit. The incoming changed value is unboxed and ignored,
 * and the change word is always derived from one fixed constant.
 */
package app.ui.finance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;
import androidx.compose.runtime.Composer;

public final class ToggleRowLambda implements Function2 {
    public final boolean isEnabled;
    public final Function3 style;
    public final boolean isSelected;
    public final Function0 onDismiss;
    public final Integer minValue;
    public final Function0 onClick;
    public final boolean isVisible;
    public final Integer maxValue;

    /**
     * minValue and maxValue are boxed Integers that are passed on unchecked, and the trailing int
     * is not kept. The argument order for the call equals this parameter order.
     */
    public ToggleRowLambda(boolean isEnabled, Integer minValue, Integer maxValue, boolean isSelected, boolean isVisible, Function0 onClick, Function3 style, Function0 onDismiss, int i) {
        this.isEnabled = isEnabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.style = style;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        FinanceScreensKt.CreditCardSheet(this.isEnabled, this.minValue, this.maxValue, this.isSelected, this.isVisible, this.onClick, this.style, this.onDismiss, composer, ComposerUtils.updateChangedFlags(12779521));
        return Unit.INSTANCE;
    }
}

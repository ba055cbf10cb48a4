package app.ui.finance;

import core.UnitResult;
import lambdas.Action;
import lambdas.ComposableContent;
import lambdas.SuspendFunction2;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * When invoked, this calls IncomeDaySection with the captured arguments.
 */
public final class ToggleRowLambda implements SuspendFunction2 {
    public final boolean isEnabled;
    public final ComposableContent style;
    public final boolean isSelected;
    public final Action onDismiss;
    public final Integer minValue;
    public final Action onClick;
    public final boolean isVisible;
    public final Integer maxValue;

    /**
     * The trailing int is ignored. The flags passed on are fixed at updateChangedFlags(12779521).
     */
    public ToggleRowLambda(boolean isEnabled, Integer minValue, Integer maxValue, boolean isSelected, boolean isVisible, Action onClick, ComposableContent style, Action onDismiss, int i) {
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
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match IncomeDaySection. The three booleans and two Integers sit
        // next to each other, so a swap would compile silently.
        FinanceScreens.IncomeDaySection(this.isEnabled, this.minValue, this.maxValue, this.isSelected, this.isVisible, this.onClick, this.style, this.onDismiss, composer, ComposerUtils.updateChangedFlags(12779521));
        return UnitResult.INSTANCE;
    }
}

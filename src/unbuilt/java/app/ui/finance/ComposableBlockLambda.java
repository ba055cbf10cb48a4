/*
 * Draws a filled ActionButton whose click handler is a SheetController2. The controller is built
 * from the captured ExpenseState, action and state and kept in the composer's remembered slot.
 * Kind 0 builds the controller as variant 0 with content slot D; any other kind uses variant 1 and
 * slot H, and everything else is the same.
 */
package app.ui.finance;

import app.dispatch2.PaddingSpec;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonStyles;
import core.UnitResult;
import graphics.Colors;
import lambdas.Action;
import lambdas.SuspendFunction2;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ObservableState;
import runtime.UiComposer;

public final class ComposableBlockLambda implements SuspendFunction2 {
    public final int kind;
    public final ExpenseState navigator;
    public final Action onAction;
    public final ObservableState state;

    public ComposableBlockLambda(ExpenseState navigator, Action onAction, ObservableState state, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        ComposerEmpty empty = ComposerEmpty2.EMPTY;
        ObservableState state = this.state;
        Action action = this.onAction;
        ExpenseState expenseState = this.navigator;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The low bits of the changed word feed shouldCompose; when it returns false, the
                // branch only calls skipToGroupEnd. Example: changed 2 passes 0 and false, and
                // changed 1 passes 1 and true.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The single | evaluates both comparisons on every pass instead of stopping at
                    // the first true one. Only expenseState (by identity) and action are compared,
                    // so a controller built earlier keeps its captured state until one of those
                    // two changes.
                    boolean changed = composer.changedInstance(expenseState) | composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so the first pass always builds
                    // the controller.
                    if (changed || remembered == empty) {
                        Object controller = new SheetController2(expenseState, action, state, 0);
                        composer.updateRememberedValue(controller);
                        remembered = controller;
                    }
                    Action onClick = (Action) remembered;
                    PaddingSpec padding = ButtonStyles.contentPadding;
                    ActionButton.filled(onClick, null, false, null, ButtonStyles.colors(Colors.fromArgb(4293870660L), 0L, 0L, 0L, composer, 14), null, null, null, ComposableSingletons.contentSlotD, composer, 805306368, 494);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Covers kind 1 and every other value. It differs from branch 0 only in the controller
            // variant and the content slot.
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changedInstance(expenseState) | composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        Object controller = new SheetController2(expenseState, action, state, 1);
                        composer.updateRememberedValue(controller);
                        remembered = controller;
                    }
                    Action onClick = (Action) remembered;
                    PaddingSpec padding = ButtonStyles.contentPadding;
                    ActionButton.filled(onClick, null, false, null, ButtonStyles.colors(Colors.fromArgb(4293870660L), 0L, 0L, 0L, composer, 14), null, null, null, ComposableSingletons.contentSlotH, composer, 805306368, 494);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return unit;
    }
}

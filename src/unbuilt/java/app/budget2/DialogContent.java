/*
 * Holds two actions and, when called with a UiComposer, draws a dialog with them. Variant 0 picks
 * BudgetScreens.AuthPrompt and any other variant picks ListComposables.ActionDialog. In both cases
 * the stored changed bits get their low bit set before going through
 * ComposerUtils.updateChangedFlags, and VoidResult.INSTANCE is returned.
 */
package app.budget2;

import app.ui3.ListComposables;
import functions.Action;
import functions.BiAction;
import lang.VoidResult;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class DialogContent implements BiAction {
    public final int variant;
    public final Action firstAction;
    public final Action secondAction;
    public final int changed;

    /**
     * The third argument is the changed bits and the fourth is the variant, even though the
     * variant is stored first.
     */
    public DialogContent(Action action, Action action2, int i, int i2) {
        this.variant = i2;
        this.firstAction = action;
        this.secondAction = action2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                BudgetScreens.AuthPrompt(this.firstAction, this.secondAction, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
            default:
                ListComposables.ActionDialog(this.firstAction, this.secondAction, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                break;
        }
        return VoidResult.INSTANCE;
    }
}

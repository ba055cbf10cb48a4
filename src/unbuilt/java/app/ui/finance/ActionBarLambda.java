/*
 * Repeats one of three composables with the same title, onChange and onClick, chosen by kind: 0
 * draws LabeledButton, 1 draws TextFieldDialog, and any other value draws EditableTextField. The
 * Composer argument is cast to UiComposer, and the changed argument is unboxed and ignored.
 */
package app.ui.finance;

import core.UnitResult;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import lambdas.SuspendFunction2;
import runtime.ComposerUtils;
import runtime.UiComposer;

public final class ActionBarLambda implements SuspendFunction2 {
    public final String title;
    public final Action onClick;
    public final Function1 onChange;
    public final int kind;

    /**
     * kind is the last parameter, after an int that is never stored. Swapping the two ints still
     * compiles and selects a different composable.
     */
    public ActionBarLambda(String title, Function1 onChange, Action onClick, int i, int kind) {
        this.kind = kind;
        this.title = title;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        UiComposer composer = (UiComposer) composerArg;
        ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                FinanceScreens.LabeledButton(this.title, this.onChange, this.onClick, composer, ComposerUtils.updateChangedFlags(3079));
                break;
            case 1:
                FinanceScreens.TextFieldDialog(this.title, this.onChange, this.onClick, composer, ComposerUtils.updateChangedFlags(385));
                break;
            default:
                FinanceScreens.EditableTextField(this.title, this.onChange, this.onClick, composer, ComposerUtils.updateChangedFlags(385));
                break;
        }
        return UnitResult.INSTANCE;
    }
}

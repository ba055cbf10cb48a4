/*
 * Composable lambda that forwards one stored action, callback and view model to one of three
 * screen sections. Kind chooses the section each time Compose invokes it with a Composer and a
 * change-flags integer.
 */
package app.budget3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import j1.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout3.DiscountViewModel;

public final class ComposeActionWrapper implements Function2 {
    /**
     * 0 selects ShowConfirmationStep, 1 selects CategorySelectionCard, and any other value selects
     * SavingsGoalSection.
     */
    public final int kind;
    public final Function0 action;
    public final Function1 callback;
    public final DiscountViewModel viewModel;

    public ComposeActionWrapper(Function0 action, Function1 function1, DiscountViewModel dv, int i, int i2) {
        this.kind = i2;
        this.action = action;
        this.callback = function1;
        this.viewModel = dv;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // Every target gets the same three arguments and the same p_2.K(513) value, so
                    // only the called function differs between kinds.
                    int changedFlags = p_2.K(513);
                    OnboardingScreens.ShowConfirmationStep(this.action, this.callback, this.viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = p_2.K(513);
                    ExpenseScreensKt.CategorySelectionCard(this.action, this.callback, this.viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = p_2.K(513);
                    SavingsGoalScreenKt.SavingsGoalSection(this.action, this.callback, this.viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

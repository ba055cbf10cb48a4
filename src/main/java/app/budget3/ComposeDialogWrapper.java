/*
 * Composable lambda that passes a stored callback and action to one of three step or sheet
 * composables, picked by kind each time Compose invokes it with a Composer and change flags.
 */
package app.budget3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import j1.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.expenses.ProductScreensKt;
import app.ui.finance.FinanceScreensKt;

public final class ComposeDialogWrapper implements Function2 {
    /**
     * 0 selects ShowFixedExpensesStep, 1 selects showBulkCategorySheet, and any other value
     * selects DeleteAccountSheet.
     */
    public final int kind;
    public final Function1 callback;
    public final Function0 action;

    public ComposeDialogWrapper(int i, int i2, Function1 function1, Function0 action) {
        this.kind = i2;
        this.callback = function1;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function1 function1 = this.callback;
        Function0 action = this.action;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                {
                    // Kind 0 passes p_2.K(1), while the other two kinds pass p_2.K(49), so the
                    // targets receive different flag values.
                    int changedFlags = p_2.K(1);
                    OnboardingScreens.ShowFixedExpensesStep(function1, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = p_2.K(49);
                    ProductScreensKt.showBulkCategorySheet(function1, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = p_2.K(49);
                    FinanceScreensKt.DeleteAccountSheet(function1, action, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Closes a dialog when invoked: it sets the held MutableState to false and then calls closeDialog
 * on the deps. Both branches run the same steps, so kind has no effect on the outcome.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final ExpenseEditDeps deps;
    public final MutableState state;
    public final int kind;

    public ResetStateAction(ExpenseEditDeps expenseEditDeps, MutableState mutableState, int i) {
        this.deps = expenseEditDeps;
        this.state = mutableState;
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.state.setValue(false);
                deps.closeDialog();
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                deps.closeDialog();
                return Unit.INSTANCE;
        }
    }
}

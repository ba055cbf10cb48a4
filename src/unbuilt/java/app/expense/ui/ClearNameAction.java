package app.expense.ui;

import flows.MutableStateFlow;

import functions.Action;

import lang.Unit;

public final class ClearNameAction implements Action {
    public final ExpenseEditDeps deps;
    public final int kind;

    public ClearNameAction(ExpenseEditDeps expenseEditDeps, int i) {
        this.deps = expenseEditDeps;
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableStateFlow stateFlow = this.deps.uiState;
                Object value;
                // retry until the update is applied
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        RegisterExpenseState.copy$default((RegisterExpenseState) value, null, "", null, false, false, null, null, null, null, null, null, null,
                        null, null, false, null, null, null, null, false, null, null, 8386557))) {}
                return Unit.instance;
            }
            default: {
                // Toggles showStoreDetail; the copy mask leaves every other field untouched.
                MutableStateFlow stateFlow2 = this.deps.uiState;
                Object value2;
                RegisterExpenseState registerExpenseState2;
                // retry until the update is applied
                do {
                    value2 = stateFlow2.getValue();
                    registerExpenseState2 = (RegisterExpenseState) value2;
                } while (!stateFlow2.compareAndSet(value2,
                        RegisterExpenseState.copy$default(registerExpenseState2, null, null, null, false, false, null, null, null, null, null, null, null, null,
                        null, !registerExpenseState2.showStoreDetail, null, null, null, null, false, null, null, 8355839)));
                return Unit.instance;
            }
        }
    }
}

/*
 * Updates the expense form's shared state flow when invoked: kind 0 sets the category to the empty
 * string, and any other kind flips whether the store detail is shown. Each branch reads the
 * current RegisterExpenseState, builds a copy that differs in one field and publishes it with
 * compareAndSet, so a concurrent writer's update is not silently overwritten.
 */
package app.expense.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClearNameAction implements Function0 {
    /**
     * Holds the uiState flow that both branches read and replace.
     */
    public final ExpenseEditDeps deps;
    /**
     * Selects the branch in invoke: 0 clears the category, and every other value toggles the store
     * detail.
     */
    public final int kind;

    public ClearNameAction(ExpenseEditDeps expenseEditDeps, int i) {
        this.deps = expenseEditDeps;
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // compareAndSet succeeds only if the flow still holds the exact value read in the
                // same pass; otherwise the empty loop body lets the condition re-read the newer
                // state and copy it again.
                MutableStateFlow stateFlow = this.deps.uiState;
                Object value;
                RegisterExpenseState registerExpenseState;
                // retry until the update is applied; the copy keeps every field but the category
                // (the release build's copy mask 8386557)
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        (registerExpenseState = (RegisterExpenseState) value).copy(registerExpenseState.getAmount(), "", registerExpenseState.getPaymentMethod(), registerExpenseState.getCreditCardEnabled(), registerExpenseState.isLoading(), registerExpenseState.getError(), registerExpenseState.getSaved(), registerExpenseState.getEditingId(), registerExpenseState.getDate(), registerExpenseState.getMinDate(), registerExpenseState.getMaxDate(), registerExpenseState.getSelectedProduct(), registerExpenseState.getFavoriteProducts(), registerExpenseState.getProductQuery(), registerExpenseState.getProductSearchResults(), registerExpenseState.getShowStoreDetail(), registerExpenseState.getSelectedStore(), registerExpenseState.getPopularStores(), registerExpenseState.getStoreQuery(), registerExpenseState.getStoreSearchResults(), registerExpenseState.isMsi(), registerExpenseState.getMsiInstallments(), registerExpenseState.getMsiMonthlyAmount()))) {}
                return Unit.INSTANCE;
            }
            default: {
                // Only showStoreDetail changes here: true becomes false and false becomes true, so
                // two invocations restore the original value.
                MutableStateFlow stateFlow2 = this.deps.uiState;
                Object value2;
                RegisterExpenseState registerExpenseState2;
                // retry until the update is applied
                do {
                    // Reading inside the loop means each retry starts from the latest state rather
                    // than from the one that lost the race.
                    value2 = stateFlow2.getValue();
                    registerExpenseState2 = (RegisterExpenseState) value2;
                } while (!stateFlow2.compareAndSet(value2,
                        registerExpenseState2.copy(registerExpenseState2.getAmount(), registerExpenseState2.getCategory(), registerExpenseState2.getPaymentMethod(), registerExpenseState2.getCreditCardEnabled(), registerExpenseState2.isLoading(), registerExpenseState2.getError(), registerExpenseState2.getSaved(), registerExpenseState2.getEditingId(), registerExpenseState2.getDate(), registerExpenseState2.getMinDate(), registerExpenseState2.getMaxDate(), registerExpenseState2.getSelectedProduct(), registerExpenseState2.getFavoriteProducts(), registerExpenseState2.getProductQuery(), registerExpenseState2.getProductSearchResults(), !registerExpenseState2.getShowStoreDetail(), registerExpenseState2.getSelectedStore(), registerExpenseState2.getPopularStores(), registerExpenseState2.getStoreQuery(), registerExpenseState2.getStoreSearchResults(), registerExpenseState2.isMsi(), registerExpenseState2.getMsiInstallments(), registerExpenseState2.getMsiMonthlyAmount())));
                return Unit.INSTANCE;
            }
        }
    }
}

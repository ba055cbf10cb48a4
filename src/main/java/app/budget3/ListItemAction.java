/*
 * Callback bound to one list position. Depending on which constructor built it, it stores a
 * reversed index in a state, removes a fixed expense from the view model's onboarding state, or
 * hands a list element to a callback. Source and target hold different types for each kind, and
 * invoke casts them back to match.
 */
package app.budget3;

import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import app.checkout3.DiscountViewModel;
import app.checkout3.OnboardingState;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ListItemAction implements Function0 {
    /**
     * Each constructor sets this: 0 for the state overload, 1 for the view model overload, and 2
     * for the callback overload.
     */
    public final int kind;
    public final Object source;
    public final int index;
    public final Object target;

    public ListItemAction(int index, State composeState, MutableState mutableState) {
        this.kind = 0;
        this.index = index;
        this.source = composeState;
        this.target = mutableState;
    }

    public ListItemAction(DiscountViewModel discountViewModel, int index, State composeState) {
        this.kind = 1;
        this.target = discountViewModel;
        this.index = index;
        this.source = composeState;
    }

    public ListItemAction(Function1 function1, List list, int i) {
        this.kind = 2;
        this.source = function1;
        this.target = list;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        OnboardingState copy;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int i2 = this.index;
        Object obj = this.target;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                // Converts the position into an index counted from the end: with 5 fixed expenses
                // and index 1, the stored value is 5 - 1 - 1 = 3.
                int size = (((OnboardingState) ((State) obj2).getValue()).getFixedExpenses().size() - 1) - i2;
                List<String> arrayList = ExpenseScreensKt.getExpenseNames();
                ((MutableState) obj).setValue(Integer.valueOf(size));
                return unit;
            case 1:
                DiscountViewModel discountViewModel = (DiscountViewModel) obj;
                // The reversed index is taken from the State in source and computed once, before
                // the update loop starts.
                int size2 = (((OnboardingState) ((State) obj2).getValue()).getFixedExpenses().size() - 1) - i2;
                List<String> arrayList2 = ExpenseScreensKt.getExpenseNames();
                MutableStateFlow stateFlow = discountViewModel.getUiState();
                // Retry until the state update wins the compare-and-set
                Object value;
                do {
                    value = stateFlow.getValue();
                    OnboardingState onboardingState = (OnboardingState) value;
                    List copyToMutableList = CollectionsKt.toMutableList(onboardingState.getFixedExpenses());
                    // size2 is an int, so remove uses the by-index overload; an index outside the
                    // copied list throws IndexOutOfBoundsException.
                    copyToMutableList.remove(size2);
                    // The new state replaces only fixedExpenses; every other property is copied
                    // from the value just read.
                    copy = onboardingState.copy(onboardingState.getName(), onboardingState.getMonthlyIncome(), onboardingState.getSavingsAmount(), copyToMutableList, onboardingState.isLoading(), onboardingState.getError(), onboardingState.isOffline(), onboardingState.getCompleted());
                } while (!stateFlow.compareAndSet(value, copy));
                return unit;
            default:
                ((Function1) obj2).invoke(((List) obj).get(i2));
                return unit;
        }
    }
}

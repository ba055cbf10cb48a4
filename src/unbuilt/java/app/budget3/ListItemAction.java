package app.budget3;

import kotlin.Unit;

import j1.k2_2;
import j1.z0_2;

import java.util.ArrayList;
import java.util.List;

import app.checkout3.DiscountViewModel;
import app.checkout3.OnboardingState;

import jn.l;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.b1;

/**
 * kind is fixed by the constructor: 0 and 1 map a reversed list position, 2 passes the list item
 * at index to the callback.
 */
public final class ListItemAction implements Function0 {
    public final int kind;
    public final Object source;
    public final int index;
    public final Object target;

    public ListItemAction(int index, k2_2 composeState, z0_2 mutableState) {
        this.kind = 0;
        this.index = index;
        this.source = composeState;
        this.target = mutableState;
    }

    public ListItemAction(DiscountViewModel discountViewModel, int index, k2_2 composeState) {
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
                // The list is shown reversed, so position i maps to size-1-i; with 5 items, index
                // 0 is element 4.
                int size = (((OnboardingState) ((k2_2) obj2).getValue()).fixedExpenses.size() - 1) - i2;
                ArrayList<String> arrayList = ExpenseScreens.expenseNames;
                ((z0_2) obj).setValue(Integer.valueOf(size));
                return unit;
            case 1:
                DiscountViewModel discountViewModel = (DiscountViewModel) obj;
                // This index is taken from the snapshot state, which can differ from the flow
                // value being edited below.
                int size2 = (((OnboardingState) ((k2_2) obj2).getValue()).fixedExpenses.size() - 1) - i2;
                ArrayList<String> arrayList2 = ExpenseScreens.expenseNames;
                b1 stateFlow = discountViewModel.uiState;
                // Retry until the state update wins the compare-and-set
                do {
                    Object value = stateFlow.getValue();
                    OnboardingState onboardingState = (OnboardingState) value;
                    ArrayList copyToMutableList = l.W0(onboardingState.fixedExpenses);
                    // Throws if the reversed index falls outside the list being edited.
                    copyToMutableList.remove(size2);
                    copy = OnboardingState.copy(onboardingState, null, null, null, copyToMutableList, false, null, false, 247);
                } while (!stateFlow.i(value, copy));
                return unit;
            default:
                ((Function1) obj2).invoke(((List) obj).get(i2));
                return unit;
        }
    }
}

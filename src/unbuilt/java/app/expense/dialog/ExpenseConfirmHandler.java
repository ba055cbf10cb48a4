/*
 * Acts as a one-argument callback that receives a Boolean confirmation result. It sets resetState
 * to false, then hands that result, along with every other captured value and state holder, to
 * ProductPicker.handleConfirmResult, and returns Done.INSTANCE. The fields are fixed at
 * construction, so each invocation forwards the same states and expense data, and only the Boolean
 * varies between calls.
 */
package app.expense.dialog;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import app.coroutines3.Done;

import composition.ValueState;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

public final class ExpenseConfirmHandler implements Function1 {
    public final ValueState resetState;
    public final boolean isEditable;
    public final int index;
    public final BigDecimal amount;
    public final ProfileFixedExpenseDto expense;
    public final Function1 onChange;
    public final ValueState nameState;
    public final ValueState amountState;
    public final ValueState dateState;
    public final ValueState categoryState;
    public final ValueState frequencyState;
    public final ValueState noteState;
    public final ValueState errorState;
    public final ValueState savedState;

    public ExpenseConfirmHandler(ValueState resetState, boolean isEditable, int index, BigDecimal amount, ProfileFixedExpenseDto expense, Function1 onChange, ValueState nameState, ValueState amountState, ValueState dateState, ValueState categoryState, ValueState frequencyState, ValueState noteState, ValueState errorState, ValueState savedState) {
        this.resetState = resetState;
        this.isEditable = isEditable;
        this.index = index;
        this.amount = amount;
        this.expense = expense;
        this.onChange = onChange;
        this.nameState = nameState;
        this.amountState = amountState;
        this.dateState = dateState;
        this.categoryState = categoryState;
        this.frequencyState = frequencyState;
        this.noteState = noteState;
        this.errorState = errorState;
        this.savedState = savedState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The argument must be a Boolean; any other type fails this cast with ClassCastException
        // before any state is changed.
        Boolean confirmed = (Boolean) value;
        // Calling getClass() on a null result throws NullPointerException, so null is rejected
        // here, still before resetState is touched.
        confirmed.getClass();
        // resetState is cleared before the hand-off, so it already reads false when
        // handleConfirmResult runs.
        this.resetState.setValue(Boolean.FALSE);
        boolean isEditable = this.isEditable;
        int index = this.index;
        BigDecimal amount = this.amount;
        ProfileFixedExpenseDto expense = this.expense;
        Function1 onChange = this.onChange;
        ValueState nameState = this.nameState;
        ValueState amountState = this.amountState;
        ValueState dateState = this.dateState;
        ValueState categoryState = this.categoryState;
        ValueState frequencyState = this.frequencyState;
        ValueState noteState = this.noteState;
        ValueState errorState = this.errorState;
        ValueState savedState = this.savedState;
        // The captured values go in constructor order with resetState left out, and the
        // confirmation is passed last.
        ProductPicker.handleConfirmResult(isEditable, index, amount, expense, onChange, nameState, amountState, dateState, categoryState, frequencyState, noteState, errorState, savedState, confirmed);
        return Done.INSTANCE;
    }
}

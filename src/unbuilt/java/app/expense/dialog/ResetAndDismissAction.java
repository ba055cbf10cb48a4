/*
 * Click action that always clears loadingState first. It then either raises dismissState when
 * isEditing is true or hands the captured expense values to ProductPicker.showPicker. It carries
 * the same fifteen forwarded values as ConfirmClickAction but fills showPicker's first slot with
 * isRecurring instead of isEditing.
 */
package app.expense.dialog;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import j1.MutableState;

import java.math.BigDecimal;

import in.Unit;

import kotlin.jvm.functions.Function1;

import xn.Function0;

/**
 * Desactiva el estado de carga y luego activa el estado de cierre o
 * delega en ProductPicker.showPicker().
 */
public final class ResetAndDismissAction implements Function0 {

    public final boolean isEditing;
    public final MutableState loadingState;
    public final MutableState dismissState;
    public final boolean isRecurring;
    public final ProfileFixedExpenseDto expense;
    public final Integer limit;
    public final MutableState nameState;
    public final MutableState amountState;
    public final MutableState dateState;
    public final int index;
    public final BigDecimal amount;
    public final Function1 onSave;
    public final MutableState titleState;
    public final MutableState typeState;
    public final MutableState frequencyState;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState categoryState;

    /**
     * Parameters are ordered differently from the fields: index and expense first, then the state
     * holders, limit, amount and onSave, with the two booleans last. Positional callers must
     * follow this order.
     */
    public ResetAndDismissAction(int index, ProfileFixedExpenseDto expense, MutableState loadingState, MutableState dismissState, MutableState nameState, MutableState amountState, MutableState dateState, MutableState titleState, MutableState typeState, MutableState frequencyState, MutableState startState, MutableState endState, MutableState categoryState, Integer limit, BigDecimal amount, Function1 onSave, boolean isEditing, boolean isRecurring) {
        this.isEditing = isEditing;
        this.loadingState = loadingState;
        this.dismissState = dismissState;
        this.isRecurring = isRecurring;
        this.expense = expense;
        this.limit = limit;
        this.nameState = nameState;
        this.amountState = amountState;
        this.dateState = dateState;
        this.index = index;
        this.amount = amount;
        this.onSave = onSave;
        this.titleState = titleState;
        this.typeState = typeState;
        this.frequencyState = frequencyState;
        this.startState = startState;
        this.endState = endState;
        this.categoryState = categoryState;
    }

    @Override
    public Object invoke() {
        // Desactiva el estado de carga
        loadingState.setValue(false);

        // isEditing alone picks the branch; isRecurring matters only on the showPicker path.
        if (isEditing) {
            // loadingState is already false at this point, because it was cleared before the
            // branch.
            dismissState.setValue(true);
        } else {
            // Reached only when isEditing is false, so dismissState keeps its current value.
            ProductPicker.showPicker(
                    isRecurring, expense, limit,
                    nameState, amountState, dateState,
                    index, amount, onSave,
                    titleState, typeState, frequencyState,
                    startState, endState, categoryState
            );
        }
        return Unit.INSTANCE;
    }
}

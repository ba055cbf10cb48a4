/*
 * Click action for a fixed-expense dialog that chooses one of three outcomes in priority order:
 * raise a confirmation flag, raise a retry flag, or hand every remaining captured value to
 * ProductPicker.showPicker. The fifteen fields after the two state holders are carried only so
 * they can be forwarded unchanged on that last path.
 */
package app.expense.dialog;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import j1.MutableState;

import java.math.BigDecimal;

import in.Unit;

import kotlin.jvm.functions.Function1;

import xn.Function0;

/**
 * Activa el estado de confirmación o el de reintento; si ninguno aplica,
 * delega en ProductPicker.showPicker().
 */
public final class ConfirmClickAction implements Function0 {

    public final boolean showConfirm;
    public final boolean showRetry;
    public final MutableState confirmState;
    public final MutableState retryState;
    public final boolean isEditing;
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
     * Parameters follow field order, so callers pass the two booleans first, then the two state
     * holders, then the forwarded values.
     */
    public ConfirmClickAction(boolean showConfirm, boolean showRetry, MutableState confirmState, MutableState retryState, boolean isEditing, ProfileFixedExpenseDto expense, Integer limit, MutableState nameState, MutableState amountState, MutableState dateState, int index, BigDecimal amount, Function1 onSave, MutableState titleState, MutableState typeState, MutableState frequencyState, MutableState startState, MutableState endState, MutableState categoryState) {
        this.showConfirm = showConfirm;
        this.showRetry = showRetry;
        this.confirmState = confirmState;
        this.retryState = retryState;
        this.isEditing = isEditing;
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
        // showConfirm wins: when both flags are true, only confirmState changes.
        if (showConfirm) {
            confirmState.setValue(true);

        } else if (showRetry) {
            // Only the retry flag is raised; confirmState is left alone and showPicker is not
            // called.
            retryState.setValue(true);

        } else {
            // Reached only when both flags are false. isEditing fills showPicker's first slot,
            // where ResetAndDismissAction passes its isRecurring value instead.
            ProductPicker.showPicker(
                    isEditing, expense, limit,
                    nameState, amountState, dateState,
                    index, amount, onSave,
                    titleState, typeState, frequencyState,
                    startState, endState, categoryState
            );
        }
        return Unit.INSTANCE;
    }
}

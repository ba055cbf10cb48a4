/*
 * Click action that first clears dismissState and then continues to one of two ProductPicker
 * steps, depending on dettached. The true path forwards limit, expenseState, six state holders and
 * the content and onConfirm callbacks to showStep. The false path forwards index, onSave and nine
 * state holders to showAlternateStep. Apart from dettached and dismissState, nameState,
 * amountState and dateState are the only values both paths use; every other field is read on just
 * one path.
 */
package app.expense.dialog;

import j1.MutableState;

import in.Unit;

import kotlin.jvm.functions.Function1;

import xn.Function0;

import xn.Function2;

/**
 * Desactiva dismissState y luego delega en ProductPicker.showStep() o
 * ProductPicker.showAlternateStep() según dettached.
 */
public final class ContinueActionHandler implements Function0 {

    public final boolean dettached;
    public final MutableState dismissState;
    public final Integer limit;
    public final ko.y_2 expenseState;
    public final MutableState nameState;
    public final MutableState amountState;
    public final MutableState dateState;
    public final MutableState typeState;
    public final MutableState frequencyState;
    public final MutableState startState;
    public final Function2 content;
    public final Function0 onConfirm;
    public final Integer index;
    public final MutableState titleState;
    public final MutableState noteState;
    public final MutableState tagState;
    public final Function1 onSave;
    public final MutableState colorState;
    public final MutableState iconState;
    public final MutableState extraState;

    /**
     * Parameters come in a different order from the fields: all state holders first, then limit
     * and index, expenseState, the three callbacks, and dettached last. Callers bind by position,
     * so ExpenseScreenComposable's nameState lands in dismissState.
     */
    public ContinueActionHandler(MutableState dismissState, MutableState nameState, MutableState amountState, MutableState dateState, MutableState typeState, MutableState frequencyState, MutableState startState, MutableState titleState, MutableState noteState, MutableState tagState, MutableState colorState, MutableState iconState, MutableState extraState, Integer limit, Integer index, ko.y_2 expenseState, Function1 onSave, Function0 onConfirm, Function2 content, boolean dettached) {
        this.dettached = dettached;
        this.dismissState = dismissState;
        this.limit = limit;
        this.expenseState = expenseState;
        this.nameState = nameState;
        this.amountState = amountState;
        this.dateState = dateState;
        this.typeState = typeState;
        this.frequencyState = frequencyState;
        this.startState = startState;
        this.content = content;
        this.onConfirm = onConfirm;
        this.index = index;
        this.titleState = titleState;
        this.noteState = noteState;
        this.tagState = tagState;
        this.onSave = onSave;
        this.colorState = colorState;
        this.iconState = iconState;
        this.extraState = extraState;
    }

    @Override
    public Object invoke() {
        // Cleared before branching, so dismissState is false whichever step follows.
        dismissState.setValue(false);

        if (dettached) {
            ProductPicker.showStep(
                    limit,
                    expenseState,

                    nameState,
                    amountState,
                    dateState,

                    typeState,
                    frequencyState,
                    startState,

                    content,
                    onConfirm
            );

        } else {
            // dettached is always false on this path, so showAlternateStep receives a constant
            // false in its first slot.
            ProductPicker.showAlternateStep(
                    dettached,
                    index,

                    titleState,
                    noteState,
                    tagState,
                    onSave,

                    nameState,
                    amountState,
                    dateState,

                    colorState,
                    iconState,
                    extraState
            );
        }
        return Unit.INSTANCE;
    }
}

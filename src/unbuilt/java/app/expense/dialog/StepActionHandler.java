/*
 * Click action that picks one of four outcomes in priority order: set nameState to true when
 * isEditing, set amountState to true when isNew, call ProductPicker.showStep when isValid, or
 * otherwise call ProductPicker.showAlternateStep. Unlike the sibling handlers, it clears no state
 * first, and the two state holders it writes serve as flags here rather than being passed on. Its
 * showStep call forwards dateState through categoryState instead of the name, amount and date
 * holders that the other handlers pass.
 */
package app.expense.dialog;

import j1.MutableState;

import in.Unit;

import kotlin.jvm.functions.Function1;

import xn.Function0;

import xn.Function2;

/**
 * Activa el estado de edición o de creación; si ninguno aplica, delega en
 * ProductPicker.showStep() o ProductPicker.showAlternateStep() según isValid.
 */
public final class StepActionHandler implements Function0 {

    public final boolean isEditing;
    public final boolean isNew;
    public final boolean isValid;
    public final MutableState nameState;
    public final MutableState amountState;
    public final Integer limit;
    public final ko.y_2 expenseState;
    public final MutableState dateState;
    public final MutableState typeState;
    public final MutableState frequencyState;
    public final MutableState startState;
    public final MutableState endState;
    public final MutableState categoryState;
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
     * Parameters follow field order: the three booleans lead, and the state holders and callbacks
     * come after.
     */
    public StepActionHandler(boolean isEditing, boolean isNew, boolean isValid, MutableState nameState, MutableState amountState, Integer limit, ko.y_2 expenseState, MutableState dateState, MutableState typeState, MutableState frequencyState, MutableState startState, MutableState endState, MutableState categoryState, Function2 content, Function0 onConfirm, Integer index, MutableState titleState, MutableState noteState, MutableState tagState, Function1 onSave, MutableState colorState, MutableState iconState, MutableState extraState) {
        this.isEditing = isEditing;
        this.isNew = isNew;
        this.isValid = isValid;
        this.nameState = nameState;
        this.amountState = amountState;
        this.limit = limit;
        this.expenseState = expenseState;
        this.dateState = dateState;
        this.typeState = typeState;
        this.frequencyState = frequencyState;
        this.startState = startState;
        this.endState = endState;
        this.categoryState = categoryState;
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
        // isEditing is checked first, so when it and isNew are both true, only nameState changes.
        if (isEditing) {
            nameState.setValue(true);

        } else if (isNew) {
            amountState.setValue(true);

        } else {
            // Reached only when isEditing and isNew are both false.
            if (isValid) {
                ProductPicker.showStep(limit,
                        expenseState,
                        dateState, typeState,
                        frequencyState, startState,
                        endState, categoryState,
                        content, onConfirm);

            } else {
                // isValid is always false here. This path forwards dateState, typeState and
                // frequencyState together with the title, note, tag, color, icon and extra
                // holders, and leaves startState, endState, categoryState, limit, expenseState,
                // content and onConfirm unused.
                ProductPicker.showAlternateStep(isValid,
                        index, titleState,
                        noteState, tagState,
                        onSave, dateState,
                        typeState, frequencyState,
                        colorState, iconState,
                        extraState);
            }
        }
        return Unit.INSTANCE;
    }
}

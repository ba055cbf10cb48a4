/*
 * Renders a button inside a composition pass, using a SaveActionHandler that captures every field
 * as the click action and ButtonContents.dialogContent as the content. When the composer allows
 * the body to run, the handler is taken from the composer's remembered slot, or built and stored
 * there when one of eight plain inputs changed or the slot is empty. Otherwise the same instance
 * survives recompositions. When the composer says to skip, nothing is drawn and the group is
 * skipped to its end.
 */
package app.expense.dialog;

import app.coroutines3.Done;

import app.dispatch2.Spacing;

import app.lock.function.Action;

import app.lock.function.Callback2;

import app.ui.compose.ActionButton;

import app.ui.compose.ButtonStyles;

import composition.SlotMarker;

import composition.UiComposer;

import composition.ValueState;

import expenses.ui.ThemeColors;

import kotlin.jvm.functions.Function1;

import tasks.TaskScope;

public final class ExpenseDialogContent implements Callback2 {
    public final boolean isEditable;
    public final boolean isEnabled;
    public final Integer maxLength;
    public final TaskScope formState;
    public final Callback2 formListener;
    public final Action content;
    public final Integer minLength;
    public final Function1 onChange;
    public final ValueState amountState;
    public final ValueState nameState;
    public final ValueState dateState;
    public final ValueState categoryState;
    public final ValueState frequencyState;
    public final ValueState noteState;
    public final ValueState errorState;
    public final ValueState focusState;
    public final ValueState validState;
    public final ValueState loadingState;
    public final ValueState visibleState;
    public final ValueState dirtyState;
    public final ValueState savedState;
    public final ValueState resetState;

    public ExpenseDialogContent(ValueState amountState, ValueState nameState, ValueState dateState, ValueState categoryState, ValueState frequencyState, ValueState noteState, ValueState errorState, ValueState focusState, ValueState validState, ValueState loadingState, ValueState visibleState, ValueState dirtyState, ValueState savedState, ValueState resetState, Integer maxLength, Integer minLength, TaskScope formState, Function1 onChange, Action content, Callback2 formListener, boolean isEditable, boolean isEnabled) {
        this.isEditable = isEditable;
        this.isEnabled = isEnabled;
        this.maxLength = maxLength;
        this.formState = formState;
        this.formListener = formListener;
        this.content = content;
        this.minLength = minLength;
        this.onChange = onChange;
        this.amountState = amountState;
        this.nameState = nameState;
        this.dateState = dateState;
        this.categoryState = categoryState;
        this.frequencyState = frequencyState;
        this.noteState = noteState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.validState = validState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.dirtyState = dirtyState;
        this.savedState = savedState;
        this.resetState = resetState;
    }

    @Override // app.lock.function.Callback2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object onClick;
        UiComposer composer = (UiComposer) composerArg;
        final int changedFlags = (Integer) changedArg;
        // The composer decides from the low bit of changedFlags and from whether the low two bits
        // differ from 2; for example, flags 2 give (0, false) and flags 3 give (1, true).
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Only isEditable, isEnabled, maxLength, formState, formListener, content, minLength
            // and onChange are compared; the fourteen ValueState holders are not, so replacing one
            // alone keeps the old handler. The non-short-circuit | makes every changed call run
            // even after an earlier one returns true.
            boolean inputsChanged = composer.changedBoolean(this.isEditable) | composer.changedBoolean(this.isEnabled) | composer.changed(this.maxLength) | composer.changedInstance(this.formState) | composer.changedInstance(this.formListener) | composer.changed(this.content) | composer.changed(this.minLength) | composer.changed(this.onChange);
            final ValueState amountState = this.amountState;
            final ValueState nameState = this.nameState;
            final ValueState dateState = this.dateState;
            final ValueState categoryState = this.categoryState;
            final ValueState frequencyState = this.frequencyState;
            final ValueState noteState = this.noteState;
            final ValueState errorState = this.errorState;
            final ValueState focusState = this.focusState;
            final ValueState validState = this.validState;
            final ValueState loadingState = this.loadingState;
            final ValueState visibleState = this.visibleState;
            final ValueState dirtyState = this.dirtyState;
            final ValueState savedState = this.savedState;
            final ValueState resetState = this.resetState;
            final Integer maxLength = this.maxLength;
            final Integer minLength = this.minLength;
            final TaskScope formState = this.formState;
            final Function1 onChange = this.onChange;
            final Action content = this.content;
            final Callback2 formListener = this.formListener;
            final boolean isEditable = this.isEditable;
            final boolean isEnabled = this.isEnabled;
            Object remembered = composer.rememberedValue();
            // Rebuild the click handler only when an input changed
            if (inputsChanged || remembered == SlotMarker.empty) {
                // SlotMarker.empty means no handler is stored yet, as on the first pass, so one is
                // created even when no input reports a change.
                onClick = new SaveActionHandler(amountState, nameState, dateState, categoryState, frequencyState, noteState, errorState, focusState, validState, loadingState, visibleState, dirtyState, savedState, resetState, maxLength, minLength, formState, onChange, content, formListener, isEditable, isEnabled);
                // Storing the new handler lets a later pass with unchanged inputs take the else
                // branch and reuse this same instance.
                composer.updateRememberedValue(onClick);
            } else {
                onClick = remembered;
            }
            Action clickAction = (Action) onClick;
            Spacing spacing = ButtonStyles.defaultSpacing;
            // ButtonStyles.colors receives the theme's primary color with 0L for its other three
            // color arguments, and the remembered handler becomes the button's click action.
            ActionButton.render(clickAction, null, false, null, ButtonStyles.colors(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14), null, null, null, ButtonContents.dialogContent, composer, 805306368, 494);
        } else {
            // On this path no handler is looked up or built and no button is rendered.
            composer.skipToGroupEnd();
        }
        return Done.INSTANCE;
    }
}

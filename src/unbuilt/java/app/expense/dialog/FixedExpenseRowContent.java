/*
 * Draws a row button in a composition pass. Its click action is a ResetAndDismissAction that
 * captures the row's index, expense, amount, twelve state holders, maxLength, onChange and both
 * flags, and its content is ButtonContents.rowContent. The action is kept in the composer's
 * remembered slot and rebuilt only when isEditable, isEnabled, expense, maxLength, index, amount
 * or onChange changes, or when the slot is empty. On a skipped pass the group is skipped and
 * nothing is created or rendered.
 */
package app.expense.dialog;

import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto;

import app.dispatch2.Spacing;

import app.lock.function.Callback2;

import app.ui.compose.ActionButton;

import app.ui.compose.ButtonStyles;

import app.coroutines3.Done;

import composition.SlotMarker;

import composition.UiComposer;

import composition.ValueState;

import expenses.ui.ThemeColors;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import app.lock.function.Action;

public final class FixedExpenseRowContent implements Callback2 {
    public final boolean isEditable;
    public final boolean isEnabled;
    public final ProfileFixedExpenseDto expense;
    public final Integer maxLength;
    public final int index;
    public final BigDecimal amount;
    public final Function1 onChange;
    public final ValueState nameState;
    public final ValueState amountState;
    public final ValueState dateState;
    public final ValueState categoryState;
    public final ValueState frequencyState;
    public final ValueState noteState;
    public final ValueState errorState;
    public final ValueState focusState;
    public final ValueState validState;
    public final ValueState loadingState;
    public final ValueState savedState;

    public FixedExpenseRowContent(int index, ProfileFixedExpenseDto expense, ValueState nameState, ValueState amountState, ValueState dateState, ValueState categoryState, ValueState frequencyState, ValueState noteState, ValueState errorState, ValueState focusState, ValueState validState, ValueState loadingState, ValueState savedState, Integer maxLength, BigDecimal amount, Function1 onChange, boolean isEditable, boolean isEnabled) {
        this.isEditable = isEditable;
        this.isEnabled = isEnabled;
        this.expense = expense;
        this.maxLength = maxLength;
        this.index = index;
        this.amount = amount;
        this.onChange = onChange;
        this.nameState = nameState;
        this.amountState = amountState;
        this.dateState = dateState;
        this.categoryState = categoryState;
        this.frequencyState = frequencyState;
        this.noteState = noteState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.validState = validState;
        this.loadingState = loadingState;
        this.savedState = savedState;
    }

    @Override // app.lock.function.Callback2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object onClick;
        UiComposer composer = (UiComposer) composerArg;
        final int changedFlags = (Integer) changedArg;
        // The low bit of changedFlags and whether the low two bits differ from 2 go to the
        // composer; for example, flags 2 give (0, false) and flags 3 give (1, true).
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            // Seven inputs are compared, isEnabled added to the list-item set; loadingState and
            // the other ValueState holders are not, so replacing one alone leaves the old action
            // in place. The | operator runs every changed call even after a true result.
            boolean inputsChanged = composer.changedBoolean(this.isEditable) | composer.changedBoolean(this.isEnabled) | composer.changed(this.expense) | composer.changed(this.maxLength) | composer.changedInt(this.index) | composer.changed(this.amount) | composer.changed(this.onChange);
            final ValueState nameState = this.nameState;
            final ValueState amountState = this.amountState;
            final ValueState dateState = this.dateState;
            final ValueState categoryState = this.categoryState;
            final ValueState frequencyState = this.frequencyState;
            final ValueState noteState = this.noteState;
            final ValueState errorState = this.errorState;
            final ValueState focusState = this.focusState;
            final ValueState validState = this.validState;
            final ValueState loadingState = this.loadingState;
            final ValueState savedState = this.savedState;
            final Integer maxLength = this.maxLength;
            final int index = this.index;
            final ProfileFixedExpenseDto expense = this.expense;
            final BigDecimal amount = this.amount;
            final Function1 onChange = this.onChange;
            final boolean isEditable = this.isEditable;
            final boolean isEnabled = this.isEnabled;
            Object remembered = composer.rememberedValue();
            // Rebuild the click handler only when an input changed
            if (inputsChanged || remembered == SlotMarker.empty) {
                // The action is created when the slot holds SlotMarker.empty, as on first
                // composition, or after a compared input changed.
                onClick = new ResetAndDismissAction(index, expense, nameState, amountState, dateState, categoryState, frequencyState, noteState, errorState, focusState, validState, loadingState, savedState, maxLength, amount, onChange, isEditable, isEnabled);
                // Storing the action means a pass with unchanged inputs takes the else branch and
                // reuses it.
                composer.updateRememberedValue(onClick);
            } else {
                onClick = remembered;
            }
            Action action = (Action) onClick;
            Spacing spacing = ButtonStyles.defaultSpacing;
            // ButtonStyles.colors gets the primary theme color and 0L for the other three colors,
            // and the remembered action becomes the button's click handler.
            ActionButton.render(action, null, false, null, ButtonStyles.colors(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14), null, null, null, ButtonContents.rowContent, composer, 805306368, 494);
        } else {
            // A skipped pass builds no action and renders no button.
            composer.skipToGroupEnd();
        }
        return Done.INSTANCE;
    }
}

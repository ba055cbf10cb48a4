/*
 * Renders one of fifteen small composable blocks, chosen by kind, all reading or writing the one
 * ObservableState captured at construction. Each branch first asks shouldCompose using the low
 * bits of the changed word and calls skipToGroupEnd when told not to draw. Branches with a click
 * or edit handler build it only while the remembered slot still holds EMPTY. Kinds 0, 1 and 4
 * write a Boolean. Kinds 2, 3 and 12 and the default branch read the state as a String. Kind 6,
 * which kind 5 nests, needs a Boolean that is not null.
 */
package app.ui.finance;

import app.dispatch2.ModifierFactory;
import app.expense.dialog.CalendarKt;
import app.expenses.StateUpdateFunction;
import app.functions.Hashes;
import app.lock.LockStateLambda;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonComposable;
import app.ui.compose.DropdownDefaults;
import app.ui.compose.IconView;
import app.ui.compose.InputField;
import composables.LambdaFactory;
import core.UnitResult;
import expenses.ui.ComponentTokens;
import iconset.IconSet;
import icons.StateIcons;
import kotlin.jvm.functions.Function1;
import lambdas.Action;
import lambdas.SuspendFunction2;
import modifier.ModifierCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ObservableState;
import runtime.UiComposer;
import shapes.Dimens;
import strings.TextJoin;
import text.KeyboardConfig;
import textops.Trimming;
import vector.VectorIcon;

public final class ScreenSectionsLambda implements SuspendFunction2 {
    public final int kind;
    /**
     * Shared by every branch and by the handlers they remember. Its run-time type must suit the
     * branch that kind selects.
     */
    public final ObservableState state;

    /**
     * The int becomes kind. Values 0 to 13 pick their own branch, and any other value takes the
     * default branch.
     */
    public ScreenSectionsLambda(ObservableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        // EMPTY is the marker every branch compares remembered values against by identity.
        ComposerEmpty empty = ComposerEmpty2.EMPTY;
        ObservableState mutableState = this.state;
        switch (i) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Example: changed 2 passes 0 and false to shouldCompose, and changed 1 passes 1
                // and true. The same test opens every branch below.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    // No input is compared, only whether the slot is EMPTY, so once a handler is
                    // stored it is reused on every later pass through this branch.
                    if (remembered == empty) {
                        // StateAssignLambda kind 10 writes FALSE into the state when the text
                        // button is pressed.
                        Object stateAssignLambda = new StateAssignLambda(mutableState, 10);
                        composer.updateRememberedValue(stateAssignLambda);
                        remembered = stateAssignLambda;
                    }
                    // The button label is contentSlotI; the other optional arguments are left null
                    // or false.
                    ActionButton.text((Action) remembered, null, false, null, null, null, ComposableSingletons.contentSlotI, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Builds a row with the support icon, the success tint and the focus color,
                    // titled "Ayuda y soporte" with an empty second text. The icon is fetched on
                    // each pass through this branch and is not remembered.
                    VectorIcon icon = Hashes.supportIcon();
                    long tint = ComponentTokens.successTint;
                    long focus = ComponentTokens.focusColor;
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Kind 14 writes TRUE, so pressing the row sets the state to true.
                        Object stateAssignLambda = new StateAssignLambda(mutableState, 14);
                        composer.updateRememberedValue(stateAssignLambda);
                        remembered = stateAssignLambda;
                    }
                    FinanceScreens.IconTitleRow(icon, tint, focus, "Ayuda y soporte", "", (Action) remembered, null, composer, 224256, 64);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 2: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // StateUpdateFunction kind 1 receives each edit from the field; branch 3
                        // uses kind 2 on the same state.
                        Object update = new StateUpdateFunction(mutableState, 1);
                        composer.updateRememberedValue(update);
                        remembered = update;
                    }
                    // The field shows the state's current value, which must be a String here. It
                    // fills the width, uses Dimens.rounded(12) and the KeyboardConfig built here,
                    // with content slots N and O.
                    InputField.render((String) mutableState.getValue(), (Function1) remembered, ModifierFactory.fillWidth(ModifierCompanion.INSTANCE, 1.0f), false, false, null, ComposableSingletons.contentSlotN, null, null, null, ComposableSingletons.contentSlotO, null, false, null, new KeyboardConfig(0, 9, 0, 123), null, true, 0, 0, Dimens.rounded(12), null, composer, 1573296, 12779526, 6126520);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        Object update = new StateUpdateFunction(mutableState, 2);
                        composer.updateRememberedValue(update);
                        remembered = update;
                    }
                    // Unlike branch 2, this field has no KeyboardConfig and only one content slot,
                    // S, and its trailing ints differ.
                    InputField.render((String) mutableState.getValue(), (Function1) remembered, ModifierFactory.fillWidth(ModifierCompanion.INSTANCE, 1.0f), false, false, null, ComposableSingletons.contentSlotS, null, null, null, null, null, false, null, null, null, true, 0, 0, Dimens.rounded(12), null, composer, 1573296, 12582912, 6160312);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Kind 13 writes FALSE, the same effect as kind 10 in branch 0, with label
                        // slot W.
                        Object stateAssignLambda = new StateAssignLambda(mutableState, 13);
                        composer.updateRememberedValue(stateAssignLambda);
                        remembered = stateAssignLambda;
                    }
                    ActionButton.text((Action) remembered, null, false, null, null, null, ComposableSingletons.contentSlotW, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // The button's click runs LockStateLambda kind 7 on the same state.
                        Object lockStateLambda = new LockStateLambda(mutableState, 7);
                        composer.updateRememberedValue(lockStateLambda);
                        remembered = lockStateLambda;
                    }
                    // The icon content is branch 6 of a new ScreenSectionsLambda over the same
                    // state, passed to LambdaFactory.create with a fixed key and the composer. The
                    // button's handler and its icon therefore read one shared state.
                    ActionButton.icon((Action) remembered, null, false, null, null, LambdaFactory.create(391228342, new ScreenSectionsLambda(mutableState, 6), composer), composer, 1572870, 62);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Unboxing means a null state throws here. TRUE shows activeIcon and FALSE
                    // shows inactiveIcon.
                    IconView.draw(((Boolean) mutableState.getValue()).booleanValue() ? StateIcons.activeIcon() : IconSet.inactiveIcon(), null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Branches 7, 10, 11 and 13 are alike text buttons. They pair with
                        // LockStateLambda kinds 11, 10, 9 and 8 and label slots T, Q, C and F, so
                        // the handler kinds do not follow the branch numbers.
                        Object lockStateLambda = new LockStateLambda(mutableState, 11);
                        composer.updateRememberedValue(lockStateLambda);
                        remembered = lockStateLambda;
                    }
                    // Label slots for these buttons come from CalendarKt rather than
                    // ComposableSingletons.
                    ActionButton.text((Action) remembered, null, false, null, null, null, CalendarKt.SlotT, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 8: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The Boolean is cast, not unboxed, so a null state reaches trailingIcon as
                    // null instead of throwing here.
                    DropdownDefaults.INSTANCE.trailingIcon((Boolean) mutableState.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Identical to branch 8; both kinds draw the same trailing icon from the
                    // state.
                    DropdownDefaults.INSTANCE.trailingIcon((Boolean) mutableState.getValue(), null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 10: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Same shape as branch 7; only handler kind 10 and slot Q differ.
                        Object lockStateLambda = new LockStateLambda(mutableState, 10);
                        composer.updateRememberedValue(lockStateLambda);
                        remembered = lockStateLambda;
                    }
                    ActionButton.text((Action) remembered, null, false, null, null, null, CalendarKt.SlotQ, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Handler kind 9 with slot Q's neighbour C; otherwise as branch 7.
                        Object lockStateLambda = new LockStateLambda(mutableState, 9);
                        composer.updateRememberedValue(lockStateLambda);
                        remembered = lockStateLambda;
                    }
                    ActionButton.text((Action) remembered, null, false, null, null, null, CalendarKt.SlotC, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 12: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The state's text passes through Trimming.trim and is placed between the
                    // quotes of a prompt. The prompt asks whether to save anyway as a new,
                    // separate fixed expense under that name.
                    ButtonComposable.show(TextJoin.concat("Ya tienes un gasto fijo llamado \"", Trimming.trim((String) mutableState.getValue()).toString(), "\". ¿Guardar de todas formas como uno nuevo y separado?"), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 13: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Handler kind 8 with slot F; otherwise as branch 7.
                        Object lockStateLambda = new LockStateLambda(mutableState, 8);
                        composer.updateRememberedValue(lockStateLambda);
                        remembered = lockStateLambda;
                    }
                    ActionButton.text((Action) remembered, null, false, null, null, null, CalendarKt.SlotF, composer, 805306374, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The default covers kind 14 and any other value. It shows the same prompt as
                    // branch 12, but asks to add rather than save.
                    ButtonComposable.show(TextJoin.concat("Ya tienes un gasto fijo llamado \"", Trimming.trim((String) mutableState.getValue()).toString(), "\". ¿Agregar de todas formas como uno nuevo y separado?"), null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return UnitResult.INSTANCE;
    }
}

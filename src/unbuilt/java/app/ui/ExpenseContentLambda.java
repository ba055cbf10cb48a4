/*
 * Runs one of many callbacks, chosen by a number fixed at construction, against one shared state
 * holder. Cases 0 to 2 take two Bounds and write a packed long, wrapped in a ColorValue, into the
 * holder: the overlap midpoint fraction for case 0 and a Geometry.distance for cases 1 and 2. The
 * other cases take a composer and change flags and emit UI from the holder's value: visibility
 * icons, buttons whose content is another instance of this class with a different number, bound
 * text fields, a radio list bound to an int, and a history header. Each composable case either
 * emits its content or tells the composer to skip its group. The caller must pair each number with
 * a holder whose value has the type that case casts to.
 */
package app.ui;

import app.actions.IntStateSetter;
import app.actions.ThemeConstants;
import app.entries.summary.ExpenseComponents;
import app.expenses.CompleteHistoryUiState;
import app.expenses.ProductScreensKt;
import app.expenses.StateUpdateFunction;
import fallback.FallbackIcons;
import app.ui.finance.ComposableSingletons;
import app.ui.finance.StateAssignLambda;
import app.ui.finance.StateResetAction;
import fonts.TextWeight;
import functions.Action;
import functions.SuspendFunction2;
import app.ui.screens.ModifierExtensions;
import graphics.ColorConstants;
import graphics.ColorUtils;
import graphics.ColorValue;
import history.StateToggle;
import icons.AppIcons;
import keyboard.KeyboardSettings;
import lambdas.ComposableLambda2;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;
import layout.LayoutArrangement;
import app.dispatch2.ModifierFactory;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.RowLayout;
import layout.RowMeasurePolicy;
import app.ui.compose.ActionButton;
import app.ui.compose.ButtonComposable;
import material.Geometry;
import app.ui.compose.IconView;
import material.InputField;
import material.RadioChoice;
import material.SwitchIcon;
import node.ApplierFn;
import node.ComposeNodeConstants;
import app.home2.NotificationSettingsKt;
import records.RecordComponents;
import runtime.ComposerDefaults;
import runtime.ComposerUtils;
import runtime.GroupComposer;
import runtime.LocalsMap;
import runtime.StateHolder;
import stdlib.InAmountItem;
import stdlib.UnitValue;
import app.summary.StateSetter;
import app.summary.StateSetterLambda;
import text.TextUnits;
import expenses.ui.ComponentTokens;
import tree.NodeApplier;
import ui.AlignmentCompanion;
import ui.BaseModifier;
import ui.ComposedModifier;
import ui.ModifierChain;
import ui.VerticalAlignment;
import unit.Bounds;
import vector.VectorIcon;
import visibility.VisibilityIcons;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One class serves many lambdas; $switch_field picks which body invoke runs, and every body reads
 * or writes the same state holder. Cases 0 to 2 take two Bounds. All other cases take a composer
 * and an int of change flags.
 */
public final class ExpenseContentLambda implements SuspendFunction2 {
    /**
     * Selects the body invoke runs. Values 0 through 28 have their own case, and any other value
     * runs the default text button. Cases 5, 6, 8, 11, 12 and 19 to 22 build nested instances with
     * fixed numbers here (3, 4, 7, 10, 9, 26, 27, 25, 24), so those numbers must keep their
     * current meaning.
     */
    public final int $switch_field;
    /**
     * The holder's value type depends on the case. It is read as Boolean in 3, 4, 7, 9, 10 and 23
     * to 27, as String in 14 and 18, as Number in 16 and as CompleteHistoryUiState in 17. Cases 0
     * to 2 only write a ColorValue. Cases 5, 6, 8, 11, 12, 13, 15, 19 to 22 and the default only
     * pass it to actions or nested instances. A holder of another type makes the cast in invoke
     * throw ClassCastException.
     */
    public final StateHolder $viewModel$delegate;

    /**
     * Both fields are final, so an instance keeps one behaviour and one holder for its whole life.
     * The holder comes first and the selector second, which is the reverse of the field order.
     */
    public ExpenseContentLambda(StateHolder mutableState, int i) {
        this.$switch_field = i;
        this.$viewModel$delegate = mutableState;
    }

    /**
     * The arguments are untyped, so each case casts them: two Bounds for 0 to 2, and a
     * GroupComposer and an Integer elsewhere. Passing the other pair throws ClassCastException,
     * and a null second argument to a composable case throws NullPointerException when it is
     * unboxed. Every case returns UnitValue.INSTANCE except 28, which returns whatever its
     * delegate returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because the field is final, the nested instances created below get this same holder, so
        // a button's icon and its action always refer to one state.
        StateHolder stateHolder = this.$viewModel$delegate;
        switch (this.$switch_field) {
            // For each axis, finds where the middle of the overlap between the two boxes falls
            // inside the second box, as a fraction, and then stores the pair.
            case 0: {
                // The fractions are measured relative to the second argument, so swapping the two
                // arguments changes the result.
                Bounds own = (Bounds) obj;
                Bounds anchor = (Bounds) obj2;
                final float f3 = FloatDefaults.DEFAULT;
                // Relative position of the overlap midpoint inside the anchor, per axis
                float f;
                // No horizontal overlap with the anchor lying to the right gives 0; the anchor
                // lying wholly to the left gives 1. Touching edges count as no overlap, because
                // both tests use strict or non-strict comparisons that exclude equality on the
                // overlapping side.
                if (!(anchor.left < own.right)) {
                    // Touching example: with own 10..30 and anchor 30..60, the test 30 < 30 fails,
                    // so the horizontal fraction is 0.
                    f = 0.0f;
                } else if (anchor.right <= own.left) {
                    // With own 50..80 and anchor 10..50, the first test 10 < 80 holds and then 50
                    // <= 50 holds, so the fraction is 1.
                    f = 1.0f;
                } else if (anchor.width() != 0) {
                    int max = Math.max(own.left, anchor.left);
                    // Midpoint of the horizontal overlap, measured from the anchor's left edge and
                    // divided by its width. Example: own 10..30, anchor 20..60 gives overlap
                    // 20..30, midpoint 25, so (25 - 20) / 40 = 0.125. The sum and halving are done
                    // in int, so an odd sum is truncated before the division.
                    f = (float) ((Math.min(own.right, anchor.right) + max) / 2 - anchor.left) / anchor.width();
                } else {
                    // This branch is reached only when the spans overlap but the anchor has zero
                    // width, meaning its single x lies strictly inside own. It gives 0 instead of
                    // a float division by zero, which would produce NaN or infinity rather than
                    // throw.
                    f = 0.0f;
                }
                float f2;
                // Same rule on the vertical axis: no overlap with the anchor below gives 0, the
                // anchor wholly above gives 1.
                if (!(anchor.top < own.bottom)) {
                    f2 = 0.0f;
                } else if (anchor.bottom <= own.top) {
                    f2 = 1.0f;
                } else if (anchor.height() != 0) {
                    int max = Math.max(own.top, anchor.top);
                    // Example: own top 0..50, anchor 40..80 gives overlap 40..50, midpoint 45, so
                    // (45 - 40) / 40 = 0.125. As on the horizontal axis, the halving truncates in
                    // int.
                    f2 = (float) ((Math.min(own.bottom, anchor.bottom) + max) / 2 - anchor.top) / anchor.height();
                } else {
                    // A zero-height anchor inside own's vertical span lands here and gives 0, for
                    // the same reason as on the horizontal axis.
                    f2 = 0.0f;
                }
                // The two fractions, each in 0..1, are packed into a single long before being
                // stored in the state.
                long jM5427of2 = ColorConstants.of(f, f2);
                // The packed pair is wrapped in a ColorValue and replaces whatever the holder held
                // before. The caller gets back only UnitValue.INSTANCE.
                stateHolder.setValue(new ColorValue(jM5427of2));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Writes the long that Geometry.distance computes for the two boxes, in the same
                // ColorValue wrapper as case 0, so readers of the holder get both kinds of result
                // in one form.
                long jDistance = Geometry.distance((Bounds) obj, (Bounds) obj2);
                stateHolder.setValue(new ColorValue(jDistance));
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Same body as case 1, so both numbers store the Geometry.distance result.
                long jDistance = Geometry.distance((Bounds) obj, (Bounds) obj2);
                stateHolder.setValue(new ColorValue(jDistance));
                return UnitValue.INSTANCE;
            }
            case 3: {
                GroupComposer composer = (GroupComposer) obj;
                // Composable cases use their two arguments only to decide whether to run.
                // Everything they display comes from the holder field.
                int intValue = (Integer) obj2;
                // Bit 0 and the low two bits of the flags decide whether this group must run
                // again. When it need not, the composer skips to the group end so the slot table
                // stays aligned.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // True shows visibilityOff and false shows shown. Unboxing throws
                    // NullPointerException if the holder holds null.
                    VectorIcon icon = ((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibilityOff() : VisibilityIcons.shown();
                    // Cases 3, 4, 7, 9 and 10 make the same tint call, so all the visibility icons
                    // share one tint.
                    long tint = ColorUtils.copy(0.5f, 14, ColorUtils.white);
                    // The description here is null, unlike cases 7, 9 and 10, so this size-18 icon
                    // has no text label.
                    IconView.icon(icon, null, ModifierFactory.size(BaseModifier.INSTANCE, 18), tint, composer, 3504, 0);
                } else {
                    // The slots this group wrote before are kept as they are, so the icon already
                    // shown stays unchanged until the flags call for a run.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Same body as case 3. Case 6 uses it as its button content.
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VectorIcon icon = ((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibilityOff() : VisibilityIcons.shown();
                    long tint = ColorUtils.copy(0.5f, 14, ColorUtils.white);
                    IconView.icon(icon, null, ModifierFactory.size(BaseModifier.INSTANCE, 18), tint, composer, 3504, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The click action is created once and kept in the composer's slot, so every
                    // recomposition hands the button the same instance. It depends only on the
                    // state holder, which is why no changed() check guards it.
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // Cases 5, 6, 8, 11 and 12 differ only in this action number (13, 14, 15,
                        // 17, 16) and in the icon case they nest (3, 4, 7, 10, 9). Each button is
                        // size 28 around a size-18 icon.
                        objRememberedValue = new StateSetterLambda(stateHolder, 13);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The content lambda is built from case 3 of this same class, so the icon
                    // inside the button reads the same state that the action changes.
                    ActionButton.primary((Action) objRememberedValue, ModifierFactory.size(BaseModifier.INSTANCE, 28), false, null, null,
                            ComposableLambda2.composableLambda(-724541691, new ExpenseContentLambda(stateHolder, 3), composer), composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateSetterLambda(stateHolder, 14);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The content nests case 4, which draws the same unlabelled icon as case 3
                    // from this same holder.
                    ActionButton.primary((Action) objRememberedValue, ModifierFactory.size(BaseModifier.INSTANCE, 28), false, null, null,
                            ComposableLambda2.composableLambda(1416492540, new ExpenseContentLambda(stateHolder, 4), composer), composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same icon choice as case 3. What this case adds is the label chosen on the
                    // next line.
                    VectorIcon icon = ((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibilityOff() : VisibilityIcons.shown();
                    // The description text switches with the same boolean as the icon, so the icon
                    // and its accessible label always agree.
                    String str = ((Boolean) stateHolder.getValue()).booleanValue() ? "Ocultar" : "Mostrar";
                    long tint = ColorUtils.copy(0.5f, 14, ColorUtils.white);
                    // The label is passed where cases 3 and 4 pass null, so this icon carries a
                    // description that flips with the state.
                    IconView.icon(icon, str, ModifierFactory.size(BaseModifier.INSTANCE, 18), tint, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateSetterLambda(stateHolder, 15);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The content nests case 7, the labelled icon, so this button's icon changes
                    // together with its label.
                    ActionButton.primary((Action) objRememberedValue, ModifierFactory.size(BaseModifier.INSTANCE, 28), false, null, null,
                            ComposableLambda2.composableLambda(385512737, new ExpenseContentLambda(stateHolder, 7), composer), composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same body as case 7. Case 12 nests it.
                    VectorIcon icon = ((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibilityOff() : VisibilityIcons.shown();
                    String str = ((Boolean) stateHolder.getValue()).booleanValue() ? "Ocultar" : "Mostrar";
                    long tint = ColorUtils.copy(0.5f, 14, ColorUtils.white);
                    IconView.icon(icon, str, ModifierFactory.size(BaseModifier.INSTANCE, 18), tint, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    VectorIcon icon = ((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibilityOff() : VisibilityIcons.shown();
                    // The condition is negated here compared with cases 7 and 9, but it produces
                    // the same mapping: true gives "Ocultar", false gives "Mostrar".
                    String str = !((Boolean) stateHolder.getValue()).booleanValue() ? "Mostrar" : "Ocultar";
                    long tint = ColorUtils.copy(0.5f, 14, ColorUtils.white);
                    // Same call as case 9, so cases 7, 9 and 10 all draw identical icons for the
                    // same state.
                    IconView.icon(icon, str, ModifierFactory.size(BaseModifier.INSTANCE, 18), tint, composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateSetterLambda(stateHolder, 17);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The content nests case 10, whose label logic is written negated but gives
                    // the same result as case 9's.
                    ActionButton.primary((Action) objRememberedValue, ModifierFactory.size(BaseModifier.INSTANCE, 28), false, null, null,
                            ComposableLambda2.composableLambda(1610224702, new ExpenseContentLambda(stateHolder, 10), composer), composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateSetterLambda(stateHolder, 16);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // The content nests case 9, so the output matches case 8's button apart from
                    // the action number.
                    ActionButton.primary((Action) objRememberedValue, ModifierFactory.size(BaseModifier.INSTANCE, 28), false, null, null,
                            ComposableLambda2.composableLambda(786413887, new ExpenseContentLambda(stateHolder, 9), composer), composer, 1572918, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // The holder reaches this button only through the cached StateSetterLambda
                        // built with 21. The content is the fixed DeleteButtonLambda, so nothing
                        // drawn here depends on the state.
                        objRememberedValue = new StateSetterLambda(stateHolder, 21);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Uses the text variant of ActionButton rather than primary, as cases 15 and
                    // the default do.
                    ActionButton.text((Action) objRememberedValue, null, false, null, null, null, ExpenseComponents.DeleteButtonLambda, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The field shows the holder's current String. The cached StateSetter built
                    // with 15 is the only path in this code by which typed text reaches the
                    // holder. A non-String value throws ClassCastException.
                    String str3 = (String) stateHolder.getValue();
                    // The keyboard options and the full-width modifier are rebuilt on every run,
                    // while the change callback is kept in the slot.
                    KeyboardSettings keyboardOptions = new KeyboardSettings(0, 3, 0, 123);
                    ModifierChain modifierFill = ModifierFactory.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateSetter(stateHolder, 15);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    InputField.input(str3, (Function1) objRememberedValue, modifierFill, false, false, null, ThemeConstants.Style17, null, null, null, null, null,
                            false, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // The cached action is a StateToggle built with 2, and the content is the
                        // fixed RecordComponents.buttonContent, so the button looks the same in
                        // every state.
                        objRememberedValue = new StateToggle(stateHolder, 2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.text((Action) objRememberedValue, null, false, null, null, null, RecordComponents.buttonContent, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                // These are the same two tests every other composable case writes inline, held
                // here in locals.
                boolean shouldCompose = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                NodeApplier applier = composer.applier;
                if (composer.shouldExecute(skipBit, shouldCompose)) {
                    // The outer column stacks the option rows from the top and centres them
                    // horizontally.
                    ColumnMeasurePolicy measurePolicyColumn = ColumnLayout.column(LayoutArrangement.top, AlignmentCompanion.centerHorizontally, composer, 0);
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ModifierChain modifierMaterialize = ComposedModifier.materialize(composer, BaseModifier.INSTANCE);
                    // The values the node setters need are all gathered before startNode, so none
                    // of them is read from inside the new node's group.
                    ApplierFn constructor = ComposeNodeConstants.constructor;
                    // The node is opened before the setters are applied. It is created on the
                    // first composition and reused afterwards, and the setters that follow must
                    // run in exactly this order inside the node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, measurePolicyColumn, ComposeNodeConstants.setMeasurePolicy);
                    ComposerUtils.set(composer, currentCompositionLocalMap, ComposeNodeConstants.setLocalMap);
                    ComposerUtils.set(composer, iHashCode, ComposeNodeConstants.setHash);
                    ComposerUtils.setNoArgs(composer, ComposeNodeConstants.init);
                    ComposerUtils.set(composer, modifierMaterialize, ComposeNodeConstants.setModifier);
                    // A replace group wraps the loop so the number of rows can change between
                    // compositions without breaking the slot positions of what follows.
                    composer.startReplaceGroup(974857755);
                    // One radio row per day option
                    for (InAmountItem item : (List<InAmountItem>) NotificationSettingsKt.dayOptions) {
                        // Each option's index is read as a Number and its label as a String, and
                        // any other element type throws ClassCastException. The index is compared
                        // with the holder's int to decide selection, so two options that share an
                        // index would both show as selected.
                        int iIntValue = ((Number) item.index).intValue();
                        String str5 = (String) item.name;
                        ModifierChain modifierFill = ModifierFactory.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                        // The cached click action captures the option's index, so it is rebuilt
                        // whenever that index differs from the one stored in this slot. Without
                        // the check, a row could keep selecting an older option.
                        boolean zChanged = composer.changed(iIntValue);
                        Object objRememberedValue = composer.rememberedValue();
                        // Example: on the first composition the slot is EMPTY, so a setter for
                        // index 0 is built and stored. On the next composition with index 0,
                        // changed is false and the slot is filled, so the stored setter is reused.
                        if (zChanged || objRememberedValue == ComposerDefaults.EMPTY) {
                            objRememberedValue = new IntStateSetter(iIntValue, stateHolder, 1);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        // The full-width row gets the cached click action first, and padding is
                        // then added around it.
                        ModifierChain modifierPadding = PaddingModifiers.padding(
                                ModifierExtensions.clickable(modifierFill, false, null, null, (Action) objRememberedValue, 15), 0.0f, 4, 1);
                        VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                        // Children of the row start at the leading edge and are centred
                        // vertically, so the radio, spacer and label share one line.
                        RowMeasurePolicy measurePolicyRow = RowLayout.row(LayoutArrangement.start, centerVertically, composer, 48);
                        int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
                        ModifierChain modifierMaterialize2 = ComposedModifier.materialize(composer, modifierPadding);
                        ApplierFn constructor2 = ComposeNodeConstants.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor2);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, measurePolicyRow, ComposeNodeConstants.setMeasurePolicy);
                        ComposerUtils.set(composer, currentCompositionLocalMap2, ComposeNodeConstants.setLocalMap);
                        ComposerUtils.set(composer, iHashCode2, ComposeNodeConstants.setHash);
                        ComposerUtils.setNoArgs(composer, ComposeNodeConstants.init);
                        ComposerUtils.set(composer, modifierMaterialize2, ComposeNodeConstants.setModifier);
                        // A row is shown as selected only when the stored int equals this option's
                        // index. If no option matches, no row is selected.
                        boolean selected = ((Number) stateHolder.getValue()).intValue() == iIntValue;
                        // The radio button gets its own action, cached under the same index check
                        // as the row click, so both the row and the radio change the selection.
                        boolean zChanged2 = composer.changed(iIntValue);
                        Object objRememberedValue2 = composer.rememberedValue();
                        // IntStateSetter gets 2 here and 1 for the row click, so the two actions
                        // are separate objects kept in separate slots.
                        if (zChanged2 || objRememberedValue2 == ComposerDefaults.EMPTY) {
                            objRememberedValue2 = new IntStateSetter(iIntValue, stateHolder, 2);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        // Example: if the holder holds 2 and the options have indexes 0, 1 and 2,
                        // only the third row's radio gets selected set to true.
                        RadioChoice.radio(selected, (Action) objRememberedValue2, null, false, null, composer, 0);
                        // An 8-wide spacer keeps the label apart from the radio.
                        PaddingModifiers.spacer(composer, ModifierFactory.width(BaseModifier.INSTANCE, 8));
                        // The label is the option's name at 14 sp. Its arguments do not involve
                        // the holder, so only the radio reflects the selection.
                        ButtonComposable.button(str5, null, 0L, null, TextUnits.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 24576, 0, 262126);
                        // Closes the row node. The endGroup calls after the loop close the replace
                        // group first and then the column node, and that order must mirror the
                        // opening calls.
                        composer.endGroup(true);
                    }
                    // With an empty option list the loop runs zero times, but the replace group is
                    // still opened and closed, so the column is emitted with no rows.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // This opens the node in the same order as case 16's column, but with no loop
                    // inside.
                    ColumnMeasurePolicy measurePolicyColumn = ColumnLayout.column(LayoutArrangement.top, AlignmentCompanion.centerHorizontally, composer, 0);
                    int iHashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    ModifierChain modifierMaterialize = ComposedModifier.materialize(composer, BaseModifier.INSTANCE);
                    ApplierFn constructor = ComposeNodeConstants.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, measurePolicyColumn, ComposeNodeConstants.setMeasurePolicy);
                    ComposerUtils.set(composer, currentCompositionLocalMap, ComposeNodeConstants.setLocalMap);
                    ComposerUtils.set(composer, iHashCode, ComposeNodeConstants.setHash);
                    ComposerUtils.setNoArgs(composer, ComposeNodeConstants.init);
                    ComposerUtils.set(composer, modifierMaterialize, ComposeNodeConstants.setModifier);
                    long titleSize = TextUnits.sp(19);
                    TextWeight titleWeight = TextWeight.strong;
                    // The title is at 19 sp, strong weight and selectedColor. It is always shown,
                    // whatever the state holds.
                    ButtonComposable.button("Completar historial", null, ComponentTokens.selectedColor, null, titleSize, null, titleWeight, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 1597830, 0, 262058);
                    // The summary line is only emitted when there are expenses. With no selection
                    // it shows the expense count; otherwise it shows how many are selected. Each
                    // branch starts a replace group with its own key, and both are closed by the
                    // single endGroup that follows.
                    if (!((CompleteHistoryUiState) stateHolder.getValue()).expenses.isEmpty()) {
                        // Example: three expenses and no selected ids show "3 gastos sin
                        // producto", and two selected ids show "2 seleccionados". With no expenses
                        // only the title remains, even if ids are selected.
                        composer.startReplaceGroup(106180300);
                        // This reads the state holder several times. Each read sees the current
                        // value, so the count and the emptiness test come from the same state only
                        // as long as nothing changes it during composition.
                        String summary = ((CompleteHistoryUiState) stateHolder.getValue()).selectedIds.isEmpty()
                                ? ((CompleteHistoryUiState) stateHolder.getValue()).expenses.size() + " gastos sin producto"
                                : ((CompleteHistoryUiState) stateHolder.getValue()).selectedIds.size() + " seleccionados";
                        // The summary uses 12 sp and badgeColor, so it is smaller than the title.
                        long summarySize = TextUnits.sp(12);
                        ButtonComposable.button(summary, null, ComponentTokens.badgeColor, null, summarySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 24960, 0, 262122);
                    } else {
                        // The empty branch still opens a group, with a different key, so the
                        // endGroup below always has a group to close.
                        composer.startReplaceGroup(101823994);
                    }
                    composer.endGroup(false);
                    // Closes the column node opened before the title.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same binding as case 14, but without keyboard options or a style, and with
                    // ProductScreensKt.emptyStateLambda passed to the field. A non-String value
                    // throws ClassCastException.
                    String str4 = (String) stateHolder.getValue();
                    ModifierChain modifierFill = ModifierFactory.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // The update function is kept once per slot, the same way the button
                        // actions are, so the text field does not receive a new callback on each
                        // recomposition.
                        objRememberedValue = new StateUpdateFunction(stateHolder, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    InputField.input(str4, (Function1) objRememberedValue, modifierFill, false, false, null, null, ProductScreensKt.emptyStateLambda, null, null, null, null,
                            false, null, null, null, true, 0, 0, null, null, composer, 12583344, 12582912, 8257400);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // Case 19 pairs StateAssignLambda 29 with icon case 26, case 21 pairs 28
                        // with 25, and case 22 pairs 27 with 24. Unlike cases 5 to 12, these
                        // buttons get no size modifier.
                        objRememberedValue = new StateAssignLambda(stateHolder, 29);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    // Each of these buttons pairs an action with an icon lambda from cases 24 to
                    // 27. All of them show visibility when the boolean is true and a fallback icon
                    // otherwise.
                    ActionButton.primary((Action) objRememberedValue, null, false, null, null,
                            ComposableLambda2.composableLambda(-151902190, new ExpenseContentLambda(stateHolder, 26), composer), composer, 1572870, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // The only case that uses StateResetAction. Its content is icon case 27.
                        objRememberedValue = new StateResetAction(stateHolder, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.primary((Action) objRememberedValue, null, false, null, null,
                            ComposableLambda2.composableLambda(-1167909716, new ExpenseContentLambda(stateHolder, 27), composer), composer, 1572870, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateAssignLambda(stateHolder, 28);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.primary((Action) objRememberedValue, null, false, null, null,
                            ComposableLambda2.composableLambda(1862457045, new ExpenseContentLambda(stateHolder, 25), composer), composer, 1572870, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        objRememberedValue = new StateAssignLambda(stateHolder, 27);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.primary((Action) objRememberedValue, null, false, null, null,
                            ComposableLambda2.composableLambda(-1138091404, new ExpenseContentLambda(stateHolder, 24), composer), composer, 1572870, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The Boolean is passed boxed, so this line performs no unboxing of the
                    // holder's value.
                    SwitchIcon.INSTANCE.draw((Boolean) stateHolder.getValue(), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // True shows the visibility icon and false shows FallbackIcons.fallbackIcon,
                    // tinted badgeColor, with no label and no modifier. Cases 25 to 27 repeat this
                    // body.
                    IconView.icon(((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibility() : FallbackIcons.fallbackIcon(), null, null,
                            ComponentTokens.badgeColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same body as case 24. Case 21 nests it.
                    IconView.icon(((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibility() : FallbackIcons.fallbackIcon(), null, null,
                            ComponentTokens.badgeColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same body as case 24. Case 19 nests it.
                    IconView.icon(((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibility() : FallbackIcons.fallbackIcon(), null, null,
                            ComponentTokens.badgeColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same body as case 24. Case 20 nests it.
                    IconView.icon(((Boolean) stateHolder.getValue()).booleanValue() ? AppIcons.visibility() : FallbackIcons.fallbackIcon(), null, null,
                            ComponentTokens.badgeColor, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Every call builds a new DropdownTrailingIcon with this holder and 28, and returns
            // its result instead of UnitValue.INSTANCE.
            case 28:
                // Moved whole into DropdownTrailingIcon.kt, which builds.
                return new DropdownTrailingIcon(stateHolder, 28).invoke(obj, obj2);
            // Every value not handled above lands here, so adding a new case number requires a
            // matching explicit case; otherwise it silently renders this text button.
            default: {
                GroupComposer composer = (GroupComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == ComposerDefaults.EMPTY) {
                        // The cached action is StateAssignLambda 21, and the content is the fixed
                        // ComposableSingletons.contentSlot, drawn as a text button like cases 13
                        // and 15.
                        objRememberedValue = new StateAssignLambda(stateHolder, 21);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    ActionButton.text((Action) objRememberedValue, null, false, null, null, null, ComposableSingletons.contentSlot, composer, 805306374, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

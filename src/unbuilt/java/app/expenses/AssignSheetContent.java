/*
 * Composable content for the sheet that assigns selected expenses, split into two modes chosen by
 * constructor. Mode 0 reads the MutableState as a CompleteHistoryUiState. It draws a transparent
 * surface only while the selection is not empty, and the surface's content is a mode 1 instance
 * built from the same two values. Mode 1 draws a column with a hint text and a full-width button.
 * The button's click calls openAssignSheet on the ProductSelectionViewModel, and its label content
 * gets the MutableState.
 */
package app.expenses;

import app.ui.compose.ColorSet;
import app.ui.compose.TextFieldDefaults;
import app.ui.compose.SurfaceComposable;
import app.ui.compose.ButtonComposable;
import app.ui.compose.ActionButton;

import app.dispatch2.ModifierFactory;

import app.dispatch2.ColumnLayout;
import app.dispatch2.Arrangement;
import app.dispatch2.ColumnMeasurePolicy;
import app.dispatch2.PaddingModifiers;

import core.Unit;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ComposerUtils;
import runtime.ComposerEmpty2;

import java.util.Collection;

import app.sheets.MethodReferenceAction;

import app.auth3.ScreenButtons;
import app.collect.CountLambda;
import melrenia.util.FontFamily;
import expenses.ui.ThemeColors;
import expenses.ui.ComponentTokens;
import functions.Action;
import graphics.Color;
import lambdas.ComposableLambdas;
import modifier.ModifierCompanion;
import modifier.AlignmentCompanion;
import modifier.ComposedModifier;
import modifier.Modifier;
import node.ComposeNodeHelper;
import node.ComposeNodeConstants;
import shape.RoundedShape;
import shape.Shapes;

public final class AssignSheetContent implements functions.SuspendFunction2 {
    public final int kind;
    /**
     * Holds a MutableState, not a view model; mode 0 reads its value as CompleteHistoryUiState,
     * and mode 1 hands it to the button content.
     */
    public final MutableState viewModel;
    public final ProductSelectionViewModel onAssign;

    /**
     * The argument order (onAssign first) selects this overload, which sets kind 1, the sheet
     * body.
     */
    public AssignSheetContent(ProductSelectionViewModel onAssign, MutableState viewModel) {
        this.kind = 1;
        this.onAssign = onAssign;
        this.viewModel = viewModel;
    }

    /**
     * The argument order (state first) selects this overload, which sets kind 0, the outer wrapper
     * that decides whether the sheet shows.
     */
    public AssignSheetContent(MutableState viewModel, ProductSelectionViewModel onAssign) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.onAssign = onAssign;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int value = (Integer) o1;
                // When the low two bits of the flags are 2, the second argument is false and the
                // composer may skip; the else branch then jumps to the group's end and keeps the
                // earlier output.
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    // Reading the state's value during composition makes this group recompose when
                    // the selection changes; an empty selection draws nothing.
                    if (!((Collection) ((CompleteHistoryUiState) viewModel.getValue()).selectedIds).isEmpty()) {
                        // Each branch opens a group with its own key so their slots stay apart;
                        // end(false) closes whichever group was opened.
                        composer.startReplaceGroup(747336578);
                        // The surface content is a remembered mode 1 instance built from the same
                        // two values, so the body draws inside a transparent surface.
                        SurfaceComposable.surface(null, null, Color.transparent, 0L, 0.0F, 8, ComposableLambdas.remember(1991657913, new AssignSheetContent(onAssign, viewModel), composer), composer, 12779904, 91);
                    } else {
                        composer.startReplaceGroup(742013599);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int value = (Integer) o1;
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // A full-width column with symmetric padding; children stack from the top and
                    // are centered horizontally.
                    Modifier modifier = PaddingModifiers.paddingSymmetric(ModifierFactory.fillWidth(modifierCompanion, 1.0F), 20, 12);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.centerHorizontally, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap compositionLocals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(composer, modifier);
                    ComposeNodeConstants comp = ComposeNodeHelper.constructor;
                    // Creates a layout node on first composition and reuses the existing one
                    // afterward; end(true) below closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(comp);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy, composition locals, key hash and modifier to the
                    // node before its children are emitted.
                    ComposerUtils.set(composer, columnPolicy, ComposeNodeHelper.setMeasurePolicy);
                    ComposerUtils.set(composer, compositionLocals, ComposeNodeHelper.setLocals);
                    ComposerUtils.set(composer, hashCode, ComposeNodeHelper.setKeyHash);
                    ComposerUtils.updateKeyHash(composer, ComposeNodeHelper.applyKeyHash);
                    ComposerUtils.set(composer, materialized, ComposeNodeHelper.setModifier);
                    long fontSize = FontFamily.sp(11.5);

                    long color = ComponentTokens.hintText;
                    CountLambda styleLambda = new CountLambda(3);
                    // A full-width hint line above the button, padded below and drawn in the hint
                    // text color.
                    ButtonComposable.text(
                        "Solo puedes asignar gastos de la misma categoría a la vez",
                        PaddingModifiers.paddingEdges(ModifierFactory.fillWidth(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 8, 7),
                        color,
                        null,
                        fontSize,
                        null,
                        null,
                        0L, null,
                        styleLambda,
                        0L, 0, false, 0, 0, null, composer, 25014, 0, 261096);
                    ProductSelectionViewModel onAssign = this.onAssign;
                    boolean changed = composer.changedInstance(onAssign);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt only when the onAssign instance changes or
                    // nothing is remembered yet, so recompositions otherwise reuse the same
                    // object.
                    if (changed || rememberedValue == ComposerEmpty2.EMPTY) {
                        rememberedValue = new MethodReferenceAction(0, onAssign, ProductSelectionViewModel.class, "openAssignSheet", "openAssignSheet()V", 0, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Action action = (Action) rememberedValue;
                    Modifier modifier2 = ModifierFactory.fillWidth(modifierCompanion, 1.0F);
                    ColorSet colorSet = TextFieldDefaults.colors(ThemeColors.accent, 0L, 0L, 0L, composer, 14);
                    RoundedShape spacing = Shapes.rounded(14);
                    // A full-width accent button with rounded corners; a click runs
                    // openAssignSheet, and the label content gets the MutableState.
                    ActionButton.button(action, modifier2, false, spacing, colorSet, null, null, null, ComposableLambdas.remember(-299798125, new ScreenButtons(viewModel, 6), composer), composer, 805306416, 484);
                    // Closes the node started by startReusableNode; if this call is left out, the
                    // composer's groups no longer match.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

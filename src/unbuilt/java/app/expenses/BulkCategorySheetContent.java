/*
 * Composable content for the bulk category sheet, split into two modes chosen by constructor. Mode
 * 1 reads the MutableState as a MyProductsUiState. It draws a transparent surface only in
 * selection mode with at least one selected id, and the surface's content is a mode 0 instance
 * built from the same two values. Mode 0 draws a padded, centered box that holds a full-width
 * button. The button's click calls openBulkCategorySheet on the view model, and its label content
 * gets the MutableState.
 */
package app.expenses;

import app.ui.compose.ColorSet;
import app.ui.compose.TextFieldDefaults;
import app.ui.compose.SurfaceComposable;
import app.ui.compose.ActionButton;

import app.dispatch2.ModifierFactory;
import app.dispatch2.BoxMeasure;
import app.dispatch2.PaddingModifiers;

import core.Unit;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.ComposerUtils;
import runtime.ComposerEmpty2;

import java.util.Collection;

import app.sheets.MethodReferenceAction;

import layout.Alignment;

import app.auth3.ScreenButtons;
import expenses.ui.ThemeColors;
import functions.Action;
import graphics.Color;
import lambdas.ComposableLambdas;
import modifier.AlignmentCompanion;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;
import node.ComposeNodeHelper;
import node.ComposeNodeConstants;
import shape.RoundedShape;
import shape.Shapes;

public final class BulkCategorySheetContent implements functions.SuspendFunction2 {
    public final int kind;
    /**
     * A MutableState whose value is read as MyProductsUiState, not a flow.
     */
    public final MutableState stateFlow;
    public final MyProductsViewModel viewModel;

    /**
     * The argument order (state first) selects this overload, which sets kind 1, the outer wrapper
     * that decides whether the sheet shows.
     */
    public BulkCategorySheetContent(MutableState stateFlow, MyProductsViewModel viewModel) {
        this.kind = 1;
        this.stateFlow = stateFlow;
        this.viewModel = viewModel;
    }

    /**
     * The argument order (view model first) selects this overload, which sets kind 0, the button
     * body.
     */
    public BulkCategorySheetContent(MyProductsViewModel viewModel, MutableState stateFlow) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState stateFlow = this.stateFlow;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int value = (Integer) o1;
                // When the low two bits of the flags are 2, the composer may skip and the else
                // branch reuses the earlier output.
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    // A full-width box with 16 padding on every side; its content is centered.
                    Modifier modifier = PaddingModifiers.paddingAll(ModifierFactory.fillWidth(ModifierCompanion.INSTANCE, 1.0F), 16);
                    Alignment alignment = BoxMeasure.boxMeasurePolicy(
                            AlignmentCompanion.center, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap compositionLocals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifier.materialize(composer, modifier);
                    ComposeNodeConstants comp = ComposeNodeHelper.constructor;
                    // Creates the box node on first composition and reuses it afterward; end(true)
                    // below closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(comp);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy, composition locals, key hash and modifier to the
                    // node before its content is emitted.
                    ComposerUtils.set(composer, alignment, ComposeNodeHelper.setMeasurePolicy);
                    ComposerUtils.set(composer, compositionLocals, ComposeNodeHelper.setLocals);
                    ComposerUtils.set(composer, hashCode, ComposeNodeHelper.setKeyHash);
                    ComposerUtils.updateKeyHash(composer, ComposeNodeHelper.applyKeyHash);
                    ComposerUtils.set(composer, materialized, ComposeNodeHelper.setModifier);
                    MyProductsViewModel viewModel = this.viewModel;
                    boolean changed = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt only when the viewModel instance changes or
                    // nothing is remembered yet.
                    if (changed || rememberedValue == ComposerEmpty2.EMPTY) {
                        rememberedValue = new MethodReferenceAction(0, viewModel, MyProductsViewModel.class, "openBulkCategorySheet", "openBulkCategorySheet()V", 0, 7);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Action action = (Action) rememberedValue;
                    Modifier modifier2 = ModifierFactory.fillWidth(ModifierCompanion.INSTANCE, 1.0F);
                    ColorSet colorSet = TextFieldDefaults.colors(ThemeColors.accent, 0L, 0L, 0L, composer, 14);
                    RoundedShape spacing = Shapes.rounded(14);
                    // A full-width accent button with rounded corners; a click runs
                    // openBulkCategorySheet, and the label content gets the MutableState.
                    ActionButton.button(
                            action, modifier2, false, spacing, colorSet,
                            null, null, null,
                            ComposableLambdas.remember(-568036246, new ScreenButtons(stateFlow, 8), composer),
                            composer, 805306416, 484);
                    // Closes the node started by startReusableNode so the composer's groups stay
                    // matched.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) o;
                int value = (Integer) o1;
                if (composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    // Both conditions must hold: selection mode with an empty selection, or a
                    // selection outside selection mode, draws nothing.
                    if (((MyProductsUiState) stateFlow.getValue()).selectionMode
                            && !((Collection) ((MyProductsUiState) stateFlow.getValue()).selectedIds).isEmpty()) {
                        // Each branch opens a group with its own key so their slots stay apart;
                        // end(false) closes whichever group was opened.
                        composer.startReplaceGroup(2089014277);
                        // The surface content is a remembered mode 0 instance built from the same
                        // two values, so the button draws inside a transparent surface.
                        SurfaceComposable.surface(
                                null, null, Color.transparent, 0L, 0.0F, 8,
                                ComposableLambdas.remember(-1550083852, new BulkCategorySheetContent(viewModel, stateFlow), composer),
                                composer, 12779904, 91);
                    } else {
                        composer.startReplaceGroup(2081397112);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Composable content for a question about whether an expense belongs to the current cycle or
 * period, with four layouts chosen by kind: a padded box holding the category name, a row of the
 * name plus an icon when isCycle holds, a full-width styled name that is blanked when isCycle
 * holds, and the question sentence itself. Each branch checks shouldExecute with the incoming
 * change flags and either emits its content or skips to the end of the group, then returns Unit.
 */
package app.expense.ui;

import lang.Unit;

import composition.Composer;
import composition.ComposerUtils;
import composition.CompositionLocalMap;

import typography.ColorScheme;

import measure.MeasurePolicy;

import app.ui.StyledText;

import app.ui.compose.IconView;
import app.ui.compose.ButtonComposable;

import graphics.ColorConstants;

import app.dispatch2.ModifierFactory;
import app.dispatch2.RowLayout;
import app.dispatch2.BoxInfo;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.BoxMeasure;
import app.dispatch2.Arrangement;

import melrenia.util.FontFamily;

import uicore.ComposedModifier;
import uicore.AlignmentCompanion;
import uicore.AlignmentHolder;
import uicore.ModifierCompanion;
import uicore.Modifier;

import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;

import textstyle.CountLambda;

import textutil.StringUtils;

import expenses.ui.ThemeColors;
import expenses.ui.ComponentTokens;

import iconsource.FlowOps;

import functions.SuspendFunction2;

public final class CategoryQuestionContent
implements SuspendFunction2 {
    /**
     * Switches colors, the icon, the text and the wording between cycle and period in every
     * branch.
     */
    public final boolean isCycle;
    public final String categoryName;

    public final int kind;


    /**
     * Both constructors set the same three fields; they differ only in argument order, so either
     * can be used.
     */
    public CategoryQuestionContent(String str, boolean z, int i) {
        this.kind = i;
        this.categoryName = str;
        this.isCycle = z;
    }



    public CategoryQuestionContent(boolean z, String str, int i) {
        this.kind = i;
        this.isCycle = z;
        this.categoryName = str;
    }

    /**
     * composer must be a Composer and changedObj a non-null Integer; any kind above 2 falls
     * through to the question branch.
     */
    public final Object invoke(Object composer, Object changedObj) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int anInt = (Integer) changedObj;
                // The second argument is false only when the low two bits equal 2, e.g. changed 2
                // gives false and changed 3 gives true; when the call returns false,
                // skipToGroupEnd is called instead of emitting.
                if (composer2.shouldExecute(anInt & 1, (anInt & 3) != 2)) {
                    Modifier padModifier = PaddingModifiers.padding(ModifierCompanion.instance, 0.0F, 10, 1);
                    MeasurePolicy policy = BoxMeasure.measurePolicy(AlignmentCompanion.boxContentAlignment, false);
                    // Long.hashCode folds the 64-bit composite key into the int that the node
                    // stores.
                    int hash = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap locals = composer2.currentLocals();
                    Modifier modifierChain = ComposedModifier.materialize(composer2, padModifier);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn applier = ComposeNodeConstants.nodeFactory;
                    // A new node is created only while inserting; otherwise the existing node is
                    // reused and only its properties are updated below.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(applier);
                    } else {
                        composer2.reuseNode();
                    }
                    // Properties are written after the node is started and before the text is
                    // emitted, so the text is emitted inside the box before end(true) closes the
                    // node.
                    ComposerUtils.updateNode(composer2, policy, ComposeNodeConstants.measurePolicySetter);
                    ComposerUtils.updateNode(composer2, locals, ComposeNodeConstants.localsSetter);
                    ComposerUtils.updateNode(composer2, hash, ComposeNodeConstants.hashSetter);
                    ComposerUtils.applySetter(composer2, ComposeNodeConstants.attachSetter);
                    ComposerUtils.updateNode(composer2, modifierChain, ComposeNodeConstants.modifierSetter);
                    long textSize = FontFamily.textUnit(13);
                    ColorScheme colorScheme = ColorScheme.emphasis;
                    // The name is drawn at size 13 in ThemeColors.primaryColor for a cycle and in
                    // a fixed color otherwise.
                    long color = this.isCycle ? ThemeColors.primaryColor : ColorConstants.fromArgb(4285231744L);
                    ButtonComposable.render(categoryName, null, color, null, textSize, null, colorScheme, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int anInt = (Integer) changedObj;
                if (composer2.shouldExecute(anInt & 1, (anInt & 3) != 2)) {
                    AlignmentHolder verticalAlignment = AlignmentCompanion.rowVerticalAlignment;
                    BoxInfo boxInfo = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(6), verticalAlignment, composer2, 54);
                    int hash = Long.hashCode(composer2.compositeKeyHash);
                    CompositionLocalMap locals = composer2.currentLocals();
                    ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    Modifier modifierChain = ComposedModifier.materialize(composer2, modifierCompanion);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn applier = ComposeNodeConstants.nodeFactory;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(applier);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposerUtils.updateNode(composer2, boxInfo, ComposeNodeConstants.measurePolicySetter);
                    ComposerUtils.updateNode(composer2, locals, ComposeNodeConstants.localsSetter);
                    ComposerUtils.updateNode(composer2, hash, ComposeNodeConstants.hashSetter);
                    ComposerUtils.applySetter(composer2, ComposeNodeConstants.attachSetter);
                    ComposerUtils.updateNode(composer2, modifierChain, ComposeNodeConstants.modifierSetter);
                    boolean b2 = isCycle;
                    // For a cycle the name uses the same fixed color as the icon below; otherwise
                    // it uses ComponentTokens.selectedColor.
                    long isSelected = b2 ? ColorConstants.fromArgb(4287774734L) : ComponentTokens.selectedColor;
                    ButtonComposable.render(categoryName, null, isSelected, null, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                    // Each branch opens a replace group with its own key, so switching isCycle
                    // swaps the icon in or out as a distinct group; end(false) must close that
                    // group before end(true) closes the row node.
                    if (b2) {
                        composer2.startReplaceGroup(-106281970);
                        IconView.render(FlowOps.icon(), null, ModifierFactory.size(modifierCompanion, 14), ColorConstants.fromArgb(4287774734L), composer2, 3504, 0);
                    } else {
                        composer2.startReplaceGroup(-237877590);
                    }
                    composer2.end(false);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                int anInt = (Integer) changedObj;
                if (composer2.shouldExecute(anInt & 1, (anInt & 3) != 2)) {
                    // With isCycle true the text is the empty string, so only an empty full-width
                    // line is laid out.
                    StyledText.render(!isCycle ? categoryName : "", ModifierFactory.fillMaxWidth(ModifierCompanion.instance, 1.0F), 0L, 0L, null, null, 0L, new CountLambda(3), 0L, 0, false, 0, 0, null, composer2, 48, 0, 130556);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int anInt = (Integer) changedObj;
                if (composer2.shouldExecute(anInt & 1, (anInt & 3) != 2)) {
                    String name = categoryName;
                    // A blank name falls back to "Este gasto"; e.g. "Comida" with isCycle true
                    // gives "¿Comida va en tu ciclo actual?", and a blank name with isCycle false
                    // gives "¿Este gasto va en tu período actual?".
                    String subject = StringUtils.isBlank(name) ? "Este gasto" : name;
                    String b = isCycle ? "ciclo" : "per\u00edodo";
                    ButtonComposable.render("\u00bf" + subject + " va en tu " + b + " actual?", null, 0L, null, 0L, null, ColorScheme.strongEmphasis, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer2, 1572864, 0, 262078);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.instance;
            }
        }
    }
}

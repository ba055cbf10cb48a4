/*
 * Bundles a set of small composable bodies into one callable: the id fixed at construction picks a
 * branch in invoke, and condition switches that branch between two texts, colors, icons or
 * resources. For every branch except 7, the first argument must be a Composer and the second a
 * boxed Integer of change flags; branch 7 instead takes two Booleans and returns a Boolean.
 * Branches that emit a layout node follow one sequence on the Composer: start the node, create or
 * reuse it, set its measure policy, locals, key hash and modifier, emit children, then end it.
 */
package app.summary;

import ui.IconButton;

import com.dalvitra.finanzas.directo.R;

import app.ui.compose.IconView;
import app.ui.compose.ButtonComposable;

import app.dispatch2.ModifierFactory;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.ComposerUtils;

import app.functions.Hashes;

import app.theme3.AppThemeProvider;

import app.dispatch2.Arrangement;
import app.dispatch2.BoxMeasure;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;

import expenses.ui.ComponentTokens;

import lambdas.Handlers;

import melrenia.util.FontFamily;

import sheets.SheetActions;

import measure.MeasurePolicy;

import modifier.AlignmentCompanion;
import modifier.ComposedModifier;
import modifier.Modifier;
import modifier.ModifierCompanion;

import flow.FlowOps;

import collections.CollectionUtils;

import images.ImageVector;

import core.Unit;

import shape.Dimens;

import draw.ClipModifiers;

import background.BackgroundModifiers;

import graphics.Color;
import graphics.ColorConstants;

import text.CountLambda;

import resources.CursorUtils;

import functions.SuspendFunction2;

import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;

// Composable content lambdas; the id selects which one runs.
public final class StatusMessageContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke; values 0 to 12 have their own case, and every other value,
     * negative ones included, falls to the default text branch.
     */
    public final int id;
    /**
     * Picks between the two variants inside whichever branch id selects; it is final, so one
     * instance always renders the same variant.
     */
    public final boolean condition;

    public StatusMessageContent(int id, boolean condition) {
        this.id = id;
        this.condition = condition;
    }

    // The first argument is not used.
    public StatusMessageContent(int tag, int id, boolean condition) {
        this.id = id;
        this.condition = condition;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Dispatch happens on every call, and the casts inside each case throw ClassCastException
        // if the arguments do not match the types that id expects.
        switch (this.id) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // Bit 0 of $changed is passed through, and the second argument is true unless the
                // low two bits equal 2; for example $changed 2 gives false and may let the
                // Composer skip, while 3 gives true. The skipToGroupEnd in the else branch is
                // taken whenever shouldExecute returns false.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Builds a 36-unit square clipped to 10-unit rounded corners; the background
                    // is then applied to this already clipped modifier.
                    Modifier clipped = ClipModifiers.clip(ModifierFactory.size(ModifierCompanion.instance, 36), Dimens.cornerRadius(10));
                    // condition picks the successTint fill; otherwise the neutral color is used.
                    Modifier modifierFactory = BackgroundModifiers.background(clipped, this.condition ? ComponentTokens.successTint : Color.neutral, ColorConstants.defaultBorder);
                    MeasurePolicy measurer = BoxMeasure.boxMeasurePolicy(AlignmentCompanion.center, false);
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)); for
                    // example 0x100000001 becomes 0.
                    int currentCompoundKeyHash = Long.hashCode($composer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = $composer.currentCompositionLocalMap();
                    // Resolves the modifier chain against this Composer before it is attached to
                    // the node through setModifier.
                    Modifier thisElement = ComposedModifier.materialize($composer, modifierFactory);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn factory = ComposeNodeConstants.constructor;
                    $composer.startNode();
                    // While the Composer is inserting, a new node is built from the factory;
                    // otherwise the node already at this position is reused.
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier captured above are written
                    // to the node only after it has been created or reused; the box policy centers
                    // the child.
                    ComposerUtils.set($composer, measurer, ComposeNodeConstants.setAlignment);
                    ComposerUtils.set($composer, currentCompositionLocalMap, ComposeNodeConstants.setLocalMap);
                    ComposerUtils.set($composer, currentCompoundKeyHash, ComposeNodeConstants.setKeyHash);
                    SuspendFunction2 block = ComposeNodeConstants.reconcile;
                    ComposerUtils.update($composer, block);
                    ComposerUtils.set($composer, thisElement, ComposeNodeConstants.setModifier);
                    // Emitted between startNode and endNode, so the arrow is the box's only child;
                    // its tint is the full focus color when condition holds and a copy made with
                    // 0.3f otherwise.
                    IconView.render(FlowOps.forwardArrow(), "Año siguiente", null, this.condition ? ComponentTokens.focusColor : Color.copy(0.3f, 14, ComponentTokens.focusColor), $composer, 48, 4);
                    // Pairs with startNode above; the two calls must stay balanced.
                    $composer.endNode(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.instance;
            // Same box and arrow as case 0; only the content description differs, so a change to
            // the box or icon style has to be made in both cases.
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Integer) obj2).intValue();
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    Modifier clipped2 = ClipModifiers.clip(ModifierFactory.size(ModifierCompanion.instance, 36), Dimens.cornerRadius(10));
                    Modifier modifierFactory2 = BackgroundModifiers.background(clipped2, this.condition ? ComponentTokens.successTint : Color.neutral, ColorConstants.defaultBorder);
                    MeasurePolicy measurer2 = BoxMeasure.boxMeasurePolicy(AlignmentCompanion.center, false);
                    int currentCompoundKeyHash2 = Long.hashCode($composer2.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = $composer2.currentCompositionLocalMap();
                    Modifier thisElement2 = ComposedModifier.materialize($composer2, modifierFactory2);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn factory2 = ComposeNodeConstants.constructor;
                    $composer2.startNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(factory2);
                    } else {
                        $composer2.useNode();
                    }
                    ComposerUtils.set($composer2, measurer2, ComposeNodeConstants.setAlignment);
                    ComposerUtils.set($composer2, currentCompositionLocalMap2, ComposeNodeConstants.setLocalMap);
                    ComposerUtils.set($composer2, currentCompoundKeyHash2, ComposeNodeConstants.setKeyHash);
                    SuspendFunction2 block2 = ComposeNodeConstants.reconcile;
                    ComposerUtils.update($composer2, block2);
                    ComposerUtils.set($composer2, thisElement2, ComposeNodeConstants.setModifier);
                    IconView.render(FlowOps.forwardArrow(), "Mes siguiente", null, this.condition ? ComponentTokens.focusColor : Color.copy(0.3f, 14, ComponentTokens.focusColor), $composer2, 48, 4);
                    $composer2.endNode(true);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.instance;
            // The change flags are unboxed but never consulted, so this branch never skips; it
            // delegates to Handlers.handle with key 1 and condition.
            case 2:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Handlers.handle(ComposerUtils.keyOf(1), $composer3, this.condition);
                return Unit.instance;
            case 3:
                Composer $composer4 = (Composer) obj;
                int $changed3 = ((Integer) obj2).intValue();
                if ($composer4.shouldExecute($changed3 & 1, ($changed3 & 3) != 2)) {
                    // Shows a star emoji when condition holds, otherwise a party emoji, at font
                    // size 32 sp.
                    ButtonComposable.render(this.condition ? "⭐" : "🎉", null, 0L, null, FontFamily.sp(32), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer4, 24576, 0, 262126);
                } else {
                    $composer4.skipToGroupEnd();
                }
                return Unit.instance;
            case 4:
                Composer $composer5 = (Composer) obj;
                int $changed4 = ((Integer) obj2).intValue();
                if ($composer5.shouldExecute($changed4 & 1, ($changed4 & 3) != 2)) {
                    // condition selects the subscription prompt; otherwise the saved-information
                    // message is shown, full width and in a fixed ARGB color.
                    String what = this.condition ? "Tu cuenta está lista. Ahora activa tu suscripción Finora Premium." : "Tu información está guardada. Ya puedes acceder desde cualquier dispositivo.";
                    ButtonComposable.render(what, ModifierFactory.fillMaxWidth(ModifierCompanion.instance, 1.0f), ColorConstants.colorOf(4284773515L), null, 0L, null, null, 0L, null, new CountLambda(3), 0L, 0, false, 0, 0, null, $composer5, 432, 0, 261112);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.instance;
            case 5:
                Composer $composer6 = (Composer) obj;
                int $changed5 = ((Integer) obj2).intValue();
                if ($composer6.shouldExecute($changed5 & 1, ($changed5 & 3) != 2)) {
                    // Branches 5 and 6 are the short and long forms of the no-margin message; in
                    // each, condition selects the wording that mentions savings.
                    ButtonComposable.render(this.condition ? "Estás usando tu ahorro" : "Sin margen disponible", null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer6, 0, 0, 262142);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return Unit.instance;
            case 6:
                Composer $composer7 = (Composer) obj;
                int $changed6 = ((Integer) obj2).intValue();
                if ($composer7.shouldExecute($changed6 & 1, ($changed6 & 3) != 2)) {
                    String what2 = this.condition ? "Ya no tienes margen disponible. Este gasto consumirá parte o todo tu ahorro mensual. ¿Deseas registrarlo de todos modos?" : "Ya no tienes margen disponible este mes. ¿Deseas registrar el gasto de todos modos?";
                    ButtonComposable.render(what2, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer7, 0, 0, 262142);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return Unit.instance;
            case 7:
                // The only non-composable branch: it returns obj && (condition || obj2). With obj
                // false the result is false and obj2 is never cast; with obj true and condition
                // true, obj2 is ignored; with obj true and condition false, the result equals
                // obj2.
                return Boolean.valueOf(((Boolean) obj).booleanValue() && (this.condition || ((Boolean) obj2).booleanValue()));
            case 8:
                Composer $composer8 = (Composer) obj;
                int $changed7 = ((Integer) obj2).intValue();
                if ($composer8.shouldExecute($changed7 & 1, ($changed7 & 3) != 2)) {
                    // The drawable and its string resource are chosen by the same condition, close
                    // icon with close label or back icon with back label, so the description
                    // always matches the icon; the tint comes from the current theme.
                    IconButton.render(Hashes.painter(this.condition ? R.drawable.stripe_ic_paymentsheet_close : R.drawable.stripe_ic_paymentsheet_back, 0, $composer8), CursorUtils.stringResource(this.condition ? R.string.stripe_paymentsheet_close : R.string.stripe_back, $composer8), null, AppThemeProvider.current($composer8).tint, $composer8, 8, 4);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return Unit.instance;
            // Like case 2, the flags are unboxed but never checked, so it never skips; key 1 and
            // condition go to SheetActions.show.
            case 9:
                Composer $composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                SheetActions.show(ComposerUtils.keyOf(1), $composer9, this.condition);
                return Unit.instance;
            case 10:
                Composer $composer10 = (Composer) obj;
                int $changed8 = ((Integer) obj2).intValue();
                if ($composer10.shouldExecute($changed8 & 1, ($changed8 & 3) != 2)) {
                    // Column with 8-unit spacing and start alignment; it uses the bare modifier
                    // companion, so no size, clip or background is applied.
                    ColumnMeasurePolicy measurePolicy2 = ColumnLayout.column(Arrangement.spacedBy(8), AlignmentCompanion.start, $composer10, 6);
                    int currentCompoundKeyHash3 = Long.hashCode($composer10.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap3 = $composer10.currentCompositionLocalMap();
                    Modifier thisElement3 = ComposedModifier.materialize($composer10, ModifierCompanion.instance);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn factory3 = ComposeNodeConstants.constructor;
                    $composer10.startNode();
                    if ($composer10.inserting) {
                        $composer10.createNode(factory3);
                    } else {
                        $composer10.useNode();
                    }
                    ComposerUtils.set($composer10, measurePolicy2, ComposeNodeConstants.setAlignment);
                    ComposerUtils.set($composer10, currentCompositionLocalMap3, ComposeNodeConstants.setLocalMap);
                    ComposerUtils.set($composer10, currentCompoundKeyHash3, ComposeNodeConstants.setKeyHash);
                    SuspendFunction2 block3 = ComposeNodeConstants.reconcile;
                    ComposerUtils.update($composer10, block3);
                    ComposerUtils.set($composer10, thisElement3, ComposeNodeConstants.setModifier);
                    // condition selects the warning that mentions both fixed and variable card
                    // expenses; the other wording mentions only variable ones.
                    String what3 = this.condition ? "Tienes gastos fijos y/o variables con tarjeta. Al desactivar, se convertirán automáticamente a efectivo." : "Los gastos variables registrados con tarjeta se convertirán a efectivo.";
                    ButtonComposable.render(what3, null, ComponentTokens.focusColor, null, FontFamily.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer10, 24576, 0, 262122);
                    // Second child, always emitted after the first, so it sits below it, in a
                    // fixed ARGB color at 12 sp.
                    ButtonComposable.render("Esta acción no se puede deshacer.", null, ColorConstants.colorOf(4293870660L), null, FontFamily.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer10, 24966, 0, 262122);
                    $composer10.endNode(true);
                } else {
                    $composer10.skipToGroupEnd();
                }
                return Unit.instance;
            case 11:
                Composer $composer11 = (Composer) obj;
                int $changed9 = ((Integer) obj2).intValue();
                if ($composer11.shouldExecute($changed9 & 1, ($changed9 & 3) != 2)) {
                    ImageVector icon = CollectionUtils.backArrow();
                    // condition picks badgeColor; otherwise a fixed ARGB color is used.
                    long tint = this.condition ? ComponentTokens.badgeColor : ColorConstants.colorOf(4291941851L);
                    // Cases 11 and 12 form a pair of 18-unit arrows, back for the previous month
                    // and forward for the next, sharing the same tint rule.
                    IconView.render(icon, "Mes anterior", ModifierFactory.size(ModifierCompanion.instance, 18), tint, $composer11, 432, 0);
                } else {
                    $composer11.skipToGroupEnd();
                }
                return Unit.instance;
            case 12:
                Composer $composer12 = (Composer) obj;
                int $changed10 = ((Integer) obj2).intValue();
                if ($composer12.shouldExecute($changed10 & 1, ($changed10 & 3) != 2)) {
                    ImageVector icon2 = FlowOps.forwardArrow();
                    long tint2 = this.condition ? ComponentTokens.badgeColor : ColorConstants.colorOf(4291941851L);
                    IconView.render(icon2, "Mes siguiente", ModifierFactory.size(ModifierCompanion.instance, 18), tint2, $composer12, 432, 0);
                } else {
                    $composer12.skipToGroupEnd();
                }
                return Unit.instance;
            // Reached by id 13 and by any other id outside 0 to 12; condition selects the
            // card-cycle wording over the general period wording.
            default:
                Composer $composer13 = (Composer) obj;
                int $changed11 = ((Integer) obj2).intValue();
                if ($composer13.shouldExecute($changed11 & 1, ($changed11 & 3) != 2)) {
                    String what4 = this.condition ? "Ya pasó su día de pago. Si ya se cobró en tu ciclo de tarjeta actual, cuenta ahora; si no, empieza en el próximo." : "Ya pasó su día de pago este período. Si ya lo pagaste, cuenta ahora; si no, empieza en el próximo.";
                    ButtonComposable.render(what4, null, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer13, 0, 0, 262142);
                } else {
                    $composer13.skipToGroupEnd();
                }
                return Unit.instance;
        }
    }
}

/*
 * Compose content lambda for an entries summary screen, with two variants picked by kind. The
 * default variant draws a scaffold bar. The bar's title slot is a new kind 0 instance that shares
 * the same selected amount, pending amount and dialog-visibility states. Kind 0 lays out a row
 * with the heading text and an amount row drawn by DateAmountRowHolder. Tapping that amount row
 * sets the dialog state to TRUE.
 */
package app.entries.summary;

import expenses.ui.ThemeColors;

import app.ui.compose.BarDefaults;
import app.ui.compose.ScaffoldComposable;
import app.ui.compose.TextComposable;
import app.ui.compose.Typography;
import app.ui.compose.TypographyLocal;

import g2.ColorPalette;

import app.dispatch2.Arrangement;
import app.dispatch2.RowKt;
import app.dispatch2.RowMeasurePolicy;

import in.Amount;
import in.Unit;

import j1.ComposeStateHolder;
import j1.Composer;
import j1.ComposerCompanion;
import j1.ComposerUtils;
import j1.MutableState;
import j1.State;

import app.range.TextStyle;

import app.flow3.StateUpdateAction;

import t1.ComposableLambda;
import t1.ComposableLambdas;

import xn.Function0;
import xn.Function2;

import z1.AlignmentCompanion;
import z1.ComposedModifierKt;
import z1.Modifier;
import z1.ModifierCompanion;

import z2.ApplierFn;
import z2.ComposeNodeConstants;

public final class ScreenBody implements Function2 {
   public final MutableState first;
   public final int second;
   public final State third;
   public final State fourth;

   /**
    * Fields take the arguments in a different order: third holds selected, fourth holds pending
    * and first holds the dialog state.
    */
   public ScreenBody(State selected, State pending, MutableState dialogVisible, int kind) {
      this.second = kind;
      this.third = selected;
      this.fourth = pending;
      this.first = dialogVisible;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      boolean hasPending = false;
      Unit unit = Unit.INSTANCE;
      State pending = this.fourth;
      State selected = this.third;
      switch (this.second) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low two bits of changed, compared with 2, feed the composer's decision to run.
            // When it declines, skipToGroupEnd keeps the earlier output.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Children are spaced toward the row's ends and centered vertically.
               RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.SPACE_BETWEEN, AlignmentCompanion.CENTER_VERTICALLY, composer, 0);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               ComposeStateHolder locals = composer.currentCompositionLocalMap();
               Modifier modifier = ComposedModifierKt.materialize(composer, ModifierCompanion.INSTANCE);
               ApplierFn constructor = ComposeNodeConstants.CONSTRUCTOR;
               composer.startReusableNode();
               // A new layout node is created only while inserting; on recomposition the existing
               // node is reused. Its measure policy, locals, key hash and modifier are then set on
               // it.
               if (composer.inserting) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ComposerUtils.set(composer, measurePolicy, ComposeNodeConstants.SET_MEASURE_POLICY);
               ComposerUtils.set(composer, locals, ComposeNodeConstants.SET_LOCALS);
               ComposerUtils.set(composer, keyHash, ComposeNodeConstants.SET_KEY_HASH);
               ComposerUtils.init(composer, ComposeNodeConstants.INIT_NODE);
               ComposerUtils.set(composer, modifier, ComposeNodeConstants.SET_MODIFIER);
               TextStyle style = ((Typography)composer.consume(TypographyLocal.CURRENT)).bodyText;
               // The heading uses the current typography's body text style in the theme's selected
               // color.
               TextComposable.render("Movimientos", null, ThemeColors.selectedColor, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
               Amount selectedValue = (Amount)selected.getValue();
               // hasPending becomes true only when the pending amount state holds a non-null
               // value.
               if ((Amount)pending.getValue() != null) {
                  hasPending = true;
               }

               // The click handler is remembered, so the same StateUpdateAction is reused across
               // recompositions instead of being recreated. It is kind 4, which sets the dialog
               // state to TRUE.
               Object onClick = composer.rememberedValue();
               if (onClick == ComposerCompanion.EMPTY) {
                  onClick = new StateUpdateAction(this.first, 4);
                  composer.updateRememberedValue(onClick);
               }

               DateAmountRowHolder.render(selectedValue, hasPending, (Function0)onClick, composer, 384);
               // Closes the node that startReusableNode opened.
               composer.end(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
               // The fixed key identifies this lambda's group to the composer, so it must stay the
               // same across recompositions.
               ComposableLambda title = ComposableLambdas.create(1294240949, new ScreenBody(selected, pending, this.first, 0), composer);
               ScaffoldComposable.render(title, null, null, null, 0.0F, null, BarDefaults.colors(ColorPalette.defaultColor, composer), composer, 6, 190);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}

/*
 * Emits one action button whose variant, content and click conversion are chosen by kind. The
 * button's active flag is derived from the current contents of a MutableState. Each branch asks
 * the composer whether to run, reuses or creates a remembered CallbackInvoker over the same state
 * and callback, then emits the button. The invoker rereads the state when clicked, so the state is
 * shared between the active check done here and the value delivered later.
 */
package app.actions;

import app.expenses.ProductScreensKt;

import app.home2.ThemeDefaults;

import app.ui.compose.ActionButton;
import app.ui.compose.ButtonColorDefaults;

import app.ui.finance.ComposableSingletons;

import expenses.ui.ThemeColors;

import text.NumberUtils;
import text.ParseUtils;
import text.StringUtils;

import base.Unit;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.MutableState;

import kotlin.jvm.functions.Function1;

import functions.Action;
import functions.Action2;

public final class ConditionalLambda implements Action2 {
   public final MutableState state;
   public final Function1 callback;
   public final int kind;

   public ConditionalLambda(Function1 callback, MutableState state, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)composerArg;
      // EMPTY is compared with the remembered value to detect a slot in which nothing has been
      // stored yet.
      ComposerEmpty empty = ComposerEmpty2.EMPTY;
      MutableState state = this.state;
      Function1 callback = this.callback;
      boolean active;
      // The low two bits of the changed word set the initial active value. Changed 6 gives 6&3=2,
      // so active is false; 0, 1 or 3 give true. shouldExecute receives this value together with
      // bit 0.
      if ((((Number)changedArg).intValue() & 3) != 2) {
         active = true;
      } else {
         active = false;
      }

      boolean changed;
      Object remembered;
      switch(kind) {
      case 0:
         if (composer.shouldExecute(((Number)changedArg).intValue() & 1, active & true)) {
            // A new invoker is built only when the callback changed or the slot is still empty.
            // Reusing the cached one across text edits is fine because it reads the state at click
            // time.
            changed = composer.changed(callback);
            remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
               remembered = new CallbackInvoker(callback, state, 0);
               composer.updateRememberedValue(remembered);
            }

            // Case 0 pairs with invoker kind 0 and is active only when ParseUtils.parseIntOrNull
            // returns non-null for the text.
            if (ParseUtils.parseIntOrNull((String)state.getValue()) != null) {
               active = true;
            } else {
               active = false;
            }

            ActionButton.textButton((Action)remembered, null, active, null, null, null, ThemeConstants.Style14, composer, 805306368, 506);
         } else {
            // When the composer says to skip, no invoker is created and no button is emitted in
            // this pass.
            composer.skipToGroupEnd();
         }

         return unit;
      case 1:
         if (composer.shouldExecute(((Number)changedArg).intValue() & 1, active & true)) {
            changed = composer.changed(callback);
            remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
               // Case 1 pairs with invoker kind 1, which expects the state to hold a Number rather
               // than a String.
               remembered = new CallbackInvoker(callback, state, 1);
               composer.updateRememberedValue(remembered);
            }

            // Passes the constant false where the other branches pass the computed active flag.
            ActionButton.textButton((Action)remembered, null, false, null, null, null, ThemeDefaults.defaultIconStyle, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      case 2:
         if (composer.shouldExecute(((Number)changedArg).intValue() & 1, active & true)) {
            changed = composer.changed(callback);
            remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
               // Case 2 pairs with invoker kind 3, which trims the text. It is active only when
               // the text is not blank, so "  " leaves it inactive.
               remembered = new CallbackInvoker(callback, state, 3);
               composer.updateRememberedValue(remembered);
            }

            if (!StringUtils.isBlank((String)state.getValue())) {
               active = true;
            } else {
               active = false;
            }

            ActionButton.textButton((Action)remembered, null, active, null, null, null, ProductScreensKt.labelLambda, composer, 805306368, 506);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      case 3:
         if (composer.shouldExecute(((Number)changedArg).intValue() & 1, active & true)) {
            changed = composer.changed(callback);
            remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
               // Case 3 pairs with invoker kind 5, which forwards the raw text. It is active only
               // when NumberUtils.parseNumberOrNull accepts the text, and it uses the filled
               // button with primary colors.
               remembered = new CallbackInvoker(callback, state, 5);
               composer.updateRememberedValue(remembered);
            }

            if (NumberUtils.parseNumberOrNull((String)state.getValue()) != null) {
               active = true;
            } else {
               active = false;
            }

            ActionButton.button((Action)remembered, null, active, null, ButtonColorDefaults.colors(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14), null, null, null, ComposableSingletons.contentSlotL, composer, 805306368, 490);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      default:
         if (composer.shouldExecute(((Number)changedArg).intValue() & 1, active & true)) {
            changed = composer.changed(callback);
            remembered = composer.rememberedValue();
            if (changed || remembered == empty) {
               // Any other kind pairs with invoker kind 4 and is active only for text of exactly
               // three characters: "abc" qualifies, "ab" and "abcd" do not.
               remembered = new CallbackInvoker(callback, state, 4);
               composer.updateRememberedValue(remembered);
            }

            if (((String)state.getValue()).length() != 3) {
               active = false;
            } else {
               active = true;
            }

            ActionButton.button((Action)remembered, null, active, null, ButtonColorDefaults.colors(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14), null, null, null, ComposableSingletons.contentSlotP, composer, 805306368, 490);
         } else {
            composer.skipToGroupEnd();
         }
      }

      // Only the default branch reaches this return; the numbered cases return from inside the
      // switch.
      return unit;
   }
}

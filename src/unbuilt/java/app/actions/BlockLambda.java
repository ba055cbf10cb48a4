package app.actions;

import base.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import functions.Action;
import functions.Action2;

/**
 * Both branches make the same call, so kind has no effect here; flags is accepted but never
 * stored.
 */
public final class BlockLambda implements Action2 {
   public final Action first;
   public final Action second;
   public final boolean theme;
   public final FirstPeriodAdjustmentViewModel config;
   public final int kind;

   public BlockLambda(Action first, Action second, boolean theme, FirstPeriodAdjustmentViewModel config, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.theme = theme;
      this.config = config;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changed;
      switch(this.kind) {
      case 0:
         // The constant 55 is used instead of the incoming changed value, so all invocations pass
         // the same flags.
         changed = ComposerUtils.updateChangedFlags(55);
         FixedExpenseScreenKt.fixedExpenseFlow(this.first, this.second, this.theme, this.config, composer, changed);
         break;
      default:
         changed = ComposerUtils.updateChangedFlags(55);
         FixedExpenseScreenKt.fixedExpenseFlow(this.first, this.second, this.theme, this.config, composer, changed);
      }

      return Unit.INSTANCE;
   }
}

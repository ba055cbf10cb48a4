/*
 * Two-argument Compose callback that renders one step of the fixed-expense screen. It forwards the
 * stored section and view model to expenseListStep, reviewStep or datePickerStep, depending on
 * kind.
 */
package app.actions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
   public final FirstPeriodAdjustmentState section;
   public final FirstPeriodAdjustmentViewModel config;
   public final int flags;
   public final int kind;

   public PanelLambda(FirstPeriodAdjustmentState section, FirstPeriodAdjustmentViewModel config, int flags, int kind) {
      this.kind = kind;
      this.section = section;
      this.config = config;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changed;
      // Kind 0 gives expenseListStep, kind 1 gives reviewStep, and any other value gives
      // datePickerStep.
      switch(kind) {
      case 0:
         // The stored flags get their lowest bit set before updateChangedFlags. For example, flags
         // 6 becomes 7, and flags 7 stays 7.
         changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         FixedExpenseScreenKt.expenseListStep(this.section, this.config, composer, changed);
         break;
      case 1:
         changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         FixedExpenseScreenKt.reviewStep(this.section, this.config, composer, changed);
         break;
      default:
         changed = ComposerUtils.updateChangedFlags(this.flags | 1);
         FixedExpenseScreenKt.datePickerStep(this.section, this.config, composer, changed);
      }

      return Unit.INSTANCE;
   }
}

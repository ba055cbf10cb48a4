/*
 * Wraps fixed arguments as a two-argument Compose callback that renders
 * FixedExpenseScreenKt.onboardingDone with the composer it is given.
 */
package app.actions;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockLambda implements Function2 {
   public final Function0 first;
   public final Function0 second;
   public final boolean theme;
   public final FirstPeriodAdjustmentViewModel config;
   public final int kind;

   /**
    * The flags argument is accepted but not stored, so it never reaches the render call.
    */
   public BlockLambda(Function0 first, Function0 second, boolean theme, FirstPeriodAdjustmentViewModel config, int flags, int kind) {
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
      // Kind 0 and every other kind make the identical call, so the output does not depend on
      // kind.
      switch(this.kind) {
      case 0:
         // The flag word passed down always comes from updateChangedFlags(55), not from the
         // caller's changed argument, and the trailing 0 is passed as the final argument.
         changed = ComposerUtils.updateChangedFlags(55);
         FixedExpenseScreenKt.onboardingDone(this.first, this.second, this.theme, this.config, composer, changed, 0);
         break;
      default:
         changed = ComposerUtils.updateChangedFlags(55);
         FixedExpenseScreenKt.onboardingDone(this.first, this.second, this.theme, this.config, composer, changed, 0);
      }

      return Unit.INSTANCE;
   }
}

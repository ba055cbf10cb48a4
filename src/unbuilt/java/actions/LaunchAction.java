/*
 * Two-argument composable callback that renders the stored ScreenState through FlowOps, using
 * primaryScreen for kind 0 and secondaryScreen for any other kind.
 */
package actions;

import app.factory.ScreenState;

import base.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import functions.Action2;

import flow.FlowOps;

public final class LaunchAction implements Action2 {
   public final ScreenState target;
   public final int kind;

   /**
    * The flags argument is not kept. The flag word sent down is always updateChangedFlags(1),
    * whatever the caller passed.
    */
   public LaunchAction(ScreenState target, int flags, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changed;
      switch(kind) {
      case 0:
         changed = ComposerUtils.updateChangedFlags(1);
         FlowOps.primaryScreen(this.target, composer, changed);
         break;
      default:
         changed = ComposerUtils.updateChangedFlags(1);
         FlowOps.secondaryScreen(this.target, composer, changed);
      }

      return Unit.INSTANCE;
   }
}

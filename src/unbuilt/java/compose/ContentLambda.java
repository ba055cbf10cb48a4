/*
 * Stores the arguments of CoroutineUtils.stateRow so that a state row can be rendered later
 * through a two-argument composable callback.
 */
package compose;

import app.ui3.FieldIdentifier;
import app.ui3.StateHolder;

import forms.CoroutineUtils;

import base.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import java.util.Set;

import functions.Action2;

public final class ContentLambda implements Action2 {
   public final StateHolder state;
   public final int index;
   public final int flags;
   public final boolean enabled;
   public final boolean visible;
   public final Set items;
   public final FieldIdentifier theme;
   /**
    * Flag word from the original call. invoke sets its lowest bit and runs it through
    * updateChangedFlags, so 4 is sent as updateChangedFlags(5).
    */
   public final int changed;

   public ContentLambda(StateHolder state, int index, int flags, boolean enabled, boolean visible, Set items, FieldIdentifier theme, int changed) {
      this.state = state;
      this.index = index;
      this.flags = flags;
      this.enabled = enabled;
      this.visible = visible;
      this.items = items;
      this.theme = theme;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      CoroutineUtils.stateRow(this.state, this.index, this.flags, this.enabled, this.visible, this.items, this.theme, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}

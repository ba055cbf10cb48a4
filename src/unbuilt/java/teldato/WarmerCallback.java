/*
 * Zero-argument action bound to one activity. When invoked, it calls one of two methods on that
 * activity, chosen by kind, and returns that method's result unchanged.
 */
package teldato;

import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity;

import functions.Action;

public final class WarmerCallback implements Action {
   public final PassiveChallengeWarmerActivity activity;
   public final int kind;

   public WarmerCallback(PassiveChallengeWarmerActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Kind 0 calls g(), and any other kind calls e().
      switch(this.kind) {
      case 0:
         return this.activity.g();
      default:
         return this.activity.e();
      }
   }
}

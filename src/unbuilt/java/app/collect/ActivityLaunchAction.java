/*
 * No-argument action over a PaymentSheetActivity. Kind 0 returns activity.g(), and every other
 * kind returns activity.e(), so one class stands for two actions chosen at construction.
 */
package app.collect;

import com.stripe.android.paymentsheet.PaymentSheetActivity;

import xn.Action;

public final class ActivityLaunchAction implements Action {
  public final int kind;

  public final PaymentSheetActivity activity;

  public ActivityLaunchAction(final PaymentSheetActivity activity, final int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return this.activity.g();
      default:
        return this.activity.e();
    }
  }
}

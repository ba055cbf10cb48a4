/*
 * Wraps a call on a PollingActivity as a no-argument Action chosen by variant: 0 returns what
 * activity.g() returns, and any other variant returns what activity.e() returns.
 */
package app.polling.ui;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import functions.Action;

public final class PollingActionLambda implements Action {
    public final int variant;
    public final PollingActivity activity;

    public PollingActionLambda(PollingActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                return this.activity.g();
            }
            default: {
                return this.activity.e();
            }
        }
    }
}

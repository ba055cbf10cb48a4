/*
 * Zero-argument callback that asks the stored confirmation activity for one of two values each
 * time it is invoked, choosing between them by the fixed mode.
 */
package app.fido.parcel;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;

import xn.a_2;

public final class ConfirmationCallback implements a_2 {

    public final PaymentLauncherConfirmationActivity activity;
    public final int mode; // 0 returns g(), any other value returns e()

    public ConfirmationCallback(PaymentLauncherConfirmationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // The mode is read on every call, never cached.
        return mode == 0 ? activity.g() : activity.e();
    }
}

/*
 * Stateless TrackingAction whose run only loads the Stripe
 * PaymentAnalyticsEvent.ConfirmationTokenCreate constant into a local variable and then returns.
 */
package app.analytics3;

import com.stripe.android.networking.PaymentAnalyticsEvent;

public final class ConfirmationTokenCreateTracker implements TrackingAction {

    /**
     * One shared instance is enough because the class has no instance fields.
     */
    public static final ConfirmationTokenCreateTracker INSTANCE = new ConfirmationTokenCreateTracker();

    @Override // app.analytics3.TrackingAction
    public final void run() {
        // obtain enum ConfirmationTokenCreate
        PaymentAnalyticsEvent event = PaymentAnalyticsEvent.ConfirmationTokenCreate;
    }
}

/*
 * When constructed, this sends one launcher-init analytics event through the given executor. A
 * flag shared across instances guards the send, and the launcher is stored for later use.
 */
package payment.coroutines

import android.content.Context
import com.stripe.android.networking.PaymentAnalyticsEvent

/**
 * Logs [PaymentAnalyticsEvent.GooglePayPaymentMethodLauncherInit] once per process, the first
 * time an instance is created.
 */
class PaymentAnalyticsInit(
    @JvmField val activityResultLauncher: g.d_2,
    context: Context,
    paymentAnalyticsRequestFactory: uh.a_2,
    analyticsRequestExecutor: rf.o_2
) {

    init {
        // The shared flag is set before the event is sent, so if the executor call throws, the
        // flag stays set and the event is not tried again.
        if (!r8.a_2.g) {
            r8.a_2.g = true

            analyticsRequestExecutor.a(
                uh.a_2.c(
                    paymentAnalyticsRequestFactory,
                    PaymentAnalyticsEvent.GooglePayPaymentMethodLauncherInit,
                    null,
                    null,
                    null,
                    null,
                    62
                )
            )
        }
    }
}

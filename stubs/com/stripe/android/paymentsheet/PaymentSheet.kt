// Stand-in for the Stripe Android SDK's PaymentSheet (not served): no payment is taken, every sheet ends canceled.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity
import app.collect.k1_2

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: (PaymentSheetResult) -> Unit
) {
    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val appearance: k1_2? = null
    )

    /**
     * Like the SDK, a blank client secret fails; any other sheet is closed unpaid, so the answer
     * is Canceled. No card can be entered here.
     */
    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        if (setupIntentClientSecret.isBlank()) {
            callback(PaymentSheetResult.Failed(IllegalArgumentException("The SetupIntent client_secret cannot be an empty string.")))
            return
        }
        callback(PaymentSheetResult.Canceled)
    }
}

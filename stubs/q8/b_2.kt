// Stand-in for Play Billing's BillingClient (b_2 in the release build): no Play service here, so it never connects and a billing flow ends canceled (unpaid).
package q8

import android.app.Activity
import android.content.Context
import app.connection.BillingManager
import app.connection.PurchaseUpdateListener
import com.android.billingclient.api.BillingClientStateListener

open class b_2(val pendingParams: f_2?, val context: Context, val listener: BillingManager?, val builder: a_2) {
    constructor(pendingParams: f_2?, context: Context, builder: a_2) : this(pendingParams, context, null, builder)

    /** isReady */
    fun o(): Boolean = false

    /** startConnection: the billing service is unavailable (code 3). */
    fun d(stateListener: BillingClientStateListener) {
        stateListener.onBillingSetupFinished(e_2(3, "Billing service unavailable on device."))
    }

    /** queryProductDetailsAsync: disconnected (code -1), no products. */
    fun c(params: j.k0_2, productListener: PurchaseUpdateListener) {
        productListener.onPurchasesUpdated(e_2(-1, "Service disconnected."), emptyList())
    }

    /** launchBillingFlow: the flow closes without a purchase (code 1, user canceled). */
    fun b(activity: Activity, params: dd.q_2): e_2 {
        val result = e_2(1, "User canceled.")
        // The listener hears the cancel before this returns; Play Billing reports purchase updates
        // later, once its flow closes.
        listener?.handlePurchases(result, null)
        return result
    }
}

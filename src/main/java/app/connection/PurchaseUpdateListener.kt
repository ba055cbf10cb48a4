/*
 * On a result code of 0, each purchase that is not in state 4 and whose acknowledged flag is false
 * is sent to verification on the manager's scope; a missing flag counts as acknowledged.
 */
package app.connection

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch

class PurchaseUpdateListener(private val manager: BillingManager) {
    fun onPurchasesUpdated(result: q8.e_2, purchases: List<Purchase>) {
        if (result.a == 0) {
            for (purchase in purchases) {
                if (purchase.c.optInt("purchaseState", 1) != 4 &&
                    !purchase.c.optBoolean("acknowledged", true)
                ) {
                    manager.scope.launch { handlePurchase(manager, purchase) }
                }
            }
        }
    }
}

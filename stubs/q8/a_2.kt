// Stand-in for Play Billing's BillingClient.Builder (a_2 in the release build): b pending-purchase params, c the purchases listener.
package q8

import android.content.Context
import app.connection.BillingManager

class a_2(val context: Context) {
    var b: f_2? = null
    var c: BillingManager? = null

    /** Whether the alternative-billing client is wanted: never here. */
    fun a(): Boolean = false
}

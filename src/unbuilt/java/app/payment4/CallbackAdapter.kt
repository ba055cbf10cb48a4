/*
 * Runs one of three behaviours on each accept(input), chosen by action, with data as the target: a
 * purchase-update listener, an x0.l receiver, or a String key into the shared pending-callback map
 * w4.f_2.d. That map is guarded by the lock object w4.f_2.c.
 */
package app.payment4

import app.connection.PurchaseUpdateListener

import java.util.ArrayList

class CallbackAdapter(@JvmField val action: Int, @JvmField val data: Any?) : z4.a_2 {
    override fun accept(input: Any?) {
        when (action) {
            0 -> {
                val billingResult = input as q8.e_2
                val successful = mutableListOf<Any>()
                val failed = mutableListOf<Any>()
                val listener = data as PurchaseUpdateListener
                // The listener's state is updated only when the result's code a is 0. Any other
                // code leaves the state unchanged.
                if (billingResult.a == 0) {
                    listener.manager.state.j(jn.l.z0(successful))
                }
            }
            1 -> {
                // A null input is replaced by w4.e_2(-3), so the x0.l receiver always gets a
                // non-null result.
                val result = input as w4.e_2?
                val response = if (result != null) result else w4.e_2(-3)
                (data as x0.l).j(response)
            }
            else -> {
                val result = input as w4.e_2?
                val callbackList = synchronized(w4.f_2.c) {
                    val map = w4.f_2.d
                    // The list is read and removed under the same lock, so each pending list is
                    // handed out at most once. A missing key ends the call without running
                    // anything.
                    val pending = map.get(data as String?) as ArrayList<z4.a_2>?
                    if (pending == null) {
                        return
                    }
                    map.remove(data as String?)
                    pending
                }
                // Callbacks run outside the lock
                for (i in callbackList.indices) {
                    // Every pending callback gets the same result, including a null one.
                    callbackList[i].accept(result)
                }
            }
        }
    }
}

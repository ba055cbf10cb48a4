/*
 * Turns a one-argument call into a call of the two-argument callback and returns Unit. Kind 0
 * passes the item with true, and kind 1 passes "saved" with the value. Any other kind passes
 * pattern.e.value together with pattern.f mapped through z.c_2.k.b.
 */
package app.ui2

import app.payment.ui.h1_2
import z.u1_2

/** Adapts a one-argument call to the two-argument [callback]; [kind] selects how the arguments are built. */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val callback: xn.d_2,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as h1_2
                callback.invoke(item, true)
            }
            1 -> {
                val txDate = p1 as x2.d0_2
                callback.invoke("saved", txDate)
            }
            else -> {
                val cellCount: u1_2 = z.c_2.k
                val pattern = p1 as z.h_2
                val pack = pattern.e.value
                val iconOverride = cellCount.b.invoke(pattern.f)
                callback.invoke(pack, iconOverride)
            }
        }
        return Unit
    }
}

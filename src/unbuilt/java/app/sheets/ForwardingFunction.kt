/*
 * Forwards each received value to the Composer as an event: mode 0 casts it to ResponseData, any
 * other mode casts it to PaymentEvent.
 */
package app.sheets

import app.collect.PaymentEvent
import kj.ResponseData

class ForwardingFunction(
    @JvmField val sink: Composer,
    @JvmField val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> sink.dispatch(FirstEvent(value as ResponseData))
            else -> sink.dispatch(SecondEvent(value as PaymentEvent))
        }
    }
}

/*
 * Wraps a single payment method as one kind of payment view state.
 */
package app.payment5

import methods.PaymentMethod

internal class PaymentMethodState(
    val paymentMethod: PaymentMethod
) : PaymentViewState() {
}

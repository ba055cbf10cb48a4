package dn

import app.payment.CardPaymentViewModel

/**
 * The update sheet's button actions, picked by [kind]: 1 downloads the pending update, 2 ("later")
 * records its prompt as shown.
 */
class b_2(val actions: CardPaymentViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> actions.downloadPendingUpdate()
            2 -> actions.retryPendingPayment()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

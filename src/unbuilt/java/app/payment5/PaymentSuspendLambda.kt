/*
 * Runs a confirmation step for an optional saved payment selection on the owner's work context,
 * then checks the result. The confirm step loads from the owner's loader first. It then reads the
 * selected method's id, support flag and wallet flag.
 */
package app.payment5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import selection.SavedPaymentSelection
import util.Checks

internal class PaymentSuspendLambda(
    private val owner: PaymentSheetCoordinator,
    private val selectedPayment: SavedPaymentSelection?,
    private val confirmed: Boolean?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = withContext(owner.workContext) {
            confirm()
        }
        // A null result is reported through Checks before the NullPointerException is raised.
        if (result == null) {
            Checks.failMissingValue()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    private suspend fun confirm(): Any? {
        val loaded = owner.loader.load()
        // Only a missing value is accepted here; anything else has the wrong type.
        if (loaded != null) {
            throw ClassCastException()
        }

        // With no saved selection, the payment method checks are skipped.
        if (selectedPayment != null) {
            val paymentMethod = selectedPayment.paymentMethod
            val id = paymentMethod.id
            if (!paymentMethod.isSupported()) {
                val isWallet = paymentMethod.isWallet
            }
        }

        confirmed == true
        throw NullPointerException()
    }
}

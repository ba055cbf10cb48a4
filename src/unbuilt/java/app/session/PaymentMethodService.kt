/*
 * Parses a client secret into an intent value and id, then asks CacheHost for the matching payment
 * or setup intent. The request context is built from the key, 4 and the locale, and
 * "payment_method" is always sent as the only type. runCatching wraps each call, so a parse error
 * or a failed fetch rethrown by getOrThrow comes back as a failed Result.
 */
package app.session

import model.ParcelableAmount
import model.ParcelableToken
import model.ParsedPaymentIntent
import model.ParsedSetupIntent
import app.actions2.CacheHost
import request.RequestContext

class PaymentMethodService(private val repository: CacheHost) {

    suspend fun createPaymentMethod(
        key: String,
        accountId: String,
        clientSecret: String,
        locale: String,
    ): Result<ParcelableAmount> = runCatching {
        val intent = ParsedPaymentIntent(clientSecret)
        val context = RequestContext(key, 4, locale)
        repository.fetchPaymentIntent(intent.value, intent.id, accountId, context, paymentMethodTypes).getOrThrow()
    }

    suspend fun confirmPayment(
        key: String,
        accountId: String,
        clientSecret: String,
        locale: String,
    ): Result<ParcelableToken> = runCatching {
        val intent = ParsedSetupIntent(clientSecret)
        val context = RequestContext(key, 4, locale)
        repository.fetchSetupIntent(intent.value, intent.id, accountId, context, paymentMethodTypes).getOrThrow()
    }

    private companion object {
        val paymentMethodTypes = listOf("payment_method")
    }
}

/*
 * Asks the Google Pay payments client for a card recognition intent, in the production
 * environment, and reports the result through callbacks: either an IntentSenderRequest or a
 * Throwable.
 */
package app.logging

import android.content.Context
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import g.IntentSenderRequest

class PaymentCardRecognitionClient {
    fun scan(
        context: Context,
        onError: (Throwable) -> Unit,
        onSuccess: (IntentSenderRequest) -> Unit,
    ) {
        // runCatching only traps exceptions thrown while building the client or the request. Task
        // failures arrive later through the failure listener.
        val error = runCatching {
            val client = Wallet.getPaymentsClient(
                context,
                Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build(),
            )
            val task = client.getPaymentCardRecognitionIntent(
                PaymentCardRecognitionIntentRequest.getDefaultInstance()
            )
            // Listeners run after the task completes, so scan can return before either callback
            // fires.
            task.addOnSuccessListener { response ->
                onSuccess(IntentSenderRequest.Builder(response.paymentCardRecognitionPendingIntent).build())
            }
            task.addOnFailureListener(onError)
        }.exceptionOrNull()
        if (error != null) {
            onError(error)
        }
    }
}

/*
 * Drives payment card recognition through PaymentCardRecognitionClient and exposes a loading flag
 * as a read-only StateFlow. Construction runs one scan whose callbacks only update that flag and
 * the logger. attach runs a second scan once and launches the returned request through
 * activityLauncher with config. activityLauncher must be assigned before that success callback
 * fires.
 */
package app.logging

import android.content.Context
import d.ActivityResultLauncher
import g.IntentSenderRequest
import m4.ActivityOptionsCompat
import no.MutableStateFlow
import no.StateFlow
import no.asStateFlow

class GooglePayCardController(
    context: Context,
    private val config: ActivityOptionsCompat,
    private val logger: Logger,
    private val paymentCardRecognitionClient: PaymentCardRecognitionClient,
) : ContextBinder {

    private val loading = MutableStateFlow(false)
    private val loadingState = loading.asStateFlow()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activityLauncher: ActivityResultLauncher<IntentSenderRequest>

    private var started = false

    init {
        paymentCardRecognitionClient.scan(
            context,
            { error ->
                loading.value = false
                logger.exception(error)
            },
            {
                // A successful init scan sets loading to true and clears the logger.
                loading.value = true
                logger.clear()
            },
        )
    }

    override fun attach(context: Context) {
        // The started flag makes every later attach call a no-op, so only one launch scan runs.
        if (started) return
        started = true
        paymentCardRecognitionClient.scan(
            context,
            { error ->
                logger.errorWith("google_pay", error)
            },
            { request ->
                logger.debug("google_pay")
                activityLauncher.launch(request, config)
            },
        )
    }

    /**
     * Callers only observe the flag, because just the private MutableStateFlow writes it.
     */
    override fun provideHost(): StateFlow<Boolean> {
        return loadingState
    }
}

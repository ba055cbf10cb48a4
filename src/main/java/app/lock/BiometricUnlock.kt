/*
 * Turns BiometricPrompt's callback into a suspend call: the coroutine stays suspended until
 * BiometricAuthCallback resumes it.
 */
package app.lock

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.lock2.BiometricAuthCallback
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shows the fingerprint prompt over [activity] and waits for its result: true once the user is
 * authenticated, false on any error or cancel (see [BiometricAuthCallback]).
 */
suspend fun showBiometricPrompt(activity: FragmentActivity): Boolean =
    suspendCancellableCoroutine { continuation ->
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), BiometricAuthCallback(continuation))
        // A negative button text is needed here, because with only BIOMETRIC_STRONG allowed and no
        // device credential, AndroidX's build throws without one.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Ledgerly")
            .setSubtitle("Confirma tu huella para continuar")
            .setNegativeButtonText("Usar PIN")
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        // Cancelling the waiting coroutine is passed on to the prompt.
        continuation.invokeOnCancellation { prompt.cancelAuthentication() }
        // Authentication starts only after the cancellation hook is in place, so a cancel at any
        // later moment reaches the prompt.
        prompt.authenticate(promptInfo)
    }

/*
 * Turns BiometricPrompt callbacks into one Boolean for a suspended coroutine. Success resumes it
 * with true, an error resumes it with false, and a rejected attempt leaves it waiting.
 */
package app.lock2

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BiometricAuthCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The isActive check stops a second resume once the continuation has already resumed or
        // been cancelled.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onAuthenticationFailed() {
        // A rejected attempt leaves the prompt open, so keep waiting.
    }
}

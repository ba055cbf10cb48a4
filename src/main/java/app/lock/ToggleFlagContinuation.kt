package app.lock

import kotlinx.coroutines.CoroutineScope

/** Activa el bloqueo en la variante 0 y lo desactiva en cualquier otra. */
class ToggleFlagContinuation(
    private val owner: AuthViewModel,
    private val variant: Int,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 maps to true and every other value, negatives included, maps to false.
        val enabled = variant == 0
        owner.preferences.setLockEnabled(enabled)
    }
}

package app.lock

import kotlinx.coroutines.CoroutineScope

/** Guarda el PIN y, en cualquier variante distinta de 0, activa además el bloqueo. */
class RemoveKeyContinuation(
    private val owner: AuthViewModel,
    private val key: String,
    private val variant: Int,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun invoke(scope: CoroutineScope) {
        // The PIN is written before the lock flag, so the lock is never switched on before a PIN
        // has been stored.
        owner.preferences.setPin(key)
        if (variant != 0) {
            owner.preferences.setLockEnabled(true)
        }
    }
}

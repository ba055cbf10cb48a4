package app.lock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.creditcard.ProfileCache
import app.lock2.AppLockManager
import app.lock2.LockTimeout
import app.lock2.ReminderScheduler
import app.polling.repository.TokenStore

import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.ErrorCodeParser
import com.dalvitra.finanzas.data.remote.dto.LoginRequestDto

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    val preferences: AppLockManager,
    private val sessionHolder: ReminderScheduler,
    /** Cache local del perfil. */
    private val profileStore: ProfileCache,
    private val tokenStore: TokenStore,
    private val api: ApiService
) : ViewModel() {

    /** Estado combinado de las cuatro preferencias de bloqueo. */
    val state = combine(
        preferences.enabledFlow, preferences.timeoutFlow, preferences.biometricShortcutFlow, preferences.pinHashFlow.map { it != null },
        (AppLockUiStateMapper(5, null) as suspend (Boolean, Int, Boolean, Boolean) -> AppLockUiState)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AppLockUiState(false, LockTimeout.of(5), true, false))

    /** Whether the unlock screen offers the fingerprint shortcut. */
    val biometricEnabled = preferences.biometricShortcutFlow

    suspend fun verifyPin(pin: String): Boolean = preferences.checkPin(pin)

    /** Replaces the PIN (forgotten-PIN recovery); the lock setting is left as it is. */
    suspend fun savePin(pin: String) = coroutineScope { RemoveKeyContinuation(this@AuthViewModel, pin, 0).invoke(this) }

    /** Stores a new PIN and turns the lock on. */
    fun createPin(pin: String) {
        viewModelScope.launch { RemoveKeyContinuation(this@AuthViewModel, pin, 1).invoke(this) }
    }

    fun setLockEnabled(enabled: Boolean) {
        viewModelScope.launch { ToggleFlagContinuation(this@AuthViewModel, if (enabled) 0 else 1).invoke(this) }
    }

    fun setBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.setBiometricShortcut(enabled) }
    }

    fun setTimeout(timeout: LockTimeout) {
        viewModelScope.launch { preferences.setTimeoutMinutes(timeout.minutes) }
    }

    /** Checks the account password; null when it is right, else the message to show. */
    suspend fun verifyPassword(email: String?, password: String): String? {
        if (email == null) return "No se pudo verificar tu contraseña."
        return login(email, password).exceptionOrNull()?.message
    }

    /** Email del perfil guardado, o null si no hay perfil. */
    suspend fun fetchEmail(): String? = profileStore.loadProfile()?.email

    /**
     * Verifica la contraseña contra el backend y, si es correcta, guarda los tokens nuevos.
     * Cualquier error se devuelve como fallo con un mensaje legible.
     */
    @JvmName("login")
    suspend fun login(email: String, password: String): Result<Unit> {
        // A failure from the request or from saving tokens ends up in the returned Result rather
        // than being thrown.
        return runCatching {
            val resp = api.login(LoginRequestDto(email, password))
            // Tokens are saved only after the login call returns without throwing.
            this.tokenStore.saveTokens(resp.token, resp.refreshToken)
        }.recoverCatching { t ->
            throw IllegalStateException(ErrorCodeParser.parse("No se pudo verificar tu contraseña.", t).message, t)
        }
    }
}

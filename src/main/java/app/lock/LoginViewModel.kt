package app.lock

import androidx.lifecycle.ViewModel

import app.creditcard.ProfileCache
import app.lock2.AppLockManager
import app.lock2.ReminderScheduler
import app.polling.repository.TokenStore

import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.ErrorCodeParser
import com.dalvitra.finanzas.data.remote.dto.LoginRequestDto

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/** ViewModel que verifica credenciales contra el backend. */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val preferences: AppLockManager,
    private val sessionHolder: ReminderScheduler,
    private val profileStore: ProfileCache,
    private val tokenStore: TokenStore,
    private val api: ApiService
) : ViewModel() {

    /**
     * The flow is passed through as is, so collectors see every PIN hash change.
     */
    val pinHashFlow = preferences.pinHashFlow

    /** Email del perfil guardado, o null si no hay perfil. */
    suspend fun fetchEmail(): String? = profileStore.loadProfile()?.email

    /** Verifica la contraseña contra el backend y, si es correcta, guarda los tokens nuevos. */
    @JvmName("login")
    suspend fun login(email: String, password: String): Result<Unit> {
        // The request and the token save run together, so any exception from either becomes a
        // failed Result.
        return runCatching {
            val resp = api.login(LoginRequestDto(email, password))
            // The response's tokens replace what TokenStore holds only when the backend call
            // succeeds.
            tokenStore.saveTokens(resp.token, resp.refreshToken)
        }.recoverCatching { t ->
            throw IllegalStateException(ErrorCodeParser.parse("No se pudo verificar tu contraseña.", t).message, t)
        }
    }
}

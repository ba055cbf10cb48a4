/*
 * Holds the sign-up screen state in one StateFlow. The update methods write typed input and clear
 * any error. sendCode and register both check the email with isValidEmail, set isLoading and
 * launch their work on viewModelScope. Both return at once while isLoading is true, so repeated
 * taps do nothing until something clears the flag.
 */
package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryHelper
import app.polling.repository.TokenStore

import com.dalvitra.finanzas.data.remote.ApiService

import app.auth2.registerAccount
import app.auth2.verifyEmailCode

@HiltViewModel
class AuthViewModel @Inject constructor(
    internal val api: ApiService,
    internal val tokenStore: TokenStore,
    internal val anonymousAuthRepository: AnonymousSession,
    internal val onboardingStore: OnboardingRepository,
    pendingVerificationStore: RepositoryHelper
) : ViewModel() {

    /**
     * Starts with empty fields and no error; every change goes through update with copy, so
     * uiState readers always see a whole snapshot.
     */
    internal val _state = MutableStateFlow(AuthUiState(
        email = "",
        password = "",
        confirmPassword = "",
        otpCode = "",
        isLoading = false,
        error = null,
        success = false,
        pendingVerificationEmail = null,
        resendSuccess = false
    ))
    val uiState: StateFlow<AuthUiState> = _state.asStateFlow()

    private fun isValidEmail(email: String): Boolean {
        val trimmed = email.trim()
        val atIndex = trimmed.indexOf('@')
        val dotIndex = trimmed.lastIndexOf('.')
        return atIndex > 0 && dotIndex > atIndex + 1 && trimmed.last() != '.'
    }

    fun updateEmail(email: String) {
        _state.update { it.copy(email = email.trim(), error = null) }
    }

    fun sendCode() {
        val current = _state.value
        // The snapshot read here is what the launched call receives, so edits made after the tap
        // are not sent.
        if (current.isLoading) return

        if (!isValidEmail(current.email)) {
            _state.update { it.copy(error = "Correo electrónico inválido") }
            return
        }
        _state.update { it.copy(isLoading = true, error = null) }
        // Passes the OTP code and the email from the snapshot; isLoading is left true and is not
        // cleared anywhere in this class.
        viewModelScope.launch { verifyEmailCode(current.otpCode, current.email) }
    }

    fun updatePassword(password: String) {
        _state.update { it.copy(password = password, error = null) }
    }

    fun updateConfirmPassword(confirmPassword: String) {
        _state.update { it.copy(confirmPassword = confirmPassword, error = null) }
    }

    fun updateOtpCode(code: String) {
        // Keeps digits only, capped at six: "12-34 5678" becomes "123456".
        _state.update { it.copy(otpCode = code.filter { c -> c.isDigit() }.take(6), error = null) }
    }

    fun register() {
        val current = _state.value
        if (current.isLoading) return

        if (!isValidEmail(current.email)) {
            _state.update { it.copy(error = "Correo electrónico inválido") }
            return
        }
        // isLoading is set before the password check, so the mismatch branch must set it back to
        // false in the same update that reports the error.
        _state.update { it.copy(isLoading = true, error = null) }

        if (current.password != current.confirmPassword) {
            _state.update { it.copy(isLoading = false, error = "Las contraseñas no coinciden") }
            return
        }
        // The whole snapshot, passwords included, goes to registerAccount.
        viewModelScope.launch { registerAccount(current) }
    }
}

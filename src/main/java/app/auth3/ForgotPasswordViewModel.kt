/*
 * Drives a two-step password reset through one StateFlow. The update methods store typed input and
 * clear the error. sendCode asks the API for a code and moves step from 1 to 2, and resetPassword
 * sends the email, code and new password. Both actions ignore calls while isLoading is true and
 * clear the flag on success or failure. API failures become a message through ErrorCodeParser,
 * with a fixed fallback text for each action.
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

import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore

import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.ErrorCodeParser
import com.dalvitra.finanzas.data.remote.dto.ResetPasswordRequestDto

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val api: ApiService,
    private val tokenStore: TokenStore,
    private val onboardingStore: OnboardingRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ForgotPasswordUiState(
        email = "",
        otpCode = "",
        newPassword = "",
        confirmPassword = "",
        isLoading = false,
        error = null,
        step = 1,
        success = false,
    ))
    val uiState: StateFlow<ForgotPasswordUiState> = _state.asStateFlow()

    fun updateEmail(email: String) {
        _state.update { it.copy(email = email.trim(), error = null) }
    }

    fun updateOtpCode(code: String) {
        // Keeps digits only, at most six: "9a8 7-65432" becomes "987654".
        _state.update { it.copy(otpCode = code.filter { c -> c.isDigit() }.take(6), error = null) }
    }

    fun updateNewPassword(password: String) {
        _state.update { it.copy(newPassword = password, error = null) }
    }

    fun updateConfirmPassword(password: String) {
        _state.update { it.copy(confirmPassword = password, error = null) }
    }

    /** Step 1: asks the backend to email a code to [ForgotPasswordUiState.email], then moves to step 2. */
    fun sendCode() {
        val current = _state.value
        // Returns while a request is in flight, so a second tap does not start a second request.
        if (current.isLoading) return
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // No local email check is made here; anything the API rejects arrives in onFailure.
            // The email comes from the snapshot read before the launch.
            runCatching { api.requestPasswordReset(mapOf("email" to current.email)) }
                .onSuccess { _state.update { it.copy(isLoading = false, step = 2) } }
                .onFailure { t ->
                    val message = ErrorCodeParser.parse("No se pudo enviar el código", t).message
                    _state.update { it.copy(isLoading = false, error = message) }
                }
        }
    }

    /** Step 2: sets the new password with the emailed code; success leads back to sign-in. */
    fun resetPassword() {
        val current = _state.value
        if (current.isLoading) return
        // The mismatch check runs before isLoading is set, so this early return leaves the flag
        // untouched. Two empty fields count as matching.
        if (current.newPassword != current.confirmPassword) {
            _state.update { it.copy(error = "Las contraseñas no coinciden") }
            return
        }
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            // Sends the snapshot's email, code and new password; on success step stays 2 and only
            // success turns true.
            runCatching { api.resetPassword(ResetPasswordRequestDto(current.email, current.otpCode, current.newPassword)) }
                .onSuccess { _state.update { it.copy(isLoading = false, success = true) } }
                .onFailure { t ->
                    val message = ErrorCodeParser.parse("No se pudo cambiar la contraseña", t).message
                    _state.update { it.copy(isLoading = false, error = message) }
                }
        }
    }
}

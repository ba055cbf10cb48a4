package app.auth3

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore

import com.dalvitra.finanzas.data.remote.ApiService

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val api: ApiService,
    private val tokenStore: TokenStore,
    private val onboardingStore: OnboardingRepository
) : ViewModel() {

    /**
     * The flow begins on step 1 with blank fields, not loading and no error.
     */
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
    /**
     * Only a read-only view is exposed, so outside code cannot change this state directly.
     */
    val uiState: StateFlow<ForgotPasswordUiState> = _state.asStateFlow()

}

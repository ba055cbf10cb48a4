/*
 * Form state for sign-up and email verification, replaced whole through AuthViewModel's StateFlow.
 */
package app.auth3

data class AuthUiState(
    val email: String,
    val password: String,
    val confirmPassword: String,
    val otpCode: String,
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val pendingVerificationEmail: String?,
    val resendSuccess: Boolean,
)

/*
 * Password-reset form state; step starts at 1 and becomes 2 once the code is sent.
 */
package app.auth3

data class ForgotPasswordUiState(
    val email: String,
    val otpCode: String,
    val newPassword: String,
    val confirmPassword: String,
    val step: Int,
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
)

/*
 * Handles an entered PIN. Kind 0 unlocks and touches the session, and any other kind verifies the
 * PIN for recovery; both then clear the state.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState
import app.lock.AuthViewModel

class PinActionHandler(
    private val viewModel: AuthViewModel,
    private val state: MutableState<String?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(pin: String) {
        when (kind) {
            0 -> { viewModel.onUnlockPin(pin); viewModel.sessionHolder.touch(); state.value = null }
            else -> { viewModel.onPinVerifiedForRecovery(pin); state.value = null }
        }
    }
}

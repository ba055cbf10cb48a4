/*
 * Picks one of three screens from the action and a remembered verified flag: verify the current
 * PIN, create a new PIN for a change, or create a first PIN. A successful verify only flips the
 * flag, so the switch to the new-PIN screen happens on the next composition.
 */
package app.ui.finance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.lock.createPinScreen
import app.lock.verifyCurrentPinScreen
import kotlinx.coroutines.launch
import lock.LockViewModel

/** What the profile's PIN dialog does: create a PIN (turning the lock on) or change it. */
enum class PinAction { CREATE, CHANGE }

/**
 * The profile's PIN dialog. CREATE asks for a new PIN twice, stores it and turns the lock on;
 * CHANGE first asks for the current PIN, then for the new one. Closing clears [pinAction].
 */
@Composable
fun PinDialogContent(action: PinAction, viewModel: LockViewModel, pinAction: MutableState<PinAction?>) {
    // Starts false every time the dialog enters composition, so a reopened change dialog asks for
    // the current PIN again.
    var currentPinVerified by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Every exit, whether saved or cancelled, goes through this lambda, so the caller's pinAction
    // ends up null.
    val close = { pinAction.value = null }

    if (action == PinAction.CHANGE && !currentPinVerified) {
        verifyCurrentPinScreen(
            onVerify = viewModel::verifyPin,
            onVerified = { currentPinVerified = true },
            onCancel = close,
            title = "Escribe tu PIN actual",
            onForgotPin = null
        )
    } else if (action == PinAction.CHANGE) {
        createPinScreen(
            onPinCreated = { pin ->
                scope.launch {
                    // savePin runs in the remembered scope, and close runs only after it returns.
                    // If the dialog leaves composition first, the scope is cancelled.
                    viewModel.savePin(pin)
                    close()
                }
            },
            onCancel = close,
            title = "Crea tu PIN nuevo"
        )
    } else {
        // First-time creation calls createPin directly inside the callback, with no coroutine, and
        // then closes.
        createPinScreen(
            onPinCreated = { pin ->
                viewModel.createPin(pin)
                close()
            },
            onCancel = close
        )
    }
}

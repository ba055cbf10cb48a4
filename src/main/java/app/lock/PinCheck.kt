/*
 * verifyPin wraps any suspend PIN check with the busy flag and the error handling, and unlockApp
 * feeds it the lock view model's verifyPin.
 */
package app.lock

import androidx.compose.runtime.MutableState

/**
 * Checks a full [pin] with [check] while [busy] is set; a wrong PIN shows the error and clears the
 * entry, the right one calls [onSuccess].
 */
internal suspend fun verifyPin(
    check: suspend (String) -> Boolean,
    pin: String,
    onSuccess: () -> Unit,
    busy: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    pinState: MutableState<String>,
) {
    busy.value = true
    val ok = check(pin)
    // If check throws, this line is not reached: the exception propagates and busy stays true.
    busy.value = false
    if (ok) {
        onSuccess()
    } else {
        showError.value = true
        // Clearing the entry lets the user retype from an empty pad while showError stays set.
        pinState.value = ""
    }
}

/** Unlocks the app with [pin] through the lock view model's PIN check. */
internal suspend fun unlockApp(
    viewModel: AppLockUnlockViewModel,
    pin: String,
    onSuccess: () -> Unit,
    busy: MutableState<Boolean>,
    showError: MutableState<Boolean>,
    pinState: MutableState<String>,
) = verifyPin(viewModel::verifyPin, pin, onSuccess, busy, showError, pinState)

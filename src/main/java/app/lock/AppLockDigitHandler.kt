/*
 * Turns one keypad press into lock-screen PIN entry. Each call appends a digit to the shared pin
 * state. Once six digits are held, it launches a coroutine in the given scope to check them. The
 * public constructor that was used picks the check: a suspend predicate goes to verifyPin, and an
 * unlock view model goes to unlockApp.
 */
package app.lock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When variant is 0, onVerified is a suspend (String) -> Boolean; any other value means it is an
 * AppLockUnlockViewModel. The public constructors keep the two paired, which is what the casts in
 * invoke rely on.
 */
internal class AppLockDigitHandler private constructor(
    private val variant: Int,
    private val scope: CoroutineScope,
    private val pin: MutableState<String>,
    private val busy: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    // Either the unlock view model or the suspend PIN check, depending on [variant].
    private val onVerified: Any,
    private val onSuccess: () -> Unit,
) : (Int) -> Unit {
    constructor(
        scope: CoroutineScope,
        pin: MutableState<String>,
        busy: MutableState<Boolean>,
        showError: MutableState<Boolean>,
        viewModel: AppLockUnlockViewModel,
        onSuccess: () -> Unit,
    ) : this(1, scope, pin, busy, showError, viewModel, onSuccess)

    constructor(
        scope: CoroutineScope,
        pin: MutableState<String>,
        busy: MutableState<Boolean>,
        showError: MutableState<Boolean>,
        onVerified: suspend (String) -> Boolean,
        onSuccess: () -> Unit,
    ) : this(0, scope, pin, busy, showError, onVerified, onSuccess)

    override fun invoke(d: Int) {
        // Presses are ignored once six digits are held or while a check is running, so no seventh
        // digit is added and no second check starts. With "12345", pressing 6 gives "123456" and
        // launches the check.
        if (pin.value.length >= 6 || busy.value) return
        showError.value = false
        val newPin = pin.value + d.toString()
        pin.value = newPin
        if (newPin.length == 6) when (variant) {
            0 ->
                scope.launch {
                    // The check receives the pin, busy and showError states, so resetting them
                    // after a check is left to the launched call.
                    verifyPin(onVerified as suspend (String) -> Boolean, newPin, onSuccess, busy, showError, pin)
                }
            else ->
                scope.launch {
                    unlockApp(onVerified as AppLockUnlockViewModel, newPin, onSuccess, busy, showError, pin)
                }
        }
    }
}

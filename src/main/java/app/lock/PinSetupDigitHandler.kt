/*
 * Drives the two-step PIN setup keypad, with digits building up in entered until six are typed. At
 * ENTER the six digits move to firstPin, the entry empties and step switches to CONFIRM. At
 * CONFIRM a matching PIN goes to onComplete. A mismatch sets showError, empties both PINs and
 * returns to ENTER, so setup starts over.
 */
package app.lock

import androidx.compose.runtime.MutableState

internal class PinSetupDigitHandler(
    private val onComplete: (String) -> Unit,
    private val entered: MutableState<String>,
    private val showError: MutableState<Boolean>,
    private val step: MutableState<app.lock.PinStep>,
    private val firstPin: MutableState<String>,
) : (Int) -> Unit {
    override fun invoke(d: Int) {
        if (entered.value.length >= 6) return

        showError.value = false
        entered.value += d.toString()

        if (entered.value.length == 6) {
            when (step.value) {
                app.lock.PinStep.ENTER -> {
                    firstPin.value = entered.value
                    entered.value = ""
                    step.value = app.lock.PinStep.CONFIRM
                }
                app.lock.PinStep.CONFIRM -> {
                    if (entered.value == firstPin.value) {
                        // On success entered stays at six digits, so any further press returns at
                        // the length check.
                        onComplete(entered.value)
                    } else {
                        showError.value = true
                        entered.value = ""
                        firstPin.value = ""
                        step.value = app.lock.PinStep.ENTER
                    }
                }
            }
        }
    }
}

/*
 * Implements a click handler as a plain function object, so an instance can be passed straight to
 * onClick.
 */
package app.clicks

import androidx.compose.runtime.MutableState

/**
 * The continue button's click of the onboarding's name step (kind 2, as the step builds it, with
 * the step's submit action and the name's state): submits the name trimmed; the button is enabled
 * only for a name that is not blank.
 */
class SubmitAction(private val onSubmit: (Any?) -> Unit, private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The state must hold a String, since the cast throws otherwise; "  abc " is submitted as
        // "abc".
        onSubmit((state.value as String).trim())
    }
}

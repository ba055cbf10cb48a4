/*
 * Submits the name held in state, trimmed, when the keyboard's Done key fires; a blank name
 * submits nothing.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

/**
 * The keyboard's Done action of the onboarding's name step (kind 2, as the step builds it, with the
 * step's submit action and the name's state): a name that is not blank is submitted trimmed, as
 * the step's continue button does.
 */
class KeyboardDoneAction(private val onSubmit: (Any?) -> Unit, private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // state must hold a String; any other value, null included, makes the cast throw. For "
        // Caja " onSubmit gets "Caja", and for "   " nothing is sent.
        val name = state.value as String
        if (name.isNotBlank()) onSubmit(name.trim())
    }
}

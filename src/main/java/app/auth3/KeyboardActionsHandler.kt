package app.auth3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Moves focus to [passwordFocus]. Variants 0 to 3 are keyboard actions,
 * any other variant is a completion callback that receives a Throwable.
 */
class KeyboardActionsHandler(
    private val passwordFocus: FocusRequester,
    private val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (variant) {
            // The cast only checks the argument type; a wrong variant for the caller throws
            // ClassCastException here, before focus moves.
            0, 1, 2, 3 -> input as KeyboardActionScope
            else -> input as Throwable?
        }
        // Runs for every variant, including a completion with a non-null Throwable.
        passwordFocus.requestFocus()
    }
}

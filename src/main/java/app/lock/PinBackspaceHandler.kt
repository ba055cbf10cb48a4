package app.lock

import androidx.compose.runtime.MutableState

/**
 * Removes the last entered digit; an empty PIN is left unchanged.
 */
internal class PinBackspaceHandler(
    private val pinState: MutableState<String>,
    // Which PIN screen (setup, verify or lock) the handler belongs to; all behave alike.
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        if (pinState.value.isNotEmpty()) {
            pinState.value = pinState.value.dropLast(1)
        }
    }
}

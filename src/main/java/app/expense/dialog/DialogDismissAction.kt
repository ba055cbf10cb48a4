/*
 * Invoking it writes false into showDialog and the empty string into dialogText; both holders are
 * typed Any?, so nothing at compile time ties these values to what readers of the holders expect.
 */
package app.expense.dialog

import androidx.compose.runtime.MutableState

// Closes the dialog and clears its text.
class DialogDismissAction(
    @JvmField val showDialog: MutableState<Any?>,
    @JvmField val dialogText: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Both branches write the same two values, so kind has no effect on the outcome.
        when (this.kind) {
            0 -> {
                this.showDialog.value = false
                this.dialogText.value = ""
            }
            else -> {
                this.showDialog.value = false
                this.dialogText.value = ""
            }
        }
    }
}

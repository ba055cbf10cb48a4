/*
 * Holds whether a selection is being confirmed and any error message.
 */
package app.payment5

data class SelectionConfirmationState(
    val isConfirming: Boolean,
    val error: String?
) {
}

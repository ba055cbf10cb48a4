/*
 * Turns an input event into the text held in amountState. Typed text in mode 0 is bounded against
 * maxAmount, and a slider ratio is passed through formatSavingsInput.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState

/** Mode 0 takes typed text and clamps it to [0, maxAmount]; any other mode takes a slider value. */
class AmountInputHandler(
    private val maxAmount: Double,
    private val amountState: MutableState<String>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val raw = when (mode) {
            0 -> p1 as String
            else -> {
                val ratio = (p1 as Float).toDouble()
                formatSavingsInput(maxAmount, ratio)
            }
        }
        amountState.value = when (mode) {
            0 -> {
                val parsed = raw.toDoubleOrNull()
                // With maxAmount 500, "800" becomes formatSavingsInput(500, 500) and "-3" becomes
                // "0". Empty or unparsable text is stored exactly as typed.
                when {
                    parsed == null -> raw
                    parsed > maxAmount -> formatSavingsInput(maxAmount, maxAmount)
                    parsed < 0.0 -> "0"
                    else -> raw
                }
            }
            else -> raw
        }
    }
}

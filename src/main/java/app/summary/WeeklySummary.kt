/*
 * Immutable value pairing a label with a total and a Float percentage.
 */
package app.summary

import java.math.BigDecimal

data class WeeklySummary(
    val label: String,
    val total: BigDecimal,
    val percentage: Float,
)

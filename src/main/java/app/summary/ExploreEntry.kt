/*
 * Immutable value holding a name, a total and two Float percentages.
 */
package app.summary

import java.math.BigDecimal

data class ExploreEntry(
    val name: String,
    val total: BigDecimal,
    val percentage: Float,
    val percentOfTotal: Float,
)

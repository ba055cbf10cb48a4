/*
 * Immutable value pairing a category name with its total and percentage.
 */
package app.summary

import java.math.BigDecimal

data class CategorySummary(
    val category: String,
    val total: BigDecimal,
    val percentage: Float,
)

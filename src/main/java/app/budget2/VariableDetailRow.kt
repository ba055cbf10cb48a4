/*
 * One detail row: a name, a BigDecimal amount and a date label.
 */
package app.budget2

import java.math.BigDecimal

data class VariableDetailRow(
    val name: String,
    val amount: BigDecimal,
    val dateLabel: String,
)

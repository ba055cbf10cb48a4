/*
 * Immutable value for a named amount with an optional due day and category.
 */
package app.budget

import java.math.BigDecimal

data class FixedExpenseItem(
    val name: String,
    val amount: BigDecimal,
    val dueDay: Int?,
    val category: String?
)

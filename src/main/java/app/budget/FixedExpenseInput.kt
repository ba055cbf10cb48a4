/*
 * Immutable value pairing a named amount with a payment method and an optional category.
 */
package app.budget

import java.math.BigDecimal

data class FixedExpenseInput(
    val name: String,
    val amount: BigDecimal,
    val paymentMethod: String,
    val category: String?
)

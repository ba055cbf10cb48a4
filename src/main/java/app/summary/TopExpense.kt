/*
 * Immutable value for one expense: category, optional description, amount, payment method.
 */
package app.summary

import java.math.BigDecimal

data class TopExpense(
    val category: String,
    val description: String?,
    val amount: BigDecimal,
    val paymentMethod: String,
)

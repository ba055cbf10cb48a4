/*
 * Immutable value pairing a named payment with its due date and amount.
 */
package app.budget

import java.math.BigDecimal
import java.time.LocalDate

data class NextPayment(val name: String, val dueDate: LocalDate, val amount: BigDecimal)

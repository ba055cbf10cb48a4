/*
 * Value record for one card expense: name, BigDecimal amount, and a date string that may be null.
 */
package app.budget

import java.math.BigDecimal

data class CardExpenseItem(val name: String, val amount: BigDecimal, val date: String?)

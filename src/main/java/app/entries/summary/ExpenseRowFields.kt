/*
 * Read-only extension properties on Expense that rename fields for the movement rows and derive
 * one flag. needsAttention is true only when both product ids are null.
 */
package app.entries.summary

import app.budget.Expense
import java.time.LocalDate

// Expense fields under the names the movement rows read.
val Expense.chargeDate: LocalDate? get() = cardChargeDate
val Expense.paymentType: String get() = paymentMethod
val Expense.expenseType: String get() = sourceType
/** An expense without a product waits to be assigned one (the "sin producto" alert). */
val Expense.needsAttention: Boolean get() = productId == null && productRemoteId == null

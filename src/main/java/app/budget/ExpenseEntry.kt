/*
 * Adapts an Expense to DateProvider, taking its date from the wrapped expense.
 */
package app.budget

import java.time.LocalDate

data class ExpenseEntry(val expense: Expense) : DateProvider() {
    override val date: LocalDate get() = expense.date

    override fun toString(): String = "Expense(expense=$expense)"
}

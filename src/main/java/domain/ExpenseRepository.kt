package domain

import app.budget.Expense
import app.budget.Product
import app.budget.Store
import kotlinx.coroutines.flow.Flow

/** Expenses, stored locally first and synced with the backend (ExpenseSyncRepository). */
interface ExpenseRepository {
    suspend fun saveExpense(expense: Expense): Expense
    suspend fun editExpense(remoteId: String, amount: Double, category: String, paymentMethod: String, date: String, product: Product?, store: Store?)
    fun observeExpenses(): Flow<List<Expense>>
    suspend fun pushPendingExpenses()
    suspend fun pullExpenses()
    suspend fun deleteExpense(id: Long)
}

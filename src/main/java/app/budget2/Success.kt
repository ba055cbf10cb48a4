/*
 * UI state holding both the budget result and the actual result.
 */
package app.budget2

import app.budget.DecisionResult as BudgetResult

data class Success(
    val result: BudgetResult,
    val actualResult: BudgetResult,
) : UiState()

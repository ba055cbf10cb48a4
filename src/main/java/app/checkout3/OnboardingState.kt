/*
 * Holds the onboarding inputs as raw text, along with loading, error, offline and completion flags
 * that all default to an empty, idle state.
 */
package app.checkout3

import app.budget.FixedExpenseInput

data class OnboardingState(
    val name: String = "",
    val monthlyIncome: String = "",
    val savingsAmount: String = "",
    val fixedExpenses: List<FixedExpenseInput> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isOffline: Boolean = false,
    val completed: Boolean = false
)

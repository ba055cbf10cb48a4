package app.budget

import java.math.BigDecimal

/**
 * Onboarding input; the frequency is always MENSUAL.
 *
 * @param fixedExpenses expenses that repeat each month.
 */
data class OnboardingInput(
    val monthlyIncome: BigDecimal,
    val payDay: Int = 30,
    val currency: String = "MXN",
    val fixedExpenses: List<FixedExpenseInput>,
    val monthlySavings: BigDecimal,
    val frequency: String = "MENSUAL",
    val name: String
)

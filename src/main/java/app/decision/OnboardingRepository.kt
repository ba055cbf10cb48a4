/*
 * Turns the onboarding input into a request payload and sends it to the API in one call, keeping
 * no local state. Any exception from the call reaches the caller.
 */
package app.decision

import app.budget.OnboardingInput
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import javax.inject.Inject

class OnboardingRepository @Inject constructor(
    private val api: ApiService,
) {
    suspend fun submitOnboarding(input: OnboardingInput) {
        // Each fixed expense keeps its name, category and payment method, and its amount is
        // converted to a Double for the DTO.
        val fixedExpenseDtos = input.fixedExpenses.map { expense ->
            FixedExpenseDto(
                name = expense.name,
                amount = expense.amount.toDouble(),
                category = expense.category,
                paymentMethod = expense.paymentMethod,
            )
        }
        // A blank name is sent as null rather than as an empty or whitespace string.
        val request = OnboardingRequestDto(
            monthlyIncome = input.monthlyIncome.toDouble(),
            payDay = input.payDay,
            currency = input.currency,
            monthlySavings = input.monthlySavings.toDouble(),
            frequency = input.frequency,
            name = input.name.ifBlank { null },
            fixedExpenses = fixedExpenseDtos,
        )
        api.submitOnboarding(request)
    }
}

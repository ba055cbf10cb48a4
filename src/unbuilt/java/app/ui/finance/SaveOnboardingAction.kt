/*
 * Submits the onboarding answers to the backend and then mirrors them into the planner's UI state.
 * invoke sets the loading flag, takes a state snapshot and makes up to three api calls in order
 * inside runCatching. Any exception skips the remaining calls, clears the loading flag and stores
 * the message as the error.
 */
package app.ui.finance

import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import kotlinx.coroutines.flow.update

// Coroutine body that submits the onboarding data through the view model
class SaveOnboardingAction(
    private val viewModel: PlannerViewModel,
    private val frequency: String,
    private val incomeEntries: List<IncomeScheduleEntryDto>,
    private val incomeAmount: Double,
    private val openingBalance: Double?,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        viewModel.apply {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // This snapshot already has loading set, and the fixed expenses and alarm scheduling
            // below read from it rather than from later state.
            val s = _uiState.value
            runCatching {
                // Weekly days are clamped to 1..7, so a first entry of 9 becomes 7. Fortnightly
                // takes the largest day, so entries 15 and 30 give 30. Otherwise the state payDay
                // is used, falling back to 1.
                val day = when (frequency) {
                    "SEMANAL"   -> incomeEntries.firstOrNull()?.day?.coerceIn(1, 7) ?: s.payDay ?: 1
                    "QUINCENAL" -> incomeEntries.maxByOrNull { it.day }?.day ?: s.payDay ?: 1
                    "MENSUAL"   -> incomeEntries.firstOrNull()?.day?.coerceIn(1, 31) ?: s.payDay ?: 1
                    else        -> s.payDay ?: 1
                }
                api.submitOnboarding(OnboardingRequestDto(
                    monthlyIncome = incomeAmount,
                    payDay = day,
                    currency = s.currency,
                    fixedExpenses = s.fixedExpenses.map { FixedExpenseDto(id = it.id, name = it.name, amount = it.amount, category = it.category, dueDay = it.dueDay ?: 1, chargeInCurrentPeriod = it.chargeInCurrentPeriod, paymentMethod = it.paymentMethod) },
                    monthlySavings = s.monthlySavings ?: 0.0,
                    incomeFrequency = frequency
                ))
                // The schedule is only sent after submitOnboarding returns without throwing.
                api.updateIncomeSchedule(incomeEntries)
                // The opening balance is skipped when it is null.
                openingBalance?.let { api.updateOpeningBalance(UpdateOpeningBalanceDto(it)) }
            }.onSuccess {
                // Apply the onboarding data to the local state
                _uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        incomeFrequency = frequency,
                        monthlyIncome   = incomeAmount,
                        incomeSchedule  = incomeEntries
                    )
                }
                expenseEventBus.notifyChanged()
                loadProfile()
                // Re-schedule the fixed-expense alarms
                fixedExpenseAlarmScheduler.scheduleAll(s.fixedExpenses, s.creditCardPaymentDay)
                // This callback runs only after every call above succeeded.
                onComplete()
            }.onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }
}

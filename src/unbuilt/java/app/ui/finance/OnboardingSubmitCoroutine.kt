/*
 * Submits onboarding data through the view model's API service and then refreshes dependent state.
 * The UI state is marked loading with any old error cleared first; a thrown exception clears
 * loading, stores its message as the error and returns early. On success the profile cache is
 * invalidated before the profile reloads, and reminders are scheduled for the selected fixed
 * expenses. A Spanish notice is stored when the server reports a pending pay-frequency change
 * date, and onComplete runs last.
 */
package app.ui.finance

import com.dalvitra.finanzas.data.remote.dto.FixedExpenseDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.update

internal suspend fun submitOnboarding(
    viewModel: PlannerViewModel,
    formState: ProfileUiState,
    selectedFixedExpenses: List<ProfileFixedExpenseDto>,
    income: Double,
    savings: Double,
    payFreq: String,
    onComplete: () -> Unit,
) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }

    // Only a failing request is reported back into the UI state.
    val response = try {
        // A missing pay day and any missing expense due day are both sent as 1.
        viewModel.apiService.submitOnboarding(
            OnboardingRequestDto(
                income,
                formState.payDay ?: 1,
                formState.currency,
                selectedFixedExpenses.map { expense ->
                    FixedExpenseDto(
                        id = expense.id,
                        name = expense.name,
                        amount = expense.amount,
                        category = expense.category,
                        dueDay = expense.dueDay ?: 1,
                        paymentMethod = expense.paymentMethod,
                        intervalMonths = expense.intervalMonths,
                        anchorDate = expense.anchorDate,
                        endDate = expense.endDate,
                        chargeInCurrentPeriod = expense.chargeInCurrentPeriod,
                    )
                },
                savings,
                payFreq,
            )
        )
    } catch (e: Exception) {
        viewModel._uiState.update { it.copy(isLoading = false, error = e.message) }
        return
    }

    // Tells the user when a pending pay-frequency change takes effect.
    val pendingEffectiveDate = response.pendingEffectiveDate
    val changeMessage = if (pendingEffectiveDate != null) {
        // The known frequency codes map to lowercase labels; any other code is simply lowercased.
        val frequencyLabel = when (payFreq) {
            "MENSUAL" -> "mensual"
            "QUINCENAL" -> "quincenal"
            "SEMANAL" -> "semanal"
            else -> payFreq.lowercase()
        }
        // An ISO-8601 date string becomes its day number plus the full Spanish month name; any
        // parse failure falls back to the raw server string.
        val dateText = runCatching {
            val date = LocalDate.parse(pendingEffectiveDate)
            "${date.dayOfMonth} de ${date.month.getDisplayName(TextStyle.FULL, Locale("es"))}"
        }.getOrElse { pendingEffectiveDate }
        "Tu cambio a frecuencia $frequencyLabel aplicar\u00e1 el $dateText"
    } else {
        null
    }

    viewModel.profileCache.invalidate()
    viewModel.reloadProfile()
    viewModel.reminderScheduler.schedule(selectedFixedExpenses, formState.reminderDays)

    if (changeMessage != null) {
        viewModel._uiState.update { it.copy(infoMessage = changeMessage) }
    }
    // Reached only when the request succeeded, since a thrown exception returns earlier.
    onComplete()
}

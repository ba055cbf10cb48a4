/*
 * Holds the immutable UI state of the first-period adjustment flow; the view model replaces it by
 * copy as loading, wizard steps and saving advance, so the screen always reads one consistent
 * snapshot.
 */
package app.actions

import app.budget.Expense
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.time.LocalDate

/**
 * The defaults describe the state before loading: isLoading is true, shouldShow is null (not yet
 * decided) and remanenteInput is empty, which saving turns into 0.0.
 */
data class FirstPeriodAdjustmentState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val shouldShow: Boolean? = null,
    val step: FirstPeriodStep = FirstPeriodStep.CONFIRMATION,
    val finished: Boolean = false,
    val currentPeriodStart: LocalDate? = null,
    val hasElapsedDays: Boolean = false,
    val creditCardEnabled: Boolean = false,
    val creditCardCutDay: Int? = null,
    val monthlyIncome: Double = 0.0,
    val payDay: Int = 1,
    val currency: String = "MXN",
    val monthlySavings: Double = 0.0,
    val frequency: String? = "MENSUAL",
    val fixedExpenses: List<ProfileFixedExpenseDto> = emptyList(),
    val remanenteInput: String = "",
    val retroactiveExpenses: List<Expense> = emptyList(),
    val isSaving: Boolean = false,
    val isDismissing: Boolean = false
)

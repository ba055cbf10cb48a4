package app.ui.finance

import app.budget.BudgetPlan
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

data class ProfileUiState(
    val isLoading: Boolean,
    val currency: String,
    val payDay: Int?,
    val frequency: String,
    val monthlyIncome: Double?,
    val monthlySavings: Double?,
    val fixedExpenses: List<ProfileFixedExpenseDto>,
    val email: String?,
    val error: String?,
    val creditCardEnabled: Boolean,
    val creditCardCutDay: Int?,
    val creditCardPaymentDay: Int?,
    val savingsEnabled: Boolean,
    val isOffline: Boolean,
    val periodIncome: Double?,
    val incomeSchedule: List<Any>,
    val userName: String?,
    val pendingMessage: String?,
    val lastClosedCicloRemainder: Double?,
    val openingBalanceAnchorDate: String?,
    val budgetPlan: BudgetPlan
) {
    /**
     * Only null counts as missing. Any non-null string counts as present, even a blank one, so
     * callers wanting more must check it themselves.
     */
    val isEmailMissing: Boolean
        get() = email == null
}

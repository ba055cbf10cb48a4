package app.ui.finance

import app.budget.BudgetPlan
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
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
    val incomeSchedule: List<IncomeScheduleEntryDto>,
    val userName: String?,
    val pendingMessage: String?,
    val lastClosedCicloRemainder: Double?,
    val openingBalanceAnchorDate: String?,
    val budgetPlan: BudgetPlan,
    /** True while a profile save is on its way; input handlers ignore taps meanwhile. */
    val isSaving: Boolean = false,
    val alias: String? = null,
    /** The payment method last chosen in the fixed-expense sheets. */
    val paymentMethod: String = "CASH"
) {
    /** Before the first load: loading, pesos, monthly pay, nothing entered yet. */
    constructor() : this(
        true, "MXN", null, "MENSUAL", null, null, emptyList(), null, null, false, null, null, true, false,
        null, emptyList(), null, null, null, null, BudgetPlan.NONE
    )

    /**
     * Only null counts as missing. Any non-null string counts as present, even a blank one, so
     * callers wanting more must check it themselves.
     */
    val isEmailMissing: Boolean
        get() = email == null
}

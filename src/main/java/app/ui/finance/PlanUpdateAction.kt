/*
 * Runs as a no-argument callback that clears the loading flag and applies a chosen plan type. With
 * a custom budget, only the custom state takes the type. Otherwise the plan state takes it:
 * "SEMANAL" sets savings from income, and any other type replaces the expense rows with
 * defaultIncomeEntries.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class PlanUpdateAction(
    private val useCustomBudget: Boolean,
    private val planType: String,
    private val monthlyIncome: Double,
    private val periodIncome: Double?,
    private val expenses: SnapshotStateList<Pair<String, String>>,
    private val loadingState: MutableState<Boolean>,
    private val customState: MutableState<String?>,
    private val planState: MutableState<String>,
    private val savingsState: MutableState<String>,
    private val cutDay: Int?,
) : () -> Unit {
    override fun invoke() {
        loadingState.value = false
        if (useCustomBudget) customState.value = planType
        else {
            planState.value = planType
            if (planType == "SEMANAL") {
                // Period income counts only when monthly income is not positive, so monthly income
                // 0 and period income 8000 give savings "2000".
                val i = if (monthlyIncome > 0) monthlyIncome else periodIncome ?: 0.0
                if (i > 0) savingsState.value = "%.0f".format(i / 4)
            } else {
                val buckets = defaultIncomeEntries(periodIncome, cutDay, planType, monthlyIncome)
                expenses.clear()
                expenses.addAll(buckets)
            }
        }
    }
}

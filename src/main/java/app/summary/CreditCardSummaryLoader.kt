/*
 * Loads summary data into FinanceSummaryViewModel: variant 0 does a full load for the current
 * date, while any other variant only rebuilds the year summary for the given year.
 */
package app.summary

import java.time.LocalDate
import java.time.YearMonth

internal class CreditCardSummaryLoader(
    private val variant: Int,
    private val viewModel: FinanceSummaryViewModel,
    private val year: Int = 0,
) {
    suspend fun load() {
        if (variant == 0) {
            val cached = viewModel.creditCardStore.loadCachedSummary()
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isCreditCardEnabled = cached?.enabled == true,
            )
            // Uses the device clock here, not the year or month selected in state.
            val currentYear = LocalDate.now().year
            viewModel.buildYearSummary(currentYear)
            val ym = YearMonth.now()
            val detail = viewModel.buildMonthDetail(ym, viewModel._uiState.value.selectedMonthDetail?.selectedFilter ?: LoadMode.ALL)
            viewModel._uiState.value = viewModel._uiState.value.copy(
                selectedMonthDetail = detail,
            )
        } else {
            viewModel.buildYearSummary(year)
        }
    }
}

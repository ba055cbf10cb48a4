/*
 * Refreshes parts of the summary state in FinanceSummaryViewModel, with variant choosing which: 0
 * rebuilds the previous year, 1 rebuilds the selected year and its month detail, 4 only the month
 * detail, and any other value loads the period summary.
 */
package app.summary

internal class CreditCardStateLoader(
    private val variant: Int,
    private val viewModel: FinanceSummaryViewModel,
) {
    suspend fun load() {
        when (variant) {
            0 -> viewModel.buildYearSummary(viewModel._uiState.value.selectedYear - 1)
            1 -> {
                viewModel.buildYearSummary(viewModel._uiState.value.selectedYear)
                val ym = viewModel._uiState.value.selectedMonthYm
                // Keeps the filter of the month detail already shown, or uses ALL when none exists
                // yet, so a refresh preserves the user's choice.
                val detail = viewModel.buildMonthDetail(ym, viewModel._uiState.value.selectedMonthDetail?.selectedFilter ?: LoadMode.ALL)
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    selectedMonthDetail = detail,
                )
            }
            4 -> {
                val ym = viewModel._uiState.value.selectedMonthYm
                val detail = viewModel.buildMonthDetail(ym, viewModel._uiState.value.selectedMonthDetail?.selectedFilter ?: LoadMode.ALL)
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    selectedMonthDetail = detail,
                )
            }
            else -> viewModel.loadPeriodSummary()
        }
    }
}

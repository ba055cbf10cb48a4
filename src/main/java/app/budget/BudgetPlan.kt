package app.budget

/**
 * The spending plan the user follows; stored and sent under its name (NONE when there is none).
 * [ratio] is the share of the income the plan recommends for fixed expenses, as its name says:
 * the 50 of 50/30/20, the 70 of 70/20/10.
 */
enum class BudgetPlan(@JvmField val ratio: Double) {
    NONE(0.0),
    FIFTY_THIRTY_TWENTY(0.5),
    SEVENTY_TWENTY_TEN(0.7);

    companion object {
        /** An unknown or empty name gives NONE instead of throwing, unlike valueOf. */
        fun parse(raw: String?): BudgetPlan = entries.firstOrNull { it.name == raw } ?: NONE
    }
}

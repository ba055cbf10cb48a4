package app.budget

/**
 * The spending plan the user follows; stored and sent under its name (NONE when there is none).
 */
enum class BudgetPlan {
    NONE,
    FIFTY_THIRTY_TWENTY,
    SEVENTY_TWENTY_TEN;

    companion object {
        /** An unknown or empty name gives NONE instead of throwing, unlike valueOf. */
        fun parse(raw: String?): BudgetPlan = entries.firstOrNull { it.name == raw } ?: NONE
    }
}

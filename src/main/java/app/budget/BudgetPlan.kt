/*
 * Ties each plan's stored name to its displayed label and its fixed-expense share.
 */
package app.budget

/**
 * The spending plan the user follows; stored and sent under its name (NONE when there is none).
 * [label] is what the plan sheet lists and the profile's plan row shows; it is also the plan's text
 * (toString), which the savings sheet's "Confirmar ahorro" dialog shows. [ratio] is the share of
 * the income the plan recommends for fixed expenses, as its name says: the 50 of 50/30/20, the 70
 * of 70/20/10.
 */
enum class BudgetPlan(val label: String, @JvmField val ratio: Double) {
    NONE("Sin plan", 0.0),
    FIFTY_THIRTY_TWENTY("50/30/20", 0.5),
    SEVENTY_TWENTY_TEN("70/20/10", 0.7);

    override fun toString() = label

    /**
     * parse matches the name exactly, case included: "NONE" or null gives NONE, and
     * "fifty_thirty_twenty" also falls back to NONE.
     */
    companion object {
        /** An unknown or empty name gives NONE instead of throwing, unlike valueOf. */
        fun parse(raw: String?): BudgetPlan = entries.firstOrNull { it.name == raw } ?: NONE
    }
}

/*
 * Holds the values loadWidgetData computes and WidgetContent draws.
 */
package app.ui.budget

data class WidgetData(
    val available: Double?,
    val spentToday: Double,
    val status: String,
    val periodLabel: String,
    val nextPaymentAmount: Double?,
    val spentPercent: Float
)

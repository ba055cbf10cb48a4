package app.budget

/**
 * Alerts are dismissable unless dismissable is set to false (guidance already seen, every item
 * already reviewed).
 */
data class HomeAlert(
    val type: AlertType,
    val emoji: String,
    val title: String,
    val body: String,
    val dismissable: Boolean = true,
    val relatedExpenseId: Long? = null
)

/*
 * Describes one alert that by default counts toward the badge and links to no expense.
 */
package app.budget

data class HomeAlert(
    val type: AlertType,
    val icon: String,
    val title: String,
    val description: String,
    val countsForBadge: Boolean = true,
    val relatedExpenseId: Long? = null
)

package home

/**
 * The owner of the support form's email rule, under the name SupportState reads it from (the alerts
 * screen's view model is app.home.ScreenViewModel).
 */
class CardMonthSummary {
    companion object {
        /** What the support form accepts as an email address. */
        val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}

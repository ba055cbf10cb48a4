/*
 * Read-only names used by the notification settings screen, each forwarding to a field of the view
 * model's state.
 */
package app.home2

/** The screen's name for the view model's [NotificationsUiState] and its fields. */
typealias NotificationSettingsUiState = NotificationsUiState

val NotificationsUiState.hour get() = dailyHour
val NotificationsUiState.minute get() = dailyMinute
val NotificationsUiState.expenses get() = cashItems
val NotificationsUiState.expensesEnabled get() = fixedAlarmsEnabled

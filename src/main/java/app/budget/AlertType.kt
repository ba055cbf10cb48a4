package app.budget

/** Kinds of home alert, in the order AccountAlertsCollector adds them. */
enum class AlertType {
    PAYMENT_REJECTED,
    FIRST_PERIOD_ADJUSTMENT,
    CARD_CLOSING,
    DELETED_FIXED_EXPENSE,
    UNASSIGNED_EXPENSES,
    NEW_VERSION_AVAILABLE,
}

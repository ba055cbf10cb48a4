/*
 * Names the alert kinds; their declaration order is what the alerts screen depends on.
 */
package app.budget

/**
 * Kinds of home alert. The alerts screen (app.home.ScreenActions) picks each one's action by
 * ordinal: the four navigating kinds first, then CARD_CLOSING (marks the closing guidance seen),
 * then NEW_VERSION_AVAILABLE (opens the update prompt again).
 */
enum class AlertType {
    /**
     * Order matters: moving or inserting an entry shifts the ordinals, and so the action each
     * alert gets.
     */
    PAYMENT_REJECTED,
    FIRST_PERIOD_ADJUSTMENT,
    DELETED_FIXED_EXPENSE,
    UNASSIGNED_EXPENSES,
    CARD_CLOSING,
    NEW_VERSION_AVAILABLE
}

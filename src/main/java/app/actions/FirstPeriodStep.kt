/*
 * Lists the adjustment flow's steps in order and adds two read-only aliases on
 * FirstPeriodAdjustmentState that return its existing properties.
 */
package app.actions

/**
 * Steps of the first-period adjustment: the sheet that offers it, the fixed expenses and their
 * review, the days of the period already gone, then the remainder (remanente).
 */
enum class FirstPeriodStep { CONFIRMATION, EXPENSE_LIST, REVIEW, DATE_PICKER, REMANENTE }

/** The screen's names for the state's finished flag and card cut-off day. */
val FirstPeriodAdjustmentState.isFinished: Boolean get() = finished

/**
 * Null whenever the state holds no cut-off day.
 */
val FirstPeriodAdjustmentState.cardCutoffDay: Int? get() = creditCardCutDay

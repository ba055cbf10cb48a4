/*
 * These are aliases only, so both names are the same types and values pass between them without
 * conversion.
 */
package app.wizard

// The remainder step's state and view model (ScreenContentLambda2's kind 14, now
// app/summary/RemanenteStepContent.kt) under the names the release build gives them.
typealias RemanenteStepState = app.actions.FirstPeriodAdjustmentState
typealias WizardViewModel = app.actions.FirstPeriodAdjustmentViewModel

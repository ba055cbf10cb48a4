/*
 * Picks the Material icons for the onboarding steps once, as top-level values, so every screen
 * that shows a step uses the same vector.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the onboarding steps: fixed expenses, savings goal, confirmation, and a done step's check. */
val StepTwoIcon: ImageVector = Icons.Outlined.Receipt
val StepThreeIcon: ImageVector = Icons.Outlined.Savings
val StepFourIcon: ImageVector = Icons.Outlined.CheckCircle
val CompletedStepIcon: ImageVector = Icons.Filled.Check
/**
 * These are aliases of the step icons, so changing a step icon also changes the name that shares
 * it.
 */
val fixedExpensesIcon: ImageVector = StepTwoIcon
val savingsGoalIcon: ImageVector = StepThreeIcon

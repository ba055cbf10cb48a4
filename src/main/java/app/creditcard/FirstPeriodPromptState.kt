/*
 * Snapshot of stored prompt data; nextEligibleDate stays null until a postponement is scheduled.
 */
package app.creditcard

import java.time.LocalDate

data class FirstPeriodPromptState(
    val postponeCount: Int,
    val nextEligibleDate: LocalDate?,
)

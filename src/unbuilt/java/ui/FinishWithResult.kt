/*
 * View effect carrying the bank-account result that the screen finishes with.
 */
package ui

import navigation.BankAccountResult

data class FinishWithResult(
    @JvmField val result: BankAccountResult
) : ViewEffect()

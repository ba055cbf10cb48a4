/*
 * Passes a code through the view model's modeFor. Modes 0 and 2 return the form mode and throw on
 * a null code. The other modes act as a filter that is true unless a non-null code's mode is
 * Unavailable. The secondary constructor picks mode 1.
 */
package app.factory

import app.collect.PaymentFormMode
import app.collect.PaymentFormViewModel

class PaymentCodeFilter(
    val repository: PaymentFormViewModel,
    val mode: Int
) : Function1<String?, Any> {

    // The coordinator is accepted but not used.
    constructor(coordinator: PaymentSheetCoordinator, repository: PaymentFormViewModel) : this(repository, 1)

    override fun invoke(code: String?): Any = when (mode) {
        0 -> repository.modeFor(code!!)
        // A null code gives true without calling modeFor.
        1 -> !(code != null && repository.modeFor(code) == PaymentFormMode.Unavailable)
        2 -> repository.modeFor(code!!)
        else -> !(code != null && repository.modeFor(code) == PaymentFormMode.Unavailable)
    }
}

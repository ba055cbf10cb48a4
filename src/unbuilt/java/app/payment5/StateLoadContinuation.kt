/*
 * Runs one of five suspending jobs for a SelmeNixViewModel, chosen by the action code. Code 0
 * loads the customer state. Codes 1 to 3 collect eventFlow or stateFlow with a collector that is
 * built from the view model plus a small integer. Any other code asks the repository for data
 * using the view model's configuration.
 */
package app.payment5

import app.connection.PaymentSuspendTask
import flows.BoxedBoolean
import scopes.CoroutineScope

internal class StateLoadContinuation(
    @JvmField val action: Int,
    @JvmField val viewModel: SelmeNixViewModel
) : suspend (CoroutineScope) -> Any {
    override suspend fun invoke(scope: CoroutineScope): Any {
        return when(this.action) {
            0 -> {
                SelmeNixViewModel.loadCustomerState(this.viewModel)
                Unit
            }
            1 -> {
                // The eventFlow collector is a ScrollOwner with code 0, and code 3 uses a
                // ScrollOwner with code 1 on stateFlow instead.
                BoxedBoolean.collect(this.viewModel.eventFlow, ScrollOwner(this.viewModel, null, 0))
                Unit
            }
            2 -> {
                val stateFlow = this.viewModel.stateFlow
                BoxedBoolean.collect(stateFlow, PaymentSuspendTask(this.viewModel, null, 7))
                Unit
            }
            3 -> {
                val stateFlow = this.viewModel.stateFlow
                BoxedBoolean.collect(stateFlow, ScrollOwner(this.viewModel, null, 1))
                Unit
            }
            else -> {
                // This is the only branch that returns a real result: whatever requestWithRetry
                // gives back, unchanged.
                val repository = this.viewModel.repository
                val configuration = this.viewModel.configuration
                repository.requestWithRetry(configuration)
            }
        }
    }
}

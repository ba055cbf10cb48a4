/*
 * A reusable `() -> Unit` callback that clears `loadingState` and then, in the view model's
 * coroutine scope, runs one of two payment steps chosen by `kind`.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DoneAction(
    private val viewModel: PlannerViewModel,
    private val onDone: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Only `kind == 0` runs `confirmPaymentMethod`. Any other value falls through to
            // `resolvePaymentResult`.
            0 -> {
                // Loading is cleared synchronously, before the coroutine starts, so it turns off
                // even though the launched step finishes later.
                loadingState.value = false
                viewModel.viewModelScope.launch {
                    confirmPaymentMethod(viewModel, onDone)
                }
            }
            else -> {
                loadingState.value = false
                viewModel.viewModelScope.launch {
                    resolvePaymentResult(viewModel, onDone)
                }
            }
        }
    }
}

/*
 * Runs the alerts view model's first load as a suspend call. It raises the loading flag, stores
 * the alerts collected from the user repository in the items state, and then lowers the flag.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * The alerts view model's first load: case 16 of app.continuations.SuspendContinuation, moved out
 * of that merged class (it stays out of the build). ScreenViewModel hands itself as the first
 * argument; the second is the completion.
 */
class ScreenLoadContinuation(
    private val firstArg: Any?,
    private val secondArg: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(value: CoroutineScope) {
                // A first argument that is not a ScreenViewModel throws ClassCastException here.
                val viewModel = firstArg as ScreenViewModel
                val isLoading = viewModel.loadingState
                // Loading is set before the fetch and cleared after it; if the load throws, the
                // flag stays true.
                isLoading.value = true
                viewModel.itemsState.value = viewModel.userRepository.collectAlerts()
                isLoading.value = false
    }
}

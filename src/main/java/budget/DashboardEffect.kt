/*
 * Suspends until the view model's boolean flow reports false, then runs the optional callback
 * once.
 */
package budget

import app.budget2.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The main host's entry effect: it waits until the token store no longer holds tokens (the session
 * ended, e.g. the server suspended the account) and then hands over to onSubscribe, which leaves
 * the main host. The completion and mode arguments are the call's lambda bookkeeping.
 */
class DashboardEffect(
    private val viewModel: DashboardViewModel,
    private val onSubscribe: (() -> Unit)?,
    completion: Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns at once if the flow's first value is already false. Cancelling the caller ends
        // the wait without the callback, and a flow that completes with no false value throws
        // NoSuchElementException.
        viewModel.totalFlow.first { hasToken -> !hasToken }
        onSubscribe?.invoke()
    }
}

/*
 * Runs as the body of a launched effect: invoke wraps the work in a suspend lambda and starts it
 * in the given continuation, returning its result or the suspension marker.
 */
package app.tasks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.home.DeletedExpensesViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Effect of the revive screen (kind 14): shows the view model's pending message in the snackbar, then clears it. */
class LaunchedTask(
    val snackbarHostState: SnackbarHostState,
    val viewModel: DeletedExpensesViewModel,
    val message: State<String?>,
    val unused: Any?,
    val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val show: suspend () -> Unit = {
            val text = message.value
            if (text != null) {
                // clearMessage runs only once showSnackbar returns; if the effect is cancelled
                // while the snackbar shows, the message stays set.
                snackbarHostState.showSnackbar(text)
                viewModel.clearMessage()
            }
        }
        return show.startCoroutineUninterceptedOrReturn(completion)
    }
}

// Adapter: app.effects.StateContentLambda(state, id) is an invented name for the first commit's app.auth3.ScreenButtons(uiState, variant), variant 4 the confirmation step's button content, invokable as the Function3 its caller's ComposableLambda takes.
package app.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.auth3.ScreenButtons

class StateContentLambda(state: MutableState<*>, id: Int) : Function3<Any?, Composer, Int, Unit> {
    private val buttons = ScreenButtons(state, id)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { buttons(scope!!) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

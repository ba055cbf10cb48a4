/*
 * Adapts a value, a state and a content lambda into a two-argument composable that renders
 * ScreenComposables.Screen with the lowest changed bit set.
 */
package app.widget.tasks

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import screens.ScreenComposables

class ScreenLambdaWrapper(
    val changed: Int,
    val value: Long,
    val state: ScreenState,
    val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        // The force argument is not used.
        ScreenComposables.Screen(changed or 1, value, state, composer, content)
    }
}

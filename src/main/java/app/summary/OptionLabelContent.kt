/*
 * Draws one menu item's label as Text inside the composer passed as the first argument, with zero
 * change flags; a null label shows as empty text. invoke returns Unit.
 */
package app.summary

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Index 19 of [ScreenContent] (a weekday menu item's text), moved out of that file so it builds;
 * run as a composable lambda with the caller's composer.
 */
class OptionLabelContent(
    private val label: String?,
    @Suppress("UNUSED_PARAMETER") index: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val content: @Composable () -> Unit = { Text(label.orEmpty()) }
        (content as Function2<Composer, Int, Unit>).invoke(p1 as Composer, 0)
        return Unit
    }
}

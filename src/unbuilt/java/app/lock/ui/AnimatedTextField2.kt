/*
 * Drives four values of a text field from one focus-state transition, each animated over 150 ms.
 * The values go to the content lambda as background alpha, label colour, icon colour and
 * unfocused-label alpha.
 */
package app.lock.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import app.lock.ui.FocusState.FOCUSED
import app.lock.ui.FocusState.FOCUSING
import app.lock.ui.FocusState.UNFOCUSED

/**
 * Animates a text field between its [FocusState]s and hands the current
 * values to [content]: a progress value, the colour chosen from
 * [colorActive] / [colorInactive], the colour given by [colorHint] and an
 * opacity that also depends on [hasInput].
 */
object AnimatedTextField2 {

    @Composable
    fun render(
        focusState: FocusState,
        colorActive: Color,
        colorInactive: Color,
        colorHint: @Composable (FocusState) -> Color,
        hasInput: Boolean,
        content: @Composable (Float, Color, Color, Float) -> Unit
    ) {
        // Every animation hangs off this one transition, so when focusState changes, all four
        // values move toward their new targets together.
        val transition = updateTransition(focusState, label = "TextFieldInputState")
        val backgroundAlpha by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 150) }
        ) { state ->
            when (state) {
                // The background is hidden only while FOCUSING, so it fades out on entering that
                // state and back in on leaving it.
                FOCUSED -> 1f
                FOCUSING -> 0f
                UNFOCUSED -> 1f
            }
        }
        val unfocusedLabelAlpha by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 150) }
        ) { state ->
            when (state) {
                FOCUSED -> 1f
                // In FOCUSING, hasInput picks the target: 1 with no input, 0 with input. FOCUSED
                // always targets 1 and UNFOCUSED always targets 0.
                FOCUSING -> if (hasInput) 0f else 1f
                UNFOCUSED -> 0f
            }
        }

        val labelColor by transition.animateColor(
            transitionSpec = { tween(durationMillis = 150) }
        ) { state ->
            when (state) {
                // Only FOCUSED takes colorActive; FOCUSING and UNFOCUSED both fade to
                // colorInactive.
                FOCUSED -> colorActive
                else -> colorInactive
            }
        }
        val iconColor by transition.animateColor(
            transitionSpec = { tween(durationMillis = 150) }
        ) { state ->
            val color = colorHint(state)
            color
        }
        // backgroundAlpha and unfocusedLabelAlpha are both Float, so swapping them still compiles
        // but changes how the field looks.
        content(backgroundAlpha, labelColor, iconColor, unfocusedLabelAlpha)
    }
}

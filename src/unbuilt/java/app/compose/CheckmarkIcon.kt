/*
 * Shows a checkmark that draws in over time. AnimatedCheckmark launches a CheckmarkAnimator once
 * and recomposes DrawCheckmark with the animator's progress state. DrawCheckmark strokes the mark
 * through CoilDrawer mode 0 in a 48dp canvas, and it publishes the progress in semantics under a
 * test tag so tests can read it.
 */
package app.compose

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.appColorScheme

/** Current checkmark draw progress, exposed through semantics. */
var SemanticsPropertyReceiver.checkmarkProgress by CheckmarkIcon.checkmarkProgressKey

object CheckmarkIcon {
    /**
     * The merge policy keeps the parent's value and drops the child's.
     */
    val checkmarkProgressKey = SemanticsPropertyKey<Float>("CheckmarkProgress") { parentValue, _ -> parentValue }
    val easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

    /**
     * Animated checkmark that calls [onAnimationComplete] when done.
     * In inspection mode it is drawn complete right away.
     */
    @Composable
    fun AnimatedCheckmark(
        progressKey: Long,
        color: Long,
        onAnimationComplete: () -> Unit,
    ) {
        // The effects are launched once, so holding the callback in updated state lets them reach
        // the newest lambda.
        val currentOnComplete = rememberUpdatedState(onAnimationComplete)
        val inspectionMode = LocalInspectionMode.current

        if (inspectionMode) {
            LaunchedEffect(Unit) {
                currentOnComplete.value.invoke()
            }
            DrawCheckmark(progress = 1f)
            return
        }

        // rememberSaveable keeps the completion flag across activity recreation.
        val completed = rememberSaveable { mutableStateOf(false) }

        // remember has no keys, so progressKey, color and the callback as it was on first
        // composition are captured once, and later changes to them do not reach the animator.
        val animator = remember { CheckmarkAnimator(progressKey, color, completed, currentOnComplete.value) }

        // The Unit key starts the animation only once while this stays in composition.
        LaunchedEffect(Unit) {
            animator.animate()
        }

        DrawCheckmark(
            progress = animator.progress.value,
        )
    }

    @Composable
    fun DrawCheckmark(progress: Float) {
        // The theme color's bits are converted to a Long for CoilDrawer, which converts them back.
        val color = appColorScheme().accent.value.toLong()
        Box(
            modifier = Modifier
                .testTag("nfc_checkmark")
                .semantics { checkmarkProgress = progress },
            contentAlignment = Alignment.Center,
        ) {
            // Keyed on progress, so each new progress value makes a new drawer, which makes the
            // Canvas redraw.
            val drawer = remember(progress, color) { CoilDrawer(progress, 0, color) }
            Canvas(Modifier.size(48.dp), onDraw = drawer)
        }
    }
}

/*
 * Builds a fixed 1470ms float keyframe curve that starts at 0.2, holds there until delayMillis
 * when it is positive, reaches 1 at durationMillis, holds until 826ms, drops to 0.2 by 966ms and
 * stays there.
 */
package app.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.KeyframesSpec

/**
 * Keyframes over 1470ms that rise from 0.2 to 1 and fall back to 0.2.
 */
class CheckmarkKeyframes(private val delayMillis: Int, private val durationMillis: Int) : (Any) -> Unit {
    override fun invoke(spec: Any) {
        // The unchecked cast throws ClassCastException for any other receiver.
        spec as KeyframesSpec.KeyframesSpecConfig<Float>
        spec.durationMillis = 1470
        with(spec) {
            0.2f at 0 with FastOutSlowInEasing
            // Skipped at zero so that no second keyframe lands on time 0.
            if (this@CheckmarkKeyframes.delayMillis > 0) {
                0.2f at this@CheckmarkKeyframes.delayMillis with FastOutSlowInEasing
            }
            1f at this@CheckmarkKeyframes.durationMillis with FastOutSlowInEasing
            1f at 826 with FastOutSlowInEasing
            0.2f at 966 with FastOutSlowInEasing
            0.2f at 1470
        }
    }
}

/*
 * Drives a timed progress sequence through states held in a caller-supplied MutableState. An
 * initial state becomes StartingState with a start time, then ProgressingState after
 * shownDuration. A ShowingState then ends as CompleteState2 after hiddenDuration. A timer built on
 * an existing state resumes from it and seeds progress from it. runTransitions advances as far as
 * it can, in order, then calls onComplete.
 */
package app.compose

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.ui.ProgressLauncher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ProgressTimer(
    private val shownDuration: Duration,
    private val hiddenDuration: Duration,
    private val savedState: MutableState<ProgressState>,
    private val onComplete: () -> Unit
) {
    /**
     * Starts at 0 before progress begins, at the saved fraction mid-progress, and at 1 once
     * showing or complete; a saved 1.3, for example, is clamped to 1.
     */
    val progress: Animatable<Float, AnimationVector1D>

    init {
        when (val state = savedState.value) {
            is InitState2, is StartingState -> {
                progress = Animatable(0f)
            }
            is ProgressingState -> {
                progress = Animatable(state.progress.coerceIn(0f, 1f))
            }
            is ShowingState, is CompleteState2 -> {
                progress = Animatable(1f)
            }
        }
    }

    // Waits for whatever remains of [duration] since [startedAt], then moves to [newState].
    // A negative [startedAt] leaves the state untouched.
    private suspend fun waitAndSetState(duration: Duration, startedAt: Long, newState: ProgressState) {
        if (startedAt < 0) return
        // Example: with a 500ms duration, startedAt 1000 and now 1300, 200ms remain and are
        // waited. At now 1700 the result is -200, so the state changes at once.
        val remainingMillis = duration.inWholeMilliseconds - (SystemClock.elapsedRealtime() - startedAt)
        if (remainingMillis > 0) {
            delay(remainingMillis.toDuration(DurationUnit.MILLISECONDS))
        }
        savedState.value = newState
    }

    suspend fun runTransitions() {
        // An already complete state returns without calling onComplete.
        if (savedState.value is CompleteState2) {
            return
        }
        if (savedState.value is InitState2) {
            savedState.value = StartingState(SystemClock.elapsedRealtime())
        }

        val currentState = savedState.value
        if (currentState is StartingState) {
            waitAndSetState(shownDuration, currentState.startedAt, ProgressingState(0f))
        }

        if (savedState.value is ProgressingState) {
            // coroutineScope returns only after its block and all child coroutines finish, so the
            // state is read again afterwards.
            coroutineScope(ProgressLauncher(this, null, 10))
        }

        val finalState = savedState.value
        if (finalState is ShowingState) {
            waitAndSetState(hiddenDuration, finalState.startedAt, CompleteState2)
        }

        // Runs even if the state never reached ShowingState.
        onComplete.invoke()
    }
}

/*
 * Holds the coil animation delays and icon size. NfcCoilInterior crossfades between NfcCoilState
 * values and hands each shown state two flags, computed by rememberStateFlag from whether the
 * current state is a SuccessState or an ErrorState, together with both callbacks, to
 * NfcCoilInteriorContent.
 */
package app.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Timing and size constants for the NFC coil animations.
 */
object NfcResult {

    /** 150ms. */
    val ShortDelay = 0.15.toDuration(DurationUnit.SECONDS)

    /** 900ms. */
    val MediumDelay = 0.9.toDuration(DurationUnit.SECONDS)

    /** 1700ms. */
    val LongDelay = 1.7.toDuration(DurationUnit.SECONDS)

    /** Icon size. */
    val IconSize = 96f

    /** Animates between the coil interior states. */
    @Composable
    fun NfcCoilInterior(
        state: NfcCoilState,
        onSuccessShown: () -> Unit,
        onErrorShown: () -> Unit,
        modifier: Modifier,
    ) {
        // The flags come from the incoming state rather than from target, so during a crossfade
        // the outgoing content also sees the new state's flags.
        val checkmarkFlag = rememberStateFlag("CHECKMARK_STATE", state is SuccessState)
        val errorFlag = rememberStateFlag("ERROR_STATE", state is ErrorState)
        // AnimatedContent compares states with equals, so passing a state equal to the current
        // one, such as CompleteState2 again, starts no transition.
        AnimatedContent(
            targetState = state,
            modifier = modifier,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentAlignment = Alignment.Center,
            label = "nfc_coil_animated_interior_content",
        ) { target ->
            NfcCoilInteriorContent(target, errorFlag, checkmarkFlag, onErrorShown, onSuccessShown)
        }
    }
}

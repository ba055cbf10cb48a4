/*
 * Tap zone phase that carries a Float progress value.
 */
package app.compose

import kotlinx.parcelize.Parcelize

@Parcelize
data class Progressing(
    val progress: Float,
) : TapZonePhase

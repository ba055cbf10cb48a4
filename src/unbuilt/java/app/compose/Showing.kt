/*
 * Tap zone phase that records the Long time it started showing.
 */
package app.compose

import kotlinx.parcelize.Parcelize

@Parcelize
data class Showing(val startedAt: Long) : TapZonePhase

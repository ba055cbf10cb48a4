package app.compose

import kotlinx.parcelize.Parcelize

/**
 * Parcelable ParcelableArgs holding a start timestamp, compared by value.
 */
@Parcelize
data class Waiting(val startedAt: Long) : ParcelableArgs

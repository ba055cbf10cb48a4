package app.compose

import kotlinx.parcelize.Parcelize

/**
 * Starting argument with no payload, parcelable so it survives saved-state restore.
 */
@Parcelize
data object Init : ParcelableArgs

/*
 * Parcelable ParcelableArgs singleton with no fields, restored as the same object.
 */
package app.compose

import kotlinx.parcelize.Parcelize

@Parcelize
data object Complete : ParcelableArgs

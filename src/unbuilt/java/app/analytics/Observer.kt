/*
 * Parcelable SessionState singleton with no fields, restored as the same object.
 */
package app.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object Observer : SessionState

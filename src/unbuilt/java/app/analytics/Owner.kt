/*
 * Parcelable SessionState holding one string id, compared by value.
 */
package app.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class Owner(val id: String) : SessionState

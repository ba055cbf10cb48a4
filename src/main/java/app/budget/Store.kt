/*
 * Immutable store record with a local id, an optional remote id and a popularity flag.
 */
package app.budget

data class Store(
    val id: Long,
    val remoteId: String?,
    val name: String,
    val isPopular: Boolean
)

/*
 * Immutable product record; @JvmField exposes id and isGlobal to Java as plain fields, not
 * getters.
 */
package app.budget

data class Product(
    @JvmField
    val id: Long,
    val remoteId: String?,
    val name: String,
    val category: String,
    @JvmField
    val isGlobal: Boolean,
    val isFavorite: Boolean
)

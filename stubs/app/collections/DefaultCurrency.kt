// Adapter: app.collections.DefaultCurrency is an invented name for kotlin.collections.EmptyList (internal to the library); DEFAULT is the empty list.
package app.collections

object DefaultCurrency {
    @JvmField
    val DEFAULT: List<Nothing> = emptyList()
}

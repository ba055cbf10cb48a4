// Adapter: y9.d_2 is kotlin.collections.CollectionsKt (the release build's name); H is listOf(vararg).
package y9

object d_2 {
    @JvmStatic
    fun H(vararg elements: Any?): List<Any?> = listOf(*elements)
}

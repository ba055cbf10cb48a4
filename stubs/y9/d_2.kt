// Adapter: y9.d_2 is kotlin.collections.CollectionsKt (the release build's name); G is listOf(element), H is listOf(vararg).
package y9

object d_2 {
    @JvmStatic
    fun <T> G(element: T): List<T> = listOf(element)

    @JvmStatic
    fun H(vararg elements: Any?): List<Any?> = listOf(*elements)
}

// Adapter: jn.k is kotlin.collections.ArraysKt (the release build's name); G is asList.
package jn

object k {
    @JvmStatic
    fun <T> G(array: Array<T>): List<T> = array.asList()
}

// Adapter: jn.l is kotlin.collections.CollectionsKt (the release build's name); F0 is firstOrNull.
package jn

object l {
    @JvmStatic
    fun <T> F0(list: List<T>): T? = list.firstOrNull()
}

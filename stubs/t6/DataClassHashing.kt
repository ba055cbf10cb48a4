// stand-in for R8's outlined data-class hash step t6.DataClassHashing.e: (acc + hash(value)) * multiplier
package t6

object DataClassHashing {
    @JvmStatic
    fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}

// Stand-in for R8's outlined data-class hash step (t6.DataClassHashing in the release build; no library holds it):
// (acc + hash(value)) * multiplier; e takes a Boolean field, hashLong a Long one.
package t6

object DataClassHashing {
    @JvmStatic
    fun e(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    @JvmStatic
    fun hashLong(acc: Int, multiplier: Int, value: Long): Int = (acc + value.hashCode()) * multiplier
}

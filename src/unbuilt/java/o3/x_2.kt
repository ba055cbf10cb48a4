/*
 * Wraps a font weight from 1 to 1000, ordered and compared by that number alone. Named constants
 * cover the hundreds from 300 to 900, with aliases that share their instances.
 */
package o3

class x_2(val m: Int) : Comparable<x_2> {

    init {
        // Values such as 0 or 1001 are reported to r3.a_2.a with the value in the message.
        if (!(1 <= m && m < 1001)) {
            r3.a_2.a("Font weight can be in range [1, 1000]. Current value: $m")
        }
    }

    override fun compareTo(other: x_2): Int = a(other)

    fun a(other: x_2): Int = m.compareTo(other.m)

    override fun equals(other: Any?): Boolean = other is x_2 && m == other.m

    override fun hashCode(): Int = m

    override fun toString(): String {
        return "FontWeight(weight=$m)"
    }

    companion object {
        val n = x_2(400)

        val o = x_2(500)

        val p = x_2(600)

        val q = x_2(700)

        val r = x_2(800)

        val s = x_2(300)

        /**
         * t through x refer to the same objects as n through r, so each pair is also identical by
         * reference.
         */
        val t = n

        val u = o

        val v = p

        val w = q

        val x = r

        val y = x_2(900)

        init {
            listOf(x_2(100), x_2(200), s, t, u, v, w, x, y)
        }
    }
}

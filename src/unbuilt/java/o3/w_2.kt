/*
 * Holds a non-empty, ordered list of v_2 values. Two instances are equal exactly when their lists
 * hold equal elements in the same order.
 */
package o3

class w_2 constructor(
    vararg items: v_2
) {
    val a: List<v_2>

    init {
        // An empty element list fails here.
        if (items.isEmpty()) {
            throw NullPointerException()
        }
        // toList copies the vararg array, so later changes to that array do not affect a.
        a = items.toList()
    }

    override fun hashCode(): Int {
        return a.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is w_2) return false

        if (a != other.a) return false

        return true
    }
}

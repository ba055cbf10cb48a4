/*
 * Compares Comparable values in ascending or descending order and keeps one shared instance for
 * each direction.
 */
package comparison

// Order 0 compares in natural order, any other value in reverse order.
internal class OrderComparator(private val order: Int) : Comparator<Any> {

    /**
     * Both values are cast to Comparable, so a value that is not Comparable throws
     * ClassCastException.
     */
    override fun compare(o1: Any, o2: Any): Int = when (order) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            (o1 as Comparable<Any>).compareTo(o2)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (o2 as Comparable<Any>).compareTo(o1)
        }
    }

    /**
     * Returns the shared instance for the opposite direction instead of a wrapper.
     */
    override fun reversed(): Comparator<Any> = when (order) {
        0 -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        val ASCENDING = OrderComparator(0)
        val DESCENDING = OrderComparator(1)
    }
}

/*
 * Supplies the content-type callback that a lazy list calls for each row index. The index never
 * changes the answer; only kind does, and any kind other than 0 fails with
 * IllegalArgumentException on the first row.
 */
package app.home

/**
 * A lazy list's content type per index, picked by [kind]. Kind 0 is the alerts list, whose rows are
 * all of one type (null).
 */
class ContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> null
        else -> throw IllegalArgumentException("kind $kind")
    }
}

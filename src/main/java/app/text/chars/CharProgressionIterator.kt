/*
 * Steps character codes from first toward last by step, and ends once last itself has been
 * returned.
 */
package app.text.chars

/**
 * Iteracion de [first] a [last] con paso [step].
 */
class CharProgressionIterator(first: Char, val last: Char, val step: Int) : Iterator<Char> {
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first.toInt() else last.toInt()

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // An empty progression starts at last with hasNext false, so its first call to next
        // throws.
        if (value == last.toInt()) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}

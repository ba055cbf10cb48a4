package app.text.chars

/**
 * A range of values of type `Char`.
 */
class CharRange(c0: Char, c1: Char) : CharProgression(c0, c1) {

    companion object {
        /**
         * first is greater than last here, so the range is empty.
         */
        init {
            // Builds an empty range when the class is loaded.
            CharRange('\u0001', '\u0000')
        }
    }

    /**
     * Checks if the specified [value] belongs to this range.
     */
    fun contains(value: Char): Boolean = first <= value && value <= last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else 31 * first.toInt() + last.toInt()

    override fun toString(): String = "$first..$last"
}

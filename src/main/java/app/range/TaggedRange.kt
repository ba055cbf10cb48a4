package app.range

// A value attached to the span [start, end], with an optional tag.
data class TaggedRange(val value: Any?, val start: Int, val end: Int, val tag: String) {

    /**
     * A zero-length span, where start equals end, is allowed. Anything with end before start is
     * rejected.
     */
    init {
        require(start <= end) { "Reversed range is not supported" }
    }

    /**
     * Takes positional arguments in the order start, end, value and leaves the tag empty.
     */
    constructor(start: Int, end: Int, value: Any?) : this(
        value = value,
        start = start,
        end = end,
        tag = ""
    )

    override fun toString(): String = "Range(item=$value, start=$start, end=$end, tag=$tag)"
}

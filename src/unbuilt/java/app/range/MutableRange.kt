/*
 * Holds a range of a given item that is still being built; an end of Int.MIN_VALUE marks it as not
 * yet set. finish turns it into a Range and takes the stored end over its argument. equals and
 * hashCode cover all four fields, including the mutable end, so the hash changes whenever end is
 * reassigned.
 */
package app.range

import app.internal.Preconditions

class MutableRange(
    val item: Any?,
    val start: Int,
    var end: Int,
    val tag: String
) {
    /**
     * Mask bit 4 leaves the end unset (Int.MIN_VALUE) whatever end is passed. Mask bit 8 gives an
     * empty tag, or else the inline-content tag, so a mask of 12 does both.
     */
    constructor(item: InlineItem, start: Int, end: Int, mask: Int) : this(
        item,
        start,
        if ((mask and 4) != 0) Int.MIN_VALUE else end,
        if ((mask and 8) != 0) "" else "androidx.compose.foundation.text.inlineContent"
    )

    /**
     * Builds the finished range, using [end] only when no end has been set yet.
     */
    fun finish(end: Int): Range {
        var resolvedEnd = end
        // A stored end wins: with end 5, finish(9) gives 5, and with no end set, finish(9) gives
        // 9.
        if (this.end != Int.MIN_VALUE) {
            resolvedEnd = this.end
        }
        // If neither is set, for example finish(Int.MIN_VALUE) on an open range, an illegal-state
        // error is raised.
        if (resolvedEnd == Int.MIN_VALUE) {
            Preconditions.illegalState("Item.end should be set first")
        }
        return Range(item, start, resolvedEnd, tag)
    }

    override fun toString(): String {
        return "MutableRange(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is MutableRange == false) {
            return false
        }
        val range = other as MutableRange
        if (this.item != range.item) {
            return false
        }
        if (this.start != range.start) {
            return false
        }
        if (this.end != range.end) {
            return false
        }
        return if (this.tag == range.tag) true else false
    }

    override fun hashCode(): Int {
        var hashCode = item?.hashCode() ?: 0
        // The fields are combined with the multiplier 31, and a null item counts as 0.
        return (((hashCode * 31) + this.start) * 31 + this.end) * 31 + this.tag.hashCode()
    }
}

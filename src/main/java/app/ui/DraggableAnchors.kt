/*
 * Holds anchor positions by key and answers lookups: a key's position, or NaN when the key is
 * absent, and the nearest key in either direction or in one direction. Equality and hash use only
 * the map.
 */
package app.ui

import kotlin.math.abs

class DraggableAnchors(val anchors: Map<Any?, Float>) {
    fun positionOf(value: Any?): Float {
        val distance = anchors[value]
        return distance ?: Float.NaN
    }

    fun closestKey(position: Float): Any? {
        return anchors.entries.minByOrNull { abs(position - it.value) }?.key
    }

    // Closest key in one direction; anchors on the other side count as infinitely far
    fun closestKey(position: Float, searchUpwards: Boolean): Any? {
        return anchors.entries.minByOrNull {
            val delta = if (searchUpwards) it.value - position else position - it.value
            // Example: position 5 searching upwards with anchors at 3 and 8 scores 3 as infinity
            // and 8 as 3, so 8's key wins. If every anchor lies behind, all tie at infinity and
            // the first entry is returned.
            if (delta < 0f) Float.POSITIVE_INFINITY else delta
        }?.key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableAnchors) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return 31 * anchors.hashCode()
    }

    override fun toString(): String = "MapDraggableAnchors($anchors)"
}

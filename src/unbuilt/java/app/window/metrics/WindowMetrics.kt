/*
 * Holds window bounds together with a density value and compares instances by both, so two
 * instances are equal only when their bounds and density both match.
 */
package app.window.metrics

import android.graphics.Rect
import geometry.RectBounds

class WindowMetrics(@JvmField val bounds: RectBounds, @JvmField val density: Float) {
    /**
     * Wraps an Android Rect in RectBounds before delegating.
     */
    constructor(rect: Rect, density: Float) : this(RectBounds(rect), density)

    /** Returns the window bounds as a [Rect]. */
    fun a(): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    /**
     * Combines the bounds hash and the density hash with the usual multiplier 31.
     */
    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}

/*
 * Acts as a placement block that positions two placeables in one of two layouts, picked by which
 * constructor built it. The first constructor stacks them at x 0, first at y size and second at y
 * offset, and skips any null. The second puts them side by side, with second starting at first's
 * width, and shifts one of them down by offset.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import layout.place

class PlaceLambda : Function1<Placeable.PlacementScope, Unit> {

    val caseIndex: Int
    val size: Int
    val first: Placeable?
    val offset: Int
    val second: Placeable?

    constructor(
        first: Placeable?,
        size: Int,
        second: Placeable?,
        offset: Int
    ) {
        this.caseIndex = 0
        this.first = first
        this.size = size
        this.second = second
        this.offset = offset
    }

    constructor(
        size: Int,
        first: Placeable?,
        offset: Int,
        second: Placeable?
    ) {
        this.caseIndex = 1
        this.size = size
        this.first = first
        this.offset = offset
        this.second = second
    }

    override fun invoke(p1: Placeable.PlacementScope) {
        when (caseIndex) {
            0 -> {
                if (first != null) {
                    p1.place(first, 0, size)
                }
                if (second != null) {
                    p1.place(second, 0, offset)
                }
            }
            else -> {
                val first: Placeable = first!!
                // Example: with size 40 and a first height of 30, first moves down by offset and
                // second stays at the top. With size 30 or less, second moves down instead.
                if (size > first.height) {
                    p1.place(first, 0, offset, 0f)
                    p1.place(second!!, first.width, 0, 0f)
                } else {
                    p1.place(first, 0, 0, 0f)
                    p1.place(second!!, first.width, offset, 0f)
                }
            }
        }
    }
}

/*
 * Layout modifier node that measures its child and, when needed, asks config for new anchors and a
 * target value based on the child's size and the constraints. Changed anchors are stored in the
 * shared AnimatableState. If no drag holds the mutex, the offset jumps straight to the target's
 * position; otherwise the target waits in dragTarget. The child is then laid out at its own size.
 */
package app.ui

import animation.AnimatableState
import app.sync2.Orientation
import layout.MeasureResult
import layout.MeasureScope
import layout.Measurable
import modifier.Node
import node.LayoutModifierNode
import units.Constraints
import units.IntSize

class DraggableNode : Node(), LayoutModifierNode {

    lateinit var anchors: AnimatableState
    lateinit var config: DraggableConfig
    lateinit var orientation: Orientation
    /**
     * Set after the first lookahead pass and cleared only by onReset, so later lookahead passes
     * skip the anchor update.
     */
    var initialized: Boolean = false

    override fun onReset() {
        initialized = false
    }

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        if (!scope.isLookingAhead || !initialized) {
            val width = placeable.width
            // Packs the width into the high 32 bits and the height into the low 32 bits; 200 by
            // 100 gives (200 shl 32) or 100.
            val size = (placeable.height.toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val result = config.invoke(IntSize(size), Constraints(constraints)) as Pair<*, *>
            val state = anchors
            val newAnchors = result.first as DraggableAnchors
            val target = result.second
            val dragTarget = state.dragTarget
            if (state.currentAnchors != newAnchors) {
                state.anchorsState.value = newAnchors
                val mutex = state.dragMutex.mutex
                val locked = mutex.tryLock()
                if (locked) {
                    // Nobody is dragging, so the offset can jump to the target's new position
                    try {
                        val dragScope = state.dragScope
                        // Read after the assignment above. A target absent from the anchors gives
                        // NaN, so the offset is left alone, but the current value still changes.
                        val position = state.currentAnchors.positionOf(target)
                        if (!position.isNaN()) {
                            val scopeState = dragScope.state
                            scopeState.offset.setFloat(position)
                            scopeState.lastVelocity.setFloat(0f)
                            dragTarget.value = null
                        }
                        state.updateCurrentValue(target)
                    } finally {
                        mutex.unlock(null)
                    }
                }
                if (!locked) {
                    dragTarget.value = target
                }
            }
        }
        initialized = scope.isLookingAhead || initialized
        val width = placeable.width
        val height = placeable.height
        return scope.layout(width, height, emptyMap(), NodePlacement(scope, this, placeable, 1))
    }
}

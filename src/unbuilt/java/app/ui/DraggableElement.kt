/*
 * Describes a draggable modifier: create builds a DraggableNode and update rewrites its anchors
 * and config, both always with vertical orientation. Anchors are compared with equals but config
 * by reference, so a new config object counts as a change even if it is equal.
 */
package app.ui

import animation.AnimatableState
import app.sync2.Orientation
import node.ModifierNodeElement

internal class DraggableElement<T>(
    val anchors: AnimatableState,
    val config: DraggableConfig
) : ModifierNodeElement<DraggableNode>() {

    override fun create(): DraggableNode {
        val node = DraggableNode()
        node.anchors = anchors
        node.config = config
        node.orientation = Orientation.Vertical
        return node
    }

    override fun update(node: DraggableNode) {
        node.anchors = anchors
        node.config = config
        node.orientation = Orientation.Vertical
    }

    override fun hashCode(): Int {
        var result = anchors.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + Orientation.Vertical.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableElement<*>) return false

        if (anchors != other.anchors) return false
        if (config !== other.config) return false

        return true
    }
}

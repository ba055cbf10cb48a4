/*
 * Adds a focus target to this node's chain and, whenever observed reads change while that target
 * is focused, pins the item yielded by an observed-reads block and releases the item pinned before
 * it.
 */
package app.focus

import kotlin.jvm.internal.Ref
import ui.focus.FocusTargetNode
import ui.node.CompositionLocalConsumer
import ui.node.DelegatingNode
import ui.node.NodeUtils
import ui.node.ObserverNode
import ui.pinning.PinnableItem
import ui.platform.ObservedReadsBlock

class FocusAwareNode : DelegatingNode(), ObserverNode, CompositionLocalConsumer {

    var activeFocus: PinnableItem? = null
    val focusTargetNode: FocusTargetNode

    init {
        val node = FocusTargetNode(
            0,
            CallbackAdapter(
                2, this, FocusAwareNode::class.java, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                0
            ),
            9
        )
        delegate(node)
        focusTargetNode = node
    }

    // Re-pins the current item while focused, releasing the previously pinned one.
    override fun onObservedReadsChanged() {
        // The block passed to observeReads fills this holder, so its element is read only after
        // the call returns; a null result still releases the old item and clears activeFocus.
        val ref = Ref.ObjectRef<Any?>()
        NodeUtils.observeReads(this, ObservedReadsBlock(5, ref, this))
        val pinnable = ref.element as PinnableItem?
        if (focusTargetNode.focusState.isFocused) {
            activeFocus?.release()
            pinnable?.pin()
            activeFocus = pinnable
        }
    }
}

/*
 * Reacts to a focus transition on a FocusGroupNode by looking up the group's hosted Android view.
 * It then uses the owner's focus owner to find the node focused now and maps that node's rect onto
 * the view before requesting focus.
 */
package app.focus

import android.graphics.Rect
import ui.focus.DefaultFocusOwner
import ui.focus.FocusInterop
import ui.focus.FocusTransition
import ui.focus.FocusTraversal
import ui.node.NodeUtils
import ui.platform.OwnerView

/**
 * Kind 0 moves Android focus into the hosted view when focus enters the group and cancels the
 * transition if the view refuses it; any other kind only resolves the hosted view.
 */
class FocusScrollHandler(
    val owner: FocusGroupNode,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (FocusTransition) -> Unit {

    override fun invoke(event: FocusTransition) {
        if (kind == 0) {
            val node = owner
            val view = FocusGroupViews.getView(node)
            // A view that already has focus, either itself or in a descendant, is left alone and
            // the transition goes on unchanged.
            if (!view.isFocused && !view.hasFocus()) {
                val focusOwner = (NodeUtils.requireOwner(node) as OwnerView).focusOwner
                val ownerView = NodeUtils.requireView(node)
                val direction = FocusInterop.toAndroidDirection(event.direction)
                val ownerLocation = IntArray(2)
                ownerView.getLocationOnScreen(ownerLocation)
                val viewLocation = IntArray(2)
                view.getLocationOnScreen(viewLocation)
                // The focus rect comes from the active node under the focus owner's root; with no
                // active node, the request goes out with a null rect.
                val activeNode = FocusTraversal.findActiveFocusNode((focusOwner as DefaultFocusOwner).rootNode)
                val bounds = if (activeNode != null) FocusTraversal.focusRect(activeNode) else null
                // For example, an owner at screen x 100 and a view at screen x 40 turn a left edge
                // of 10 into 10 + 100 - 40 = 70.
                val ownerX = ownerLocation[0]
                val viewX = viewLocation[0]
                val ownerY = ownerLocation[1]
                val viewY = viewLocation[1]
                val rect: Rect?
                if (bounds != null) {
                    // Translate the focused bounds from the owner's screen position into the view's.
                    rect = Rect(
                        bounds.left.toInt() + ownerX - viewX,
                        bounds.top.toInt() + ownerY - viewY,
                        bounds.right.toInt() + ownerX - viewX,
                        bounds.bottom.toInt() + ownerY - viewY
                    )
                } else {
                    rect = null
                }
                if (!FocusInterop.requestFocus(view, direction, rect)) {
                    event.cancelled = true
                }
            }
        } else {
            FocusGroupViews.getView(owner)
        }
    }
}

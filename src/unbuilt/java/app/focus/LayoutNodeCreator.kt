package app.focus

import android.content.Context
import android.view.View
import runtime.CompositionContext
import runtime.saveable.StateRegistry
import ui.node.Owner

/**
 * Builds a [ViewFactoryHolder] for the given view factory and returns its layout node.
 */
class LayoutNodeCreator(
    val context: Context,
    val factory: (Context) -> View,
    val parentContext: CompositionContext,
    val stateRegistry: StateRegistry?,
    val compositeKeyHash: Int,
    val view: View,
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    /**
     * The cast of view to Owner throws ClassCastException when the supplied view is not an Owner;
     * each call builds a new holder and returns only its layout node.
     */
    override fun invoke(): Any {
        return ViewFactoryHolder(context, factory, parentContext, stateRegistry, compositeKeyHash, view as Owner).layoutNode
    }
}

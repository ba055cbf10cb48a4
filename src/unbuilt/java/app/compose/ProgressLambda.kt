/*
 * Writes a float onto a receiver selected by kind. Kind 0 sets checkmarkProgress semantics, and
 * every other kind sets GraphicsLayerScope alpha. A mismatched receiver throws ClassCastException.
 */
package app.compose

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ProgressLambda(private val kind: Int, private val value: Float) : (Any) -> Unit {
    override fun invoke(receiver: Any) {
        when (kind) {
            0 -> (receiver as SemanticsPropertyReceiver).checkmarkProgress = value
            1 -> (receiver as GraphicsLayerScope).alpha = value
            2 -> (receiver as GraphicsLayerScope).alpha = value
            else -> (receiver as GraphicsLayerScope).alpha = value
        }
    }
}

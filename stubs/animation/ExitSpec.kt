// Adapter: animation.ExitSpec(data) is an invented name for the ExitTransition made from a transition's data (slideOut).
package animation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOut

/**
 * Only the slide is kept. Compose's transition built from the same data would also apply its fade,
 * size change and scale.
 */
fun ExitSpec(data: ComposeUiNodeSetter): ExitTransition {
    val slide = data.slide ?: return ExitTransition.None
    return slideOut(slide.animationSpec, slide.slideOffset)
}

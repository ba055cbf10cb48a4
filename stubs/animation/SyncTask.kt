// Adapter: animation.SyncTask(data) is an invented name for the EnterTransition made from a transition's data (slideIn).
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideIn

/**
 * Only the slide is kept. Compose's transition built from the same data would also apply its fade,
 * size change and scale.
 */
fun SyncTask(data: ComposeUiNodeSetter): EnterTransition {
    val slide = data.slide ?: return EnterTransition.None
    return slideIn(slide.animationSpec, slide.slideOffset)
}

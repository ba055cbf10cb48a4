// Adapter: y.m_2 is androidx.compose.animation.AnimatedContentKt (the release build's name); c is togetherWith.
package y

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

object m_2 {
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}

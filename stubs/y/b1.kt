// Adapter: y.b1 is androidx.compose.animation.EnterTransition (the release build's name); b is EnterTransition.None.
package y

import androidx.compose.animation.EnterTransition

typealias b1 = EnterTransition

val EnterTransition.Companion.b: EnterTransition get() = EnterTransition.None

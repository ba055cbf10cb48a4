// Adapter: y.c1 is androidx.compose.animation.ExitTransition (the release build's name); b is ExitTransition.None.
package y

import androidx.compose.animation.ExitTransition

typealias c1 = ExitTransition

val ExitTransition.Companion.b: ExitTransition get() = ExitTransition.None

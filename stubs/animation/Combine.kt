// Adapter: combine is an invented name for androidx.compose.animation.EnterTransition/ExitTransition.plus.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

fun EnterTransition.combine(other: EnterTransition): EnterTransition = plus(other)

fun ExitTransition.combine(other: ExitTransition): ExitTransition = plus(other)

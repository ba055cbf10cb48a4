// Adapter: y.v_2 is androidx.compose.animation.AnimatedContentTransitionScope (the release build's name); a() is its initial state, c() its target state.
package y

import androidx.compose.animation.AnimatedContentTransitionScope

typealias v_2 = AnimatedContentTransitionScope<Any?>

fun AnimatedContentTransitionScope<*>.a(): Any? = initialState

fun AnimatedContentTransitionScope<*>.c(): Any? = targetState

package common

import androidx.compose.runtime.Composer

/**
 * The content slot of an animated container (case 5 of the release build's merged content
 * lambdas): draws the wrapped content, whatever the container's scope.
 */
class ContentInvoker(val content: Function2<Composer, Int, Any?>, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}

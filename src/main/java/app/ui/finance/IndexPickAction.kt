/*
 * A click handler that stores its fixed count in the Int state held by first and sets the Boolean
 * state held by second to false. For example, a count of 2 leaves the selection at 2 with the menu
 * closed.
 */
package app.ui.finance

import androidx.compose.runtime.MutableState

/**
 * Kind 0 of [MultiActionLambda] (a weekday menu item's click), moved out of that R8-merged class so
 * it builds; [first] is the selected index state and [second] the menu's expanded state.
 */
class IndexPickAction(
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // These generic casts are unchecked: only MutableState itself is verified, so a state
        // holding another value type fails later, where its value is read.
        val state = first as MutableState<Int>
        val mutableState = second as MutableState<Boolean>
        val i = count
        // The index in count is stored before the Boolean state in second is cleared.
        state.value = i
        mutableState.value = false
        return Unit
    }
}

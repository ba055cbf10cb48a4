/*
 * Draws the switch icon for the current expanded flag; reading the state during composition makes
 * the slot recompose when the flag changes.
 */
package app.ui

import androidx.compose.runtime.MutableState
import material.SwitchIcon
import runtime.GroupComposer
import runtime.shouldExecute

/**
 * Kind 28 of [ExpenseContentLambda] (the weekday menu's trailing arrow), moved out of that
 * R8-merged class so it builds; [stateHolder] is the menu's expanded state.
 */
class DropdownTrailingIcon(
    private val stateHolder: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?): Any {
        val composer = obj as GroupComposer
        val intValue = obj2 as Int
        // The second argument is false only when the low two bits of the mask equal 2, as for 2 or
        // 6; the values 0, 1 and 3 give true.
        if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
            SwitchIcon.draw(stateHolder.value, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

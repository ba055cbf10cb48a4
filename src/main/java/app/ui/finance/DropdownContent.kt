/*
 * Composes a dropdown picker over options, a list of (index, label) pairs. Mode 0 draws a text
 * field showing the selected label, plus a menu whose content is a mode 1 instance. Mode 1 emits
 * one item per option. Both instances share selectedIndex and expanded with the item actions, skip
 * work according to the changed mask, and keep their callbacks in the composer's remembered slots.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.finance

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.sheets.ValueChangeHandler
import app.summary.OptionLabelContent as ScreenContent
import app.ui.DropdownTrailingIcon as ExpenseContentLambda
import app.ui.finance.IndexPickAction as MultiActionLambda
import app.ui.finance.WeekdayMenuSlots as ComposableSingletons
import g1.a
import g1.b
import runtime.shouldExecute

/** Mode 0 renders the dropdown box (text field and menu); any other mode renders the menu items. */
class DropdownContent(
    private val options: List<Pair<Int, String>>,
    private val selectedIndex: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (mode) {
            0 -> {
                val scope = p1 as g1.l2_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // The scope's change bits are filled in only when the caller left them unset,
                // using changed or changedInstance depending on another bit.
                val changed2 = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else changed

                // When shouldExecute declines, the else branch skips the whole group and the last
                // emitted UI is kept.
                if (composer.shouldExecute((changed2 and 19) != 18, changed2 and 1)) {
                    // If no option's index matches selectedIndex, the field shows the fixed
                    // "Lunes" label instead of staying blank.
                    val selectedLabel =
                        options.firstOrNull { it.first == selectedIndex.value }?.second ?: "Lunes"
                    val shape = n0.f_2.b(12)
                    val textFieldModifier = scope.b().fillMaxWidth(1.0f)
                    // Created once and stored in the composer, so later recompositions pass the
                    // same callback instance instead of a new one.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange == Composer.Empty) {
                        onValueChange = ValueChangeHandler(22)
                        composer.updateRememberedValue(onValueChange)
                    }

                    g1.k5_2.a(
                        selectedLabel,
                        onValueChange as (String) -> Unit,
                        textFieldModifier,
                        false,
                        true,
                        null,
                        ComposableSingletons.contentSlotAo,
                        null, null,
                        t1.e_2.e(157621888, ExpenseContentLambda(expanded, 28), composer),
                        null, null, false, null, null, null, false,
                        0, 0, shape, null, composer, 806903856, 0, 6290856
                    )

                    val isExpanded = expanded.value
                    // Built around expanded the same way, once per slot, and reused afterwards.
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss == Composer.Empty) {
                        onDismiss = StateResetAction(expanded, 2)
                        composer.updateRememberedValue(onDismiss)
                    }

                    // The menu is shown according to expanded.value as read during this
                    // composition. The scope bits of changed2 are shifted into the position this
                    // call's mask uses.
                    scope.a(
                        isExpanded,
                        onDismiss as Function0<Any?>,
                        null, null, false, null,
                        0L, 0.0f, 0.0f,
                        t1.e_2.e(-1645897767, DropdownContent(options, selectedIndex, expanded, 1), composer),
                        composer, 48, ((changed2 shl 3) and 112) or 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    options.forEach { option ->
                        val index = option.first
                        val content = t1.e_2.e(-138599248, ScreenContent(option.second, 19), composer)
                        val indexChanged = composer.changed(index)
                        var action = composer.rememberedValue()
                        // An action is rebuilt when its index differs from what the slot last saw,
                        // so a slot does not keep an action bound to another option's index.
                        if (indexChanged || action == Composer.Empty) {
                            action = MultiActionLambda(index, 0, selectedIndex, expanded)
                            composer.updateRememberedValue(action)
                        }
                        g1.p_2.b(content, action as Function0<Any?>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/*
 * Hands g1.o8_2.a the state of uiState: savingsEnabled as the checked value, a (Boolean) -> Unit
 * handler, and a flag that is true only while isOffline is false. p1 is used as the Composer and
 * p2 as the change flags, and the function always returns Unit.
 */
package app.ui.finance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import expenses.ui.ThemeColors

// Mode 1 of ProfileContent (the savings switch), moved out whole: it needs PlannerEventHandler,
// which does not build, and the raw Compose names g1.o8_2 and g1.y5_2.
internal fun profileSavingsSwitch(uiState: MutableState<ProfileUiState>, viewModel: PlannerViewModel, p1: Any?, p2: Any?): Any {
    // The when has only an else branch, so that branch always runs.
    return when {
            else -> {
                // p1 and p2 are untyped, so a caller passing anything other than a Composer and an
                // Int gets a ClassCastException here.
                val composer = p1 as Composer
                val changed = p2 as Int
                // A worked example: changed = 2 passes false and 0, while changed = 0 passes true
                // and 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val checked = uiState.value.savingsEnabled
                    // The handler is rebuilt when either uiState or viewModel changes.
                    val changed2 = composer.changed(uiState) or composer.changedInstance(viewModel)
                    // changed2 is built with or rather than ||, so both changed calls run every
                    // time and keep their slots in step. On the first pass the remembered value is
                    // Composer.Empty, so the handler is created then.
                    var onChange = composer.rememberedValue()
                    if (changed2 || onChange == Composer.Empty) {
                        onChange = PlannerEventHandler(viewModel, uiState, 4)
                        composer.updateRememberedValue(onChange)
                    }
                    g1.o8_2.a(
                        checked,
                        onChange as (Boolean) -> Unit,
                        null,
                        !uiState.value.isOffline,
                        g1.y5_2.p(g2.t_2.f, ThemeColors.primaryColor, composer),
                        composer,
                        0,
                        76,
                    )
                } else {
                    // When skipped, the switch stays as it was last composed and the handler is
                    // not rebuilt.
                    composer.skipToGroupEnd()
                }
                Unit
            }
    }
}

/*
 * Returns the content lambda for an AnimatedVisibility block, built over state holders that the
 * home screen owns, so the buttons read and write that state directly instead of taking callbacks.
 * The premium flag is read when a button is clicked, not when the lambda is built.
 */
package app.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

/**
 * The home options above the button (mode 4). Each closes the options first. A variable income
 * needs Plus: with it the income form opens, without it the Plus gate does. The tip option shows
 * the home tip again.
 */
fun ScanManager(
    isPremium: State<Boolean>,
    expanded: MutableState<Boolean>,
    showIncomeForm: MutableState<Boolean>,
    showPlusGate: MutableState<Boolean>,
    showTip: MutableState<Boolean>,
    mode: Int
): @Composable AnimatedVisibilityScope.() -> Unit = {
    // AnimatedVisibility stacks its children, so the options get their own column.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Collapsing first means the options hide in the same step that opens the form or the
        // gate.
        ExtendedFloatingActionButton(onClick = {
            expanded.value = false
            if (isPremium.value) showIncomeForm.value = true else showPlusGate.value = true
        }) { Text("Ingreso variable") }
        ExtendedFloatingActionButton(onClick = {
            expanded.value = false
            showTip.value = true
        }) { Text("Consejo") }
    }
}

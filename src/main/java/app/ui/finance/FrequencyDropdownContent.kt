/*
 * Returns content for an ExposedDropdownMenuBox. The content is a read-only text field showing the
 * chosen frequency, and a menu listing every option. The field's text comes from matching
 * selectedFrequency against the option codes. If no code matches, the raw stored code is shown
 * instead. The expanded state drives both the trailing arrow and the menu's visibility, and
 * dismissing the menu sets it false. Each option's click handler is a remembered PlanUpdateAction
 * that shares the same state holders (entries, expanded, showUpgrade, selectedFrequency, weekday),
 * so those holders are where a selection takes effect.
 */
package app.ui.finance

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import menu.FrequencyOptionText

// Read-only frequency field with its dropdown of options (code to label pairs).
@OptIn(ExperimentalMaterial3Api::class)
fun FrequencyDropdownContent(
    options: List<Pair<String, String>>,
    selectedFrequency: MutableState<String>,
    expanded: MutableState<Boolean>,
    allFrequenciesUnlocked: Boolean,
    amount: Double,
    parsedAmount: Double?,
    selectedDay: Int?,
    entries: SnapshotStateList<Pair<String, String>>,
    showUpgrade: MutableState<String?>,
    weekday: MutableState<String>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    val selectedLabel = options.firstOrNull { it.first == selectedFrequency.value }?.second
        ?: selectedFrequency.value
    OutlinedTextField(
        value = selectedLabel,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { Text("Frecuencia de cobro") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        shape = RoundedCornerShape(12.dp)
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        // Items appear in the order of options, and an empty list opens an empty menu. For
        // example, with allFrequenciesUnlocked false, "MENSUAL" gives locked false and any other
        // code, such as "SEMANAL", gives locked true.
        for ((code, label) in options) {
            // Only the monthly option is available unless all frequencies are unlocked.
            val locked = code != "MENSUAL" && !allFrequenciesUnlocked
            // Only the plain values are remember keys. The state holders are captured when the
            // action is built and are not keys, so a new PlanUpdateAction is created only when
            // locked, code, amount, parsedAmount or selectedDay changes.
            val onSelect = remember(locked, code, amount, parsedAmount, selectedDay) {
                PlanUpdateAction(
                    locked,
                    code,
                    amount,
                    parsedAmount,
                    entries,
                    expanded,
                    showUpgrade,
                    selectedFrequency,
                    weekday,
                    selectedDay
                )
            }
            // Locked options stay clickable. What a tap does is decided by PlanUpdateAction,
            // which receives locked and showUpgrade.
            DropdownMenuItem(
                text = { FrequencyOptionText(label, locked) },
                onClick = onSelect
            )
        }
    }
}

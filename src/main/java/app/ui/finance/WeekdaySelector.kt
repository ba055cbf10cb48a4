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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Read-only pay-weekday field with its dropdown of (weekday number, name) options, written from the
 * income sheet's call; DropdownContent.kt (unbuilt) holds the same form at the Composer level.
 * Mode 0 is the box the sheet draws.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun WeekdaySelector(
    options: List<Pair<Int, String>>,
    selected: MutableState<Int>,
    expanded: MutableState<Boolean>,
    mode: Int,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = options.firstOrNull { it.first == selected.value }?.second ?: "Lunes",
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { Text("D\u00eda de cobro") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        shape = RoundedCornerShape(12.dp),
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        options.forEach { (day, name) ->
            DropdownMenuItem(text = { Text(name) }, onClick = { selected.value = day; expanded.value = false })
        }
    }
}

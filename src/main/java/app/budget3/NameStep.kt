package app.budget3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Name step, before income. The name is optional: "Omitir" moves on without one, while
 * continuing with a blank name shows a message instead of submitting it.
 */
@Composable
fun NameStep(onNameSubmitted: (String) -> Unit, onSkip: () -> Unit) {
    var name by remember { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("¿Cómo te llamas?")
        OutlinedTextField(
            value = name,
            onValueChange = { name = it; showError = false },
            placeholder = { Text("Tu nombre") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        if (showError) {
            Text("Ingresa tu nombre", color = Color(0xFFDC2626))
        }
        Button(
            onClick = { if (name.isBlank()) showError = true else onNameSubmitted(name.trim()) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Continuar")
        }
        TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth()) {
            Text("Omitir")
        }
    }
}

package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * Body of OnboardingScreens.ShowFixedExpensesStep, the name step (before income): "¿Cómo te
 * llamas?" with a field for the name held in input. Continuing is enabled only for a name that is
 * not blank and submits it trimmed, as does the keyboard's Done; the skip action moves on without one.
 */
class FixedExpensesContent(
    val onNext: (String) -> Unit,
    val onSkip: () -> Unit,
    val input: MutableState<String>,
    val id: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp).padding(top = 64.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("¿Cómo te llamas?")
                Text("Así te saludaremos cada vez que abras Finvora.")
                OutlinedTextField(
                    value = input.value,
                    onValueChange = { input.value = it },
                    placeholder = { Text("Tu nombre") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { if (input.value.isNotBlank()) onNext(input.value.trim()) }),
                )
                Button(
                    onClick = { onNext(input.value.trim()) },
                    enabled = input.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Continuar")
                }
                TextButton(onClick = onSkip, modifier = Modifier.fillMaxWidth()) {
                    Text("Omitir")
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

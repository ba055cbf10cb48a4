package dashboard

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The prompt over the main host that asks to create an account; the user may put it off ("Ahora no"),
 * which leaves the app as it was: [onLater] (the host's way back to the welcome step) is not taken.
 */
object RegisterPrompt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(onRegister: () -> Unit, onLater: (() -> Unit)?, composer: Composer, changed: Int) {
        val call: @Composable () -> Unit = {
            var dismissed by rememberSaveable { mutableStateOf(false) }
            if (!dismissed) AlertDialog(
                onDismissRequest = { dismissed = true },
                title = { Text("Crea tu cuenta") },
                text = { Text("Crea una cuenta para guardar tus datos.") },
                confirmButton = { TextButton(onClick = onRegister) { Text("Crear cuenta") } },
                dismissButton = { TextButton(onClick = { dismissed = true }) { Text("Ahora no") } }
            )
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

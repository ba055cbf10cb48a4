package dashboard

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The prompt over the main host that asks to create an account or to sign in. */
object RegisterPrompt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(onRegister: () -> Unit, onLogin: (() -> Unit)?, composer: Composer, changed: Int) {
        val call: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = {},
                title = { Text("Crea tu cuenta") },
                text = { Text("Crea una cuenta o inicia sesión para guardar tus datos.") },
                confirmButton = { TextButton(onClick = onRegister) { Text("Crear cuenta") } },
                dismissButton = { TextButton(onClick = { onLogin?.invoke() }) { Text("Iniciar sesión") } }
            )
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

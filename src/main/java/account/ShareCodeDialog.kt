/*
 * Shows the user's share code in a dialog. The copy button appears only when the code has
 * non-blank text. Both buttons, like a tap outside the dialog, close it through onDismiss.
 */
package account

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Shows the user's code to share, with a button that copies it. */
@Composable
fun ShareCodeDialog(code: String?, onDismiss: () -> Unit) {
    val clipboard = LocalClipboardManager.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (!code.isNullOrBlank()) {
                // Inside the isNullOrBlank check, code is known to be non-null, so it can be
                // copied as is; copying then dismissing closes the dialog in one tap.
                TextButton(onClick = { clipboard.setText(AnnotatedString(code)); onDismiss() }) { Text("Copiar") }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cerrar") } },
        title = { Text("Tu c\u00f3digo") },
        text = { Text(code?.takeIf { it.isNotBlank() } ?: "A\u00fan no tienes un c\u00f3digo.", fontSize = 20.sp, fontWeight = FontWeight.Bold) },
    )
}

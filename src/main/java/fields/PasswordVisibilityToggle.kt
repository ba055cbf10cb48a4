package fields

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The trailing icon of a password field (ProfileSheetContent's three fields): tapping it flips [visible],
 * which the field reads to show or mask its text. Drawn as the app's other password fields draw it
 * (app/budget2/SheetContentLambda.kt): the crossed eye while the text shows, the eye while masked.
 */
@Composable
fun PasswordVisibilityToggle(visible: MutableState<Boolean>) {
    IconButton(onClick = { visible.value = !visible.value }) {
        Icon(if (visible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null)
    }
}

/*
 * Builds the app's button by choosing between TextButton and Button while sharing one content
 * lambda, so both kinds lay out the optional icon and label the same way.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The app's button: type "text" is a text button, any other a filled one, with an optional leading icon. */
@Composable
fun ButtonComposable(
    text: String,
    onClick: () -> Unit,
    type: String = "filled",
    icon: ImageVector? = null,
    modifier: Modifier = Modifier,
) {
    // The 6 dp spacer comes only with the icon, so a text-only button has no leading gap.
    val content: @Composable () -> Unit = {
        icon?.let { Icon(it, contentDescription = null); Spacer(Modifier.width(6.dp)) }
        Text(text)
    }
    // The comparison is exact, so Text or outlined gives a filled Button.
    if (type == "text") TextButton(onClick = onClick, modifier = modifier) { content() }
    else Button(onClick = onClick, modifier = modifier) { content() }
}

/*
 * A stateless header row for the legal screens; the back arrow only calls onBack, so the caller
 * decides how to navigate.
 */
package app.functions

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Top bar of the legal screens: a back button and the document's title. */
@Composable
fun LegalTopBar(title: String, onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon button gives the arrow a standard touch target, and every tap goes straight to
        // onBack.
        IconButton(onClick = onBack) {
            // The auto-mirrored arrow flips in right-to-left layouts, and screen readers announce
            // it as "Volver".
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
        }
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}

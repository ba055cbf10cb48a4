/*
 * Draws a full-width row with a back button that calls onBack and the screen title beside it, both
 * in AppColors.textPrimary.
 */
package app.range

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
import app.theme.AppColors

/** Top bar of the card movements screen: back arrow and title. */
@Composable
fun ScreenLambdas(onBack: () -> Unit) {
    // The 4dp padding goes around the whole row, and the arrow and title are centred vertically.
    Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            // The content description is what accessibility services read for the icon.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás", tint = AppColors.textPrimary)
        }
        // The title is fixed text at 18sp bold.
        Text("Tarjeta de crédito", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
    }
}

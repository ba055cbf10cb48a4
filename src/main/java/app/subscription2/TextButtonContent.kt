package app.subscription2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import expenses.ui.ComposeTokens as ComponentTokens

// Label content for text buttons: kind 0 is the dismiss label, any other kind the cancel-subscription label.
class TextButtonContent(val kind: Int) {
    @Composable
    fun invoke(scope: RowScope) {
        // Only kind 0 gives the dismiss label; every other value, negative or unknown, falls
        // through to the cancel-subscription label.
        when (kind) {
            0 -> Text("Ahora no", color = ComponentTokens.secondaryText, fontSize = 14.sp)
            else -> Text("Cancelar suscripci\u00f3n", color = Color(4293870660L), fontSize = 13.sp)
        }
    }
}

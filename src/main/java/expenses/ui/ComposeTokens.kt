package expenses.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ComponentTokens as the Kotlin screens read it (they import it under that name): the packed
 * longs of ComponentTokens as Color, plus the sizes, shapes and text colors the screens use.
 */
object ComposeTokens {
    val selectedColor = Color(ComponentTokens.selectedColor.toULong())
    val successTint = Color(ComponentTokens.successTint.toULong())
    val warningTint = Color(ComponentTokens.warningTint.toULong())
    val badgeColor = Color(ComponentTokens.badgeColor.toULong())
    val outlineTint = Color(ComponentTokens.outlineTint.toULong())
    val infoTint = Color(ComponentTokens.infoTint.toULong())
    val primaryGradient = ComponentTokens.primaryGradient
    val primaryColor = Color(ThemeColors.primaryColor.toULong())
    val textPrimary = selectedColor
    val secondaryTint = Color(0xFF64748B)
    val accent = Color(0xFF5EEAD4)
    val secondaryText = secondaryTint
    val thumbnailBackground = successTint
    val screenPadding = 20.dp
    val buttonHeight = 52.dp
    val buttonShape = RoundedCornerShape(14.dp)
    val cardShape = RoundedCornerShape(16.dp)
}

// Adapter: app.fonts.FontWeights is an invented name for androidx.compose.ui.text.font.FontWeight's members.
package app.fonts

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField
    val normal: FontWeight = FontWeight.Normal

    @JvmField
    val medium: FontWeight = FontWeight.Medium

    @JvmField
    val semiBold: FontWeight = FontWeight.SemiBold

    @JvmField
    val extraBold: FontWeight = FontWeight.ExtraBold
}

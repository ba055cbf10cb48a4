// Adapter: app.ui.theme.ColorScheme is an invented name for androidx.compose.ui.text.font.FontWeight's members that app/home2/ButtonLambda.kt passes as its labels' weights: accentColor is Bold (its "Continuar" of 16 sp is Bold in app/ui/sheet/ContentLambda.kt); the secondary labels' textColor and primaryColor, which no other file shows, are taken as Medium and SemiBold.
package app.ui.theme

import androidx.compose.ui.text.font.FontWeight

object ColorScheme {
    @JvmField
    val accentColor: FontWeight = FontWeight.Bold

    @JvmField
    val primaryColor: FontWeight = FontWeight.SemiBold

    @JvmField
    val textColor: FontWeight = FontWeight.Medium
}

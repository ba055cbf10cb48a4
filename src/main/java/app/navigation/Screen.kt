/*
 * Enum of the five main sections in declaration order: each route string names a navigation
 * destination, and the two icons give the selected and unselected looks. @JvmField exposes the
 * four properties to Java as plain fields, without getters.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The main sections hosted by HomeSections: each has its route and the label and icons its tab
 * shows (ScreenTitle draws the filled icon when selected, the outlined one otherwise).
 */
enum class Screen(
    @JvmField val route: String,
    @JvmField val label: String,
    @JvmField val filledIcon: ImageVector,
    @JvmField val outlinedIcon: ImageVector,
) {
    /**
     * Changing a route string also changes the destination that any navigation by this string
     * reaches.
     */
    Home("home", "Inicio", Icons.Filled.Home, Icons.Outlined.Home),
    Expenses("expenses", "Gastos", Icons.Filled.Receipt, Icons.Outlined.Receipt),
    Cards("cards", "Tarjetas", Icons.Filled.CreditCard, Icons.Outlined.CreditCard),
    Summary("summary", "Resumen", Icons.Filled.BarChart, Icons.Outlined.BarChart),
    Profile("profile", "Perfil", Icons.Filled.Person, Icons.Outlined.Person),
}

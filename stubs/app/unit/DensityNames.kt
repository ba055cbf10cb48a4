// Adapter: app.unit.Density and FixedDensity(density, fontScale) are invented names for androidx.compose.ui.unit.Density and its Density(density, fontScale) factory.
package app.unit

typealias Density = androidx.compose.ui.unit.Density

fun FixedDensity(density: Float, fontScale: Float): Density = androidx.compose.ui.unit.Density(density, fontScale)

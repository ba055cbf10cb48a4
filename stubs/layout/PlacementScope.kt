// Adapter: place(placeable, x, y, zIndex) is an invented name for Placeable.PlacementScope's member placeable.place.
package layout

fun androidx.compose.ui.layout.Placeable.PlacementScope.place(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int, zIndex: Float = 0f) = placeable.place(x, y, zIndex)

// Adapter: layout.PlacementScope is androidx.compose.ui.layout.Placeable.PlacementScope (an invented name); place(placeable, x, y, zIndex) is its member placeable.place.
package layout

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope

fun PlacementScope.place(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int, zIndex: Float = 0f) = placeable.place(x, y, zIndex)

// Adapter: layout.Placeable is androidx.compose.ui.layout.Placeable (an invented name).
package layout

typealias Placeable = androidx.compose.ui.layout.Placeable

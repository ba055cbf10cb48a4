// Adapter: app.vector.ImageVector is an invented name for androidx.compose.ui.graphics.vector.ImageVector.
package app.vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

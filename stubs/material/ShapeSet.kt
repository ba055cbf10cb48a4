// Adapter: material.ShapeSet is androidx.compose.material3.Shapes (an invented name); cornerShape is the large shape a FAB takes.
package material

import androidx.compose.material3.Shapes

typealias ShapeSet = Shapes

val Shapes.cornerShape get() = large

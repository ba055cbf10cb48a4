// Adapter: g1.k6_2 is androidx.compose.material3.Shapes (the release build's name); its fields lettered in declaration order, c is medium.
package g1

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

typealias k6_2 = Shapes

val Shapes.c: CornerBasedShape get() = medium

// Adapter: a1.x6_2 is androidx.compose.material.Typography (the release build's name); k is its button style.
package a1

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

typealias x6_2 = Typography

val Typography.k: TextStyle get() = button

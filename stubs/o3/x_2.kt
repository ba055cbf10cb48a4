// adapter of androidx.compose.ui.text.font.FontWeight under its obfuscated name o3.x_2
package o3

import androidx.compose.ui.text.font.FontWeight

typealias x_2 = FontWeight

/** x_2.x is weight 800 (the first commit's copy: x = r = x_2(800)). */
val FontWeight.Companion.x: FontWeight get() = FontWeight.ExtraBold

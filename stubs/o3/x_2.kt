// Adapter: o3.x_2 is androidx.compose.ui.text.font.FontWeight (the release build's name; src/unbuilt/java/o3/x_2.kt is a copy); n to y are its companion weights.
package o3

import androidx.compose.ui.text.font.FontWeight

typealias x_2 = FontWeight

val FontWeight.Companion.n: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.o: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.p: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.q: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.r: FontWeight get() = FontWeight.ExtraBold
val FontWeight.Companion.s: FontWeight get() = FontWeight.Light
val FontWeight.Companion.t: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.u: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.v: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.w: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.x: FontWeight get() = FontWeight.ExtraBold
val FontWeight.Companion.y: FontWeight get() = FontWeight.Black

// Adapter: z1.n_2 is androidx.compose.ui.Modifier.Companion (the release build's name); a is its instance.
package z1

import androidx.compose.ui.Modifier

typealias n_2 = Modifier.Companion

val Modifier.Companion.a: Modifier.Companion get() = this

// Adapter: z1.q_2 is androidx.compose.ui.Modifier (the release build's name).
package z1

import androidx.compose.ui.Modifier

typealias q_2 = Modifier

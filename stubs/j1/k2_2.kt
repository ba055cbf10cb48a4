// Adapter: j1.k2_2 is androidx.compose.runtime.State (the release build's name).
package j1

import androidx.compose.runtime.State

typealias k2_2 = State<Any?>

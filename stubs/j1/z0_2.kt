// Adapter: j1.z0_2 is androidx.compose.runtime.MutableState (the release build's name).
package j1

import androidx.compose.runtime.MutableState

typealias z0_2 = MutableState<Any?>

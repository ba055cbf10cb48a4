// Adapter: j1.p1_2 is androidx.compose.runtime.ProvidedValue (the release build's name).
package j1

import androidx.compose.runtime.ProvidedValue

typealias p1_2 = ProvidedValue<*>

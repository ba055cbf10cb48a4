// Adapter: j1.m1_2 is androidx.compose.runtime.CompositionLocalMap (the release build's name).
package j1

import androidx.compose.runtime.CompositionLocalMap

typealias m1_2 = CompositionLocalMap

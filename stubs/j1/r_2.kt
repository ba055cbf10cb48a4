// Adapter: j1.r_2 is androidx.compose.runtime.CompositionLocalMap (the release build's name).
package j1

typealias r_2 = androidx.compose.runtime.CompositionLocalMap

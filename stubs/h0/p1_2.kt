// Adapter: h0.p1_2 is androidx.compose.foundation.layout.PaddingValues (the release build's name).
package h0

typealias p1_2 = androidx.compose.foundation.layout.PaddingValues

// Adapter: app.dispatch2.p1_2 is androidx.compose.foundation.layout.PaddingValues (the release build's name).
package app.dispatch2

typealias p1_2 = androidx.compose.foundation.layout.PaddingValues

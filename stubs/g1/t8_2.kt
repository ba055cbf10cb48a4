// Adapter: g1.t8_2 is androidx.compose.material3.TextKt (the release build's name), given by the app.ui.compose.t8_2 adapter; b is Text(text, ...) in the release build's argument order.
package g1

typealias t8_2 = app.ui.compose.t8_2

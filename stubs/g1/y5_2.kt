// Adapter: g1.y5_2 is the release build's ButtonKt under its package's name; its members are app.ui.compose.y5_2's.
package g1

typealias y5_2 = app.ui.compose.y5_2

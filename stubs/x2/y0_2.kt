// Adapter: x2.y0_2 is androidx.compose.ui.layout.MeasurePolicy (the release build's name).
package x2

typealias y0_2 = androidx.compose.ui.layout.MeasurePolicy

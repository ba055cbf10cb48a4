// Adapter: h0.w1_2 is the row measure policy of androidx.compose.foundation.layout (the release build's name).
package h0

typealias w1_2 = androidx.compose.ui.layout.MeasurePolicy

// Adapter: h0.w_2 is the column measure policy of androidx.compose.foundation.layout (the release build's name).
package h0

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy

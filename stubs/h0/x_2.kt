// Adapter: h0.x_2 is androidx.compose.foundation.layout.ColumnScope (the release build's name).
package h0

typealias x_2 = androidx.compose.foundation.layout.ColumnScope

// Adapter: app.dispatch2.ColumnScope is an invented name for androidx.compose.foundation.layout.ColumnScope.
package app.dispatch2

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope

/*
 * Implementations draw with ColumnScope as the receiver, so callers run them inside a column
 * through with(content) { Content() }.
 */
package app.expense.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Body of a bottom sheet, drawn in the sheet's column. */
internal interface ComposableContent {
    @Composable
    fun ColumnScope.Content()
}

/*
 * Shows a count as plain text inside a row.
 */
package app.budget2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.BadgeContent(count: Int) {
    Text(count.toString())
}

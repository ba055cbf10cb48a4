/*
 * Chooses the swipe row background: the delete background when showDelete is true, otherwise the
 * blocked one.
 */
package app.entries.summary

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

fun SwipeDismissBackground(showDelete: Boolean): @Composable RowScope.() -> Unit = {
    if (showDelete) {
        DeleteBackground()
    } else {
        DeleteBlockedBackground()
    }
}

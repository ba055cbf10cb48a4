/*
 * Lays out a pay-frequency option as its label, with the Plus badge next to it only when the
 * option is locked.
 */
package menu

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.subscription2.PlusBadge

/** A pay-frequency option's text in the income sheet's menu; a locked option carries the Plus badge. */
@Composable
fun FrequencyOptionText(label: String, locked: Boolean) {
    // The 6 dp gap separates label and badge, and both are centered on the same vertical line.
    Row(horizontalArrangement = spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label)
        if (locked) PlusBadge()
    }
}

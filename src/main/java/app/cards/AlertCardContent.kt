/*
 * Draws a HomeAlert's icon, title and description in a padded row. It serves as a card's
 * ColumnScope content and is called as a function object.
 */
package app.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.HomeAlert
import app.theme.AppColors

/** The inside of an alert's card (AlertCard): its icon, title and description. */
class AlertCardContent(val kind: Int, val alert: HomeAlert) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // alert.icon is drawn as text at 24 sp, not as an image; the title is bold over a smaller,
        // secondary-coloured description.
        val body: @Composable () -> Unit = {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(alert.icon, fontSize = 24.sp)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(alert.title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                    Text(alert.description, color = AppColors.textSecondary, fontSize = 13.sp)
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

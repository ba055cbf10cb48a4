/*
 * Draws one deleted fixed expense as a padded row. The name and a formatted amount and date sit on
 * the left and take all spare width, and a button on the right calls onRevive. While isReviving is
 * true, the button is disabled and shows a 16dp spinner instead of its label, so this row cannot
 * start a second revive. invoke wraps the row in a composable lambda and runs it at once with the
 * caller's composer; the scope and changed flags it receives are not passed on.
 */
package g1

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.sharedContent21
import app.theme.AppColors
import com.dalvitra.finanzas.data.remote.dto.DeletedFixedExpenseDto
import java.util.Locale

/** Inside of a deleted fixed expense's card (kind 1): name, amount and date, and the revive button, busy while it revives. */
class k2_2(val onRevive: Function0<Any?>, val isReviving: Boolean, val dto: DeletedFixedExpenseDto, val kind: Int) :
    Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(dto.name, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
                    // Uses Mexican Spanish number rules, with thousands grouping and two decimals:
                    // an amount of 1234.5 becomes "$1,234.50 · " followed by occurrenceDate as a
                    // string.
                    Text(
                        String.format(Locale("es", "MX"), "$%,.2f · %s", dto.amount, dto.occurrenceDate),
                        color = AppColors.textSecondary, fontSize = 13.sp
                    )
                }
                Button(onClick = { onRevive() }, enabled = !isReviving) {
                    if (isReviving) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                    else sharedContent21.invoke(currentComposer, 0)
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

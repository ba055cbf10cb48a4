/*
 * Small Compose building blocks for the budget sheets and the home summary cards: a
 * label-and-value summary line, a selectable dropdown option and a coloured amount row showing its
 * share of income. Each takes plain values and formats them itself, so callers pass raw amounts
 * and percentages. The percent and the amount use fixed locales, so their output does not follow
 * the device language.
 */
package app.budget2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.util.Locale

/** A share rounded to one decimal place, as the summary rows print it: 45.26 gives 45.3. */
fun Float.roundPercent(): Double = Math.round(this * 10.0) / 10.0

/** A label and its amount on one line of a sheet's summary box; the total line is bold. */
@Composable
fun SummaryRow(label: String, value: String, bold: Boolean = false, color: Color = app.theme.TextPrimary) {
    // Bold applies to the label and the value together, so a total line stands out as a whole.
    val weight = if (bold) FontWeight.Bold else FontWeight.Normal
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = color, fontSize = 13.sp, fontWeight = weight)
        Text(value, color = color, fontSize = 13.sp, fontWeight = weight)
    }
}

/** One option of a dropdown list, tinted with color when it is the selected one. */
@Composable
fun DropdownOptionItem(option: String, selected: Boolean, color: Color, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes before background and padding, so the whole padded, tinted area responds to
    // taps. The selected option gets a 12% tint of color and the same color for its text.
    Text(
        option,
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick)
            .background(if (selected) color.copy(alpha = 0.12f) else Color.Transparent)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (selected) color else app.theme.TextPrimary,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
    )
}

/** The home dashboard's pieces that the summary cards and their restart lambdas (AmountRow) call. */
object BudgetScreens {
    /** One line of a summary card: colour dot, label, share of income and amount; clickable when onClick is given. */
    @JvmStatic
    @JvmName("AmountProgressRow")
    @Composable
    fun AmountProgressRow(
        color: Color,
        label: String,
        rawPercent: Double,
        amount: BigDecimal,
        valueColor: Color = MaterialTheme.colorScheme.onSurface,
        onClick: (() -> Unit)? = null,
    ) {
        // then adds clickable only when onClick is given, so rows with no action show no press
        // feedback.
        Row(
            modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(color))
                Spacer(Modifier.width(8.dp))
                Text(label, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.width(6.dp))
                // rawPercent is shown as given, with one decimal and a point separator: 45.26
                // gives 45.3%. The doubled percent sign prints one literal %.
                Text(String.format(Locale.US, "%.1f%%", rawPercent), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
            // es-MX groups thousands with commas and uses a point for decimals, so 1234.5 gives
            // $1,234.50.
            Text("\$" + String.format(Locale("es", "MX"), "%,.2f", amount), color = valueColor, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

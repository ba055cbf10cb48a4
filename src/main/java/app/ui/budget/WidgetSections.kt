package app.ui.budget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import java.util.Locale

// The widget's sections, drawn as the first commit's BalanceCardContent (header, available today,
// spent today, next payment) and LabeledRowContent (progress bar) draw them, with BudgetStyles' colours.

private val colorWhite = Color(0xFFFFFFFF)
private val colorSurface = Color(0x8CFFFFFF)
private val colorSurfaceAlt = Color(0xBFFFFFFF)
private val colorSoft = Color(0x66FFFFFF)
private val colorBorder = Color(0x26FFFFFF)

@Composable
private fun WidgetText(text: String, color: Color, size: TextUnit, weight: FontWeight) {
    Text(text, style = TextStyle(color = ColorProvider(color), fontSize = size, fontWeight = weight))
}

/** BudgetStyles.formatAmount: 10,000 and above in thousands with "k", grouped as es-MX. */
fun formatWidgetAmount(amount: Double): String =
    if (amount >= 10000.0) String.format(Locale("es", "MX"), "%,.0fk", amount / 1000.0).replace(",", ".")
    else String.format(Locale("es", "MX"), "%,.0f", amount)

@Composable
fun RowScope.WidgetHeader(data: WidgetData) {
    WidgetText("DALVITRA", colorSurfaceAlt, 10.sp, FontWeight.Bold)
    Spacer(GlanceModifier.defaultWeight())
    if (data.periodLabel.isNotEmpty()) WidgetText(data.periodLabel, colorSoft, 9.sp, FontWeight.Medium)
}

@Composable
fun WidgetAmounts(data: WidgetData) {
    WidgetText("Disponible hoy", colorSurface, 10.sp, FontWeight.Medium)
    Spacer(GlanceModifier.height(2.dp))
    val available = data.available
    val display = if (available != null) "\$" + String.format(Locale("es", "MX"), "%,.2f", available) else "—"
    WidgetText(display, colorWhite, 26.sp, FontWeight.Bold)
}

/** Filled segment of [progress] (0..1, at least 2%) of the bar's 292 dp, then the track. */
@Composable
fun RowScope.WidgetProgressBar(progress: Float) {
    val filled = (progress.coerceIn(0.02f, 1f) * 292).toInt()
    Box(GlanceModifier.height(3.dp).width(filled.dp).background(colorSurface)) {}
    Box(GlanceModifier.defaultWeight().height(3.dp).background(colorBorder)) {}
}

@Composable
fun RowScope.WidgetFooter(data: WidgetData, footerLabel: String) {
    Column {
        WidgetText("GASTADO HOY", colorSoft, 7.sp, FontWeight.Bold)
        Spacer(GlanceModifier.height(2.dp))
        WidgetText("\$" + formatWidgetAmount(data.spentToday), colorWhite, 12.sp, FontWeight.Bold)
    }
    Spacer(GlanceModifier.defaultWeight())
    Column {
        WidgetText("PR\u00d3X. PAGO", colorSoft, 7.sp, FontWeight.Bold)
        Spacer(GlanceModifier.height(2.dp))
        val next = data.nextPaymentAmount
        WidgetText(if (next != null) "\$" + formatWidgetAmount(next) else "—", colorWhite, 12.sp, FontWeight.Bold)
    }
}

/*
 * Draws the body of a monthly report card in Compose and picks one of two layouts from mode. Mode
 * 0 lists the report's top expenses as rows, each with an icon tile, a title, a category line and
 * a red negative amount. Any other mode draws a bar chart of the weekly breakdown, with weeks not
 * yet reached in the current month greyed out. Both layouts read only the report passed in, and
 * invoke dispatches to them.
 */
package app.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.BrandColors
import app.expenses.CategoryEmoji
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth

class ReportCardContent(val report: CardMonthSummary, val mode: Int) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Lays out one equal-width column per week inside the fixed 112 dp row. Each column stacks an
     * amount label or a gap, then a bar, then the week label, from the bottom up, so all bars end
     * on the same line.
     */
    @Composable
    fun invokeWeekly(column: ColumnScope, composer: Composer?, p1: Int) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "Semana a semana",
                color = ComponentTokens.selectedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Weeks after the current one of this month are shown as future weeks.
            val currentWeek = if (report.yearMonth == YearMonth.now()) ((LocalDate.now().dayOfMonth - 1) / 7).coerceIn(0, 3) + 1 else 4
            Row(
                modifier = Modifier.fillMaxWidth().height(112.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                report.weeklyBreakdown.forEachIndexed { index, week ->
                    val weekNum = index + 1
                    // currentWeek is today's zero-based seven-day block, clamped to 0–3, plus one;
                    // it is 4 when the report is for another month. For example, on the 15th, (15
                    // − 1) / 7 = 2 gives week 3, so the fourth entry is future. Days 29–31 clamp
                    // into week 4, and any entry past the fourth is always future.
                    val isFuture = weekNum > currentWeek
                    // A future week counts as empty even if its total is positive, so it shows no
                    // amount and gets the future styling.
                    val hasData = week.total > BigDecimal.ZERO && !isFuture
                    Column(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // For weeks without data, the 13 dp spacer takes the place of the amount
                        // label, which keeps a gap where the amount would be.
                        if (hasData) {
                            Text(
                                text = formatCompact(week.total),
                                color = ComponentTokens.mutedColor,
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Visible,
                                softWrap = false,
                                maxLines = 1,
                            )
                        } else {
                            Spacer(modifier = Modifier.height(13.dp))
                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        // Future weeks get a stub bar; weeks with spending keep a minimum height.
                        val barHeightRatio = if (isFuture) 3f else (week.percentage * 72f).coerceAtLeast(if (hasData) 4f else 0f)
                        // The bar's height in dp is percentage × 72, raised to 4 for weeks with
                        // data. For example, 0.5 gives 36 dp, and 0.01 gives 0.72, which is raised
                        // to 4 dp. An empty past week gets 0, and a future week gets a fixed 3 dp.
                        // The bar's colour follows the same three cases.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(barHeightRatio.dp)
                                .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
                                .background(
                                    if (isFuture) Color(0xFFF1F5F9)
                                    else if (hasData) BrandColors.primary
                                    else ComponentTokens.trackColor
                                )
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // Future week labels use the focus colour at alpha 0.4.
                        Text(
                            text = week.label,
                            color = if (isFuture) ComponentTokens.focusColor.copy(alpha = 0.4f) else ComponentTokens.focusColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one row per entry of topExpenses, in list order, under a fixed heading; an empty list
     * leaves only the heading.
     */
    @Composable
    fun invokeStream(column: ColumnScope, composer: Composer?, p1: Int) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = "Gastos más altos",
                color = ComponentTokens.selectedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            report.topExpenses.forEach { transaction ->
                val isCard = transaction.paymentMethod == "CARD"
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The left group takes weight 1, so a long title narrows that group while the
                    // amount on the right keeps its full width.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Card payments, meaning paymentMethod exactly "CARD", get one tile colour
                        // and a card emoji; every other method gets a second colour and the
                        // category's emoji.
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(Color(if (isCard) 0xFFEFF6FF else 0xFFFEF2F2)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = if (isCard) "💳" else CategoryEmoji.iconFor(transaction.category),
                                fontSize = 17.sp,
                            )
                        }
                        Column {
                            // Falls back to the category when the description is null or blank;
                            // for example, "  " shows the category instead.
                            Text(
                                text = (transaction.description?.ifBlank { null } ?: transaction.category),
                                color = ComponentTokens.selectedColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            // For example, a card payment in category Food reads "Food · tarjeta",
                            // while other payments show the category alone.
                            Text(
                                text = buildString {
                                    append(transaction.category)
                                    if (isCard) append(" · tarjeta")
                                },
                                color = ComponentTokens.focusColor,
                                fontSize = 11.sp,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // Every amount is prefixed with a minus sign and drawn in red as spending.
                    Text(
                        text = "−${formatCurrency(transaction.amount)}",
                        color = Color(0xFFEF4444),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }

    /**
     * Mode 0 draws the top-expense list and any other value draws the weekly chart; both run
     * through the composer's runContent.
     */
    override fun invoke(p1: ColumnScope, composer: Composer, p2: Int) {
        when (mode) {
            0 -> composer.runContent { invokeStream(p1, composer, p2) }
            else -> composer.runContent { invokeWeekly(p1, composer, p2) }
        }
    }
}

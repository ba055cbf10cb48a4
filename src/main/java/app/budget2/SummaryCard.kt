/*
 * Draws a budget summary card with a title, a full-width bar and a segmented bar that splits fixed
 * expenses, savings and the remaining amount by their ratios, then one labelled amount row for
 * each share. The ratios set both the segment weights and the percentages shown in the rows. The
 * BigDecimal amounts are shown as they are, and the savings amount decides whether savings appear
 * at all. The remaining percent is derived from the other two shares. Tapping the income row sets
 * incomeDetailsVisible to true, so the caller owns that state and reacts to it.
 */
package app.budget2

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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.budget2.BudgetScreens.AmountProgressRow
import expenses.ui.ThemeColors
import java.math.BigDecimal

@Composable
fun ColumnScope.SummaryCard(
    title: String,
    incomeAmount: BigDecimal,
    fixedRatio: Float,
    savingsAmount: BigDecimal,
    savingsRatio: Float,
    fixedExpenses: BigDecimal,
    remainingAmount: BigDecimal,
    remainingRatio: Float,
    incomeDetailsVisible: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleSmall
        )

        // A plain full-width bar in the primary colour, drawn above the segmented breakdown.
        Box(
            Modifier.fillMaxWidth()
                .height(10.dp)
                .clip(MaterialTheme.shapes.extraSmall)
                .background(MaterialTheme.colorScheme.primary)
        )

        // Weights are relative, so the ratios need not sum to 1. With 0.5, 0.2 and 0.3, the
        // segments take a half, a fifth and three tenths of the width left after the 2dp gaps.
        Row(
            Modifier.fillMaxWidth()
                .height(14.dp)
                .clip(MaterialTheme.shapes.extraSmall)
        ) {
            // Segments get a minimum weight so very small shares stay visible.
            if (fixedRatio > 0f) {
                // A share under 5% is drawn at weight 0.05, so a ratio of 0.02 is drawn as 0.05
                // and tiny shares look larger than they are.
                Box(
                    Modifier.weight(maxOf(fixedRatio, 0.05f))
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.onSurface)
                )
            }
            if (savingsRatio > 0f) {
                // Thin gap between segments
                Box(
                    Modifier.width(2.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.surface)
                )
                Box(
                    Modifier.weight(maxOf(savingsRatio, 0.05f))
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.tertiary)
                )
            }
            if (remainingRatio > 0f) {
                Box(
                    Modifier.width(2.dp)
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.surface)
                )
                Box(
                    Modifier.weight(maxOf(remainingRatio, 0.05f))
                        .fillMaxHeight()
                        .background(Color(ThemeColors.tertiaryColor.toULong()))
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        // remember keeps one lambda across recompositions, so AmountProgressRow gets a stable
        // onClick.
        val onIncomeClick = remember { { incomeDetailsVisible.value = true } }
        // Income is the reference for the other rows, so its percent is fixed at 100.
        AmountProgressRow(
            MaterialTheme.colorScheme.primary,
            "Ingresos",
            100.0,
            incomeAmount,
            onClick = onIncomeClick
        )

        val fixedPercent = (fixedRatio * 100f).roundPercent()
        // Savings count as 0% unless the amount is positive, even when savingsRatio is not zero.
        // This keeps the remaining percent consistent with the savings row being hidden.
        val savingsPercent = if (savingsAmount > BigDecimal.ZERO) {
            (savingsRatio * 100f).roundPercent()
        } else 0.0

        AmountProgressRow(MaterialTheme.colorScheme.onSurface, "Gastos fijos", fixedPercent, fixedExpenses)

        if (savingsAmount > BigDecimal.ZERO) {
            AmountProgressRow(MaterialTheme.colorScheme.tertiary, "Ahorro", savingsPercent, savingsAmount)
        }

        // The remaining percent is what fixed and savings leave of 100, floored at zero. Fixed 60
        // and savings 10 give 30, while fixed 70 and savings 40 give -10, which is shown as 0.
        AmountProgressRow(
            color = Color(ThemeColors.tertiaryColor.toULong()),
            label = "Restante est.",
            rawPercent = (100.0 - fixedPercent - savingsPercent).coerceAtLeast(0.0),
            amount = remainingAmount,
            valueColor = MaterialTheme.colorScheme.primary
        )
    }
}

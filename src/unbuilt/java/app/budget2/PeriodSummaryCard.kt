/*
 * Renders one budget period as a Compose card. The card has a header row with the tier label, an
 * optional date range, tier arrows and either today's date or an edit pill. Below that come a
 * plain full-width strip, a segmented bar weighted by the caller's progress floats, and a list of
 * breakdown lines whose percentages are derived here from totalIncome. The card keeps no state of
 * its own: tapping a line only sets the matching MutableState to true, so the caller owns those
 * flags and decides when to show its edit dialogs. Navigation and period edits go back out through
 * onPrevious, onNext and onClick.
 */
package app.budget2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.budget.DecisionResult
import app.theme.RemainderColor
import java.math.BigDecimal

/**
 * A single card in the carousel. Shows:
 * - Tier label ("Período actual" / "Período cerrado" / "Período estimado")
 * - Date range
 * - A segmented bar of how the income is split
 * - A breakdown of number lines (one per concept)
 * - The calculated Remanente for THIS period
 * - Today's date on the current period, an edit pill on the others
 *
 * Handles the tier navigation arrows: both arrows appear when the period
 * allows navigation across more than one tier, and are disabled at the ends.
 */
@Composable
fun PeriodSummaryCard(
    period: DecisionResult,
    totalIncome: Double,
    fixedExpenses: BigDecimal,
    variableExpenses: BigDecimal,
    hasSavings: Boolean,
    hasReserve: Boolean,
    savings: Color,
    savingsGoal: BigDecimal,
    savingsColor: Color?,
    savingsExceeded: Boolean,
    savingsPartial: Boolean,
    reserveColor: Color,
    reserveLabelColor: Color,
    overspent: Boolean,
    overspentRemainder: BigDecimal,
    onClick: () -> Unit,
    // Tier navigation
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    // Bar segment weights
    incomeProgress: Float,
    fixedProgress: Float,
    variableProgress: Float,
    reserveProgress: Float,
    // Edit dialog visibility states
    showIncomeEdit: MutableState<Boolean>,
    showFixedEdit: MutableState<Boolean>,
    showVariableEdit: MutableState<Boolean>,
    showSavingsEdit: MutableState<Boolean>,
    showReserveEdit: MutableState<Boolean>,
    showRemanenteEdit: MutableState<Boolean>
) {
    // Children are spaced 10.dp apart, so the Spacer before the breakdown lines adds 4.dp on top
    // of that gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the exact strings "PROYECTADO" and "CERRADO" get their own labels; any other tier
        // value falls back to the current-period label.
        val tierLabel = when (period.currentTier) {
            "PROYECTADO" -> "Período estimado"
            "CERRADO" -> "Período cerrado"
            else -> "Período actual"
        }
        // Arrows need both the navigation flag and more than one tier; with tierCount 1 they are
        // hidden rather than shown disabled.
        val showNavigation = period.hasTierNavigation && period.tierCount > 1

        // Tier label + date navigation arrows
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Previous-tier arrow, disabled on the first tier
                if (showNavigation) {
                    // Disabled at tierIndex 0; with tierCount 3 the indices run 0..2, so this
                    // button works only at 1 and 2.
                    IconButton(
                        onClick = onPrevious,
                        modifier = Modifier.size(28.dp),
                        enabled = period.tierIndex > 0) {
                        Text("<")
                    }
                    // The spacer sits inside the same condition, so no gap is left beside the
                    // label when the arrows are hidden.
                    Spacer(Modifier.width(2.dp))
                }

                Column {
                    Text(
                        tierLabel,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )

                    // Date range
                    val startDate = period.currentPeriodStart
                    val endDate = period.currentPeriodEnd
                    // The range line is dropped entirely if either end is null, leaving only the
                    // tier label in this column.
                    if (startDate != null && endDate != null) {
                        Text(
                            "${startDate.shortDate()} – ${endDate.shortDate()}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }

                // Next-tier arrow, disabled on the last tier
                if (showNavigation) {
                    Spacer(Modifier.width(2.dp))
                    // Enabled only while tierIndex < tierCount - 1; with tierCount 3 it disables
                    // at index 2.
                    IconButton(
                        onClick = onNext,
                        modifier = Modifier.size(28.dp),
                        enabled = period.tierIndex < period.tierCount - 1) {
                        Text(">")
                    }
                }
            }

            // Today's date on the current period, an edit pill otherwise
            if (period.currentTier == "ACTUAL") {
                // The Spanish (Mexico) locale gives Spanish month abbreviations; the pattern
                // yields the day without a leading zero, the abbreviated month and a four-digit
                // year.
                val formatter = java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale("es", "MX"))
                Text(
                    java.time.LocalDate.now().format(formatter),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            } else {
                // Any tier other than exactly "ACTUAL" gets the pill, including unknown values
                // that the label above still shows as the current period.
                Surface(
                    modifier = Modifier.clickable(onClick = onClick),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                ) {
                    Text("Editar periodo")
                }
            }
        }

        // This strip is always drawn in the primary color and does not depend on any amount.
        Box(
            Modifier
                .fillMaxWidth()
                .height(10.dp)
                .clip(MaterialTheme.shapes.extraSmall)
                .background(MaterialTheme.colorScheme.primary)
        )

        // Segmented bar; every visible segment gets at least a minimal weight
        Row(
            Modifier
                .fillMaxWidth()
                .height(14.dp)
                .clip(MaterialTheme.shapes.extraSmall)
        ) {
            // A segment is drawn only for a positive progress, and its weight is raised to at
            // least 0.05 so a tiny share stays visible. Weights are relative within the Row: 0.6,
            // 0.02 and 0.3 become 0.6, 0.05 and 0.3, so the first segment takes about 63% of the
            // width left after the fixed 2.dp dividers.
            if (incomeProgress > 0f) {
                Box(
                    Modifier
                        .weight(incomeProgress.coerceAtLeast(0.05f))
                        .fillMaxHeight()
                        .background(MaterialTheme.colorScheme.onSurface)
                )
            }
            if (fixedProgress > 0f) {
                // Each 2.dp surface-colored divider is emitted only together with the segment it
                // precedes, so no divider appears without its segment.
                Box(Modifier.width(2.dp).fillMaxHeight().background(MaterialTheme.colorScheme.surface))
                Box(
                    Modifier
                        .weight(fixedProgress.coerceAtLeast(0.05f))
                        .fillMaxHeight()
                        .background(savings)
                )
            }
            // The variable segment also requires hasSavings; its color falls back to tertiary when
            // savingsColor is null.
            if (hasSavings && variableProgress > 0f) {
                Box(Modifier.width(2.dp).fillMaxHeight().background(MaterialTheme.colorScheme.surface))
                Box(
                    Modifier
                        .weight(variableProgress.coerceAtLeast(0.05f))
                        .fillMaxHeight()
                        .background(savingsColor ?: MaterialTheme.colorScheme.tertiary)
                )
            }
            // Reserve weight is the reserve's share of income, clamped into 0..reserveProgress.
            // For example, a reserve of 1,500 on an income of 10,000 with reserveProgress 0.25
            // gives 0.15.
            val reserveWeight = if (totalIncome > 0.0 && hasReserve) {
                (period.reserve.toDouble() / totalIncome).toFloat().coerceIn(0f, reserveProgress)
            } else {
                0f
            }
            // Whatever part of reserveProgress the reserve does not use becomes the RemainderColor
            // segment: continuing the example, 0.25 - 0.15 = 0.10. Without a reserve or with zero
            // income, all of reserveProgress lands here.
            val unallocatedWeight = (reserveProgress - reserveWeight).coerceAtLeast(0f)
            if (reserveWeight > 0f) {
                Box(Modifier.width(2.dp).fillMaxHeight().background(MaterialTheme.colorScheme.surface))
                Box(
                    Modifier
                        .weight(reserveWeight.coerceAtLeast(0.05f))
                        .fillMaxHeight()
                        .background(reserveColor)
                )
            }
            if (unallocatedWeight > 0f) {
                Box(Modifier.width(2.dp).fillMaxHeight().background(MaterialTheme.colorScheme.surface))
                Box(
                    Modifier
                        .weight(unallocatedWeight.coerceAtLeast(0.05f))
                        .fillMaxHeight()
                        .background(RemainderColor)
                )
            }
        }

        Spacer(Modifier.height(4.dp))

        // Rounds the fixed share to one decimal: 2,345 of 10,000 gives 23.45, then 234.5, then
        // Math.round 235, then 23.5. Negative ratios clamp to 0 first, and zero or negative income
        // yields 0.0 instead of dividing.
        val fixedPercent = if (totalIncome > 0.0) {
            Math.round((fixedExpenses.toDouble() / totalIncome * 100).coerceAtLeast(0.0) * 10) / 10.0
        } else {
            0.0
        }
        // Same one-decimal rounding as the fixed share, applied to variable expenses.
        val variablePercent = if (totalIncome > 0.0) {
            Math.round((variableExpenses.toDouble() / totalIncome * 100).coerceAtLeast(0.0) * 10) / 10.0
        } else {
            0.0
        }
        // These two use roundPercent and are 0.0 when their flag is off. savingsPercent feeds only
        // the non-overspent Remanente percent, while reservePercent also appears on the Reserva
        // line.
        val savingsPercent = if (hasSavings && totalIncome > 0.0) {
            roundPercent(period.savings.toDouble() / totalIncome * 100)
        } else {
            0.0
        }
        val reservePercent = if (hasReserve && totalIncome > 0.0) {
            roundPercent(period.reserve.toDouble() / totalIncome * 100)
        } else {
            0.0
        }

        // Income always shows 100 percent whatever its amount. remember keeps one click lambda
        // across recompositions, and the lambda only sets its flag to true; nothing here resets
        // it.
        BreakdownLine(
            color = MaterialTheme.colorScheme.primary,
            label = "Ingresos",
            percent = 100.0,
            amount = period.income,
            onClick = remember { { showIncomeEdit.value = true } }
        )
        // The fixed and variable lines show the amounts passed in, next to the percentages
        // computed above.
        BreakdownLine(
            color = MaterialTheme.colorScheme.onSurface,
            label = "Gastos fijos",
            percent = fixedPercent,
            amount = fixedExpenses,
            onClick = remember { { showFixedEdit.value = true } }
        )
        BreakdownLine(
            color = savings,
            label = "Gastos variables",
            percent = variablePercent,
            amount = variableExpenses,
            onClick = remember { { showVariableEdit.value = true } }
        )

        // Savings label depends on whether the savings exceeded the margin or were only partly covered
        if (hasSavings) {
            // The savings line shows savingsGoal and its share of income, not period.savings. For
            // example, a goal of 1,000 on 8,000 gives 12.5 before roundPercent.
            val savingsGoalPercent = if (totalIncome > 0.0) {
                roundPercent(savingsGoal.toDouble() / totalIncome * 100)
            } else {
                0.0
            }
            val savingsLineColor = savingsColor ?: MaterialTheme.colorScheme.tertiary
            // savingsExceeded is checked first, so when both flags are true the label reads "sin
            // margen".
            val savingsLabel = when {
                savingsExceeded -> "Ahorro (sin margen)"
                savingsPartial -> "Ahorro (parcial)"
                else -> "Ahorro"
            }
            BreakdownLine(
                color = savingsLineColor,
                label = savingsLabel,
                percent = savingsGoalPercent,
                amount = savingsGoal,
                onClick = remember { { showSavingsEdit.value = true } }
            )
        }

        // Reserve line
        if (hasReserve) {
            // The amount text uses reserveLabelColor, while the line's marker uses reserveColor.
            BreakdownLine(
                color = reserveColor,
                label = "Reserva",
                percent = reservePercent,
                amount = period.reserve,
                amountColor = reserveLabelColor,
                onClick = remember { { showReserveEdit.value = true } }
            )
        }

        // Remanente line is always shown; it switches to the error color when overspent
        val remainder = if (hasReserve) {
            (period.remainder - period.reserve).coerceAtLeast(BigDecimal.ZERO)
        } else {
            // Without a reserve the remainder is floored at zero. With one, the reserve is
            // subtracted first: 2,000 minus 500 shows 1,500, and a reserve larger than the
            // remainder shows 0.
            period.remainder.coerceAtLeast(BigDecimal.ZERO)
        }
        // overspent switches both the color and the label, and below it also switches the percent
        // and the amount.
        val remainderColor = if (overspent) MaterialTheme.colorScheme.error else RemainderColor
        val remainderLabel = if (overspent) "Remanente (Excedido)" else "Remanente"
        // When overspent, the percent comes from the period's own fixedPercent and
        // variablePercent; otherwise it comes from the four local percentages, so 23.5, 40.0, 12.5
        // and 10.0 leave 14.0. Both results are floored at 0.
        val remainderPercent = if (overspent) {
            (100.0 - period.fixedPercent - period.variablePercent).coerceAtLeast(0.0)
        } else {
            (100.0 - fixedPercent - variablePercent - savingsPercent - reservePercent).coerceAtLeast(0.0)
        }
        // The amount is overspentRemainder when overspent, otherwise the floored remainder. Its
        // text turns to the error color when overspent, otherwise primary.
        BreakdownLine(
            color = remainderColor,
            label = remainderLabel,
            percent = remainderPercent,
            amount = if (overspent) overspentRemainder else remainder,
            amountColor = if (overspent) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
            onClick = remember { { showRemanenteEdit.value = true } }
        )
    }
}

/*
 * Draws one category's summary card in Compose, with a colored dot, the category name, a
 * percentage and the total. When `expanded` is true it adds a divider and a detail list. That list
 * shows `items` when it has entries and otherwise shows `transactions` in a scrollable column. The
 * "Cerrar" button only writes `false` into `visibleState`, so the caller must read that state to
 * hide the card.
 */
package app.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.finance.monthAbbreviations
import java.math.BigDecimal

/**
 * `percent` is shown exactly as passed, and `items` wins over `transactions` whenever it is
 * non-empty. `visibleState` is shared with the caller and is only ever set to false here.
 */
@Composable
internal fun CardSummaryContent(
    card: CategorySummary,
    expanded: Boolean,
    items: List<Pair<String, BigDecimal>>,
    backgroundColor: Color,
    percent: Int,
    transactions: List<CategoryLineItem>,
    visibleState: MutableState<Boolean>
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 12dp circle filled with `backgroundColor`. This is the only place that color
                // is used in the card.
                Box(
                    Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(backgroundColor)
                )
                // `weight(1f)` lets the category name take all leftover row width, which pushes
                // the percentage to the right edge.
                Text(
                    card.category,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.TextPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The Int is printed with a literal percent sign and no rounding or clamping, so
                // 42 becomes "42%".
                Text(
                    "$percent%",
                    color = ThemeColors.TextMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The 16dp bottom padding applies only when expanded, to separate the total from the
            // divider. When collapsed, only the 8dp spacer further down sits before the button.
            Text(
                formatCurrency(card.total),
                modifier = Modifier.padding(top = 4.dp, bottom = if (expanded) 16.dp else 0.dp),
                color = ThemeColors.TextPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = (-1).sp
            )
            // The detail section is composed only when expanded. Collapsed cards skip both lists
            // entirely.
            if (expanded) {
                // divider line
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFF1F1F9))
                )
                Spacer(Modifier.height(14.dp))
                // The two lists are exclusive: `transactions` is ignored unless `items` is empty.
                // If both are empty, an empty scroll column is still composed between the two
                // spacers.
                if (items.isNotEmpty()) {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Each Pair is destructured into a label and an amount, and each one
                        // becomes a row.
                        items.forEach { (name, amount) ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            )
                            {
                                // The weighted, single-line, ellipsized name gets truncated before
                                // the amount text ever gets squeezed.
                                Text(
                                    name,
                                    modifier = Modifier.weight(1f),
                                    color = ThemeColors.TextSecondary,
                                    fontSize = 13.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                Text(
                                    formatCurrency(amount),
                                    color = ThemeColors.TextPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                } else {
                    // Capping the height at 220dp with a vertical scroll keeps long transaction
                    // lists inside the card. The `items` branch above has no such cap and grows
                    // with its entries.
                    Column(
                        modifier = Modifier
                            .heightIn(max = 220.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        transactions.forEach { item ->

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            )
                            {
                                Column(Modifier.weight(1f))
                                {
                                    Text(
                                        item.name,
                                        color = ThemeColors.TextSecondary,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // Only the exact string "CARD" maps to "tarjeta". Any other
                                    // value, including null or a different casing, is shown as
                                    // "efectivo".
                                    val method =
                                        if (item.paymentMethod == "CARD") "tarjeta" else "efectivo"
                                    // Fixed items show a due label built from day and month. For
                                    // example, day 5 with `monthValue` 3 reads
                                    // `monthAbbreviations[2]` and gives "Vence 5 " plus that entry
                                    // and a period. Because `monthValue` runs from 1 to 12, the
                                    // list needs at least 12 entries.
                                    val label =
                                        if (item.isFixed) {
                                            "Vence ${item.date.dayOfMonth} ${monthAbbreviations[item.date.monthValue - 1]}."
                                        } else {
                                            // Non-fixed items delegate entirely to
                                            // `shortDateLabel` for their date text.
                                            shortDateLabel(item.date)
                                        }
                                    // The second line joins the date label and the payment method
                                    // with a middle dot.
                                    Text(
                                        "$label · $method",
                                        color = ThemeColors.TextMuted,
                                        fontSize = 10.5.sp
                                    )
                                }
                                // An 8dp gap so an ellipsized name never touches the amount.
                                Spacer(Modifier.width(8.dp))
                                Text(
                                    formatCurrency(item.amount),
                                    color = ThemeColors.TextPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }

                        }
                    }
                }
                // Expanded cards get 14dp before the button, and collapsed ones get 8dp.
                Spacer(Modifier.height(14.dp))
            } else {
                Spacer(Modifier.height(8.dp))
            }

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The click handler is placed after `clip` and before `padding`. This keeps the
                // ripple inside the rounded shape and makes the padded area tappable too. The tap
                // only flips `visibleState`, and hiding the card is left to whoever observes it.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(AccentColors.Primary)
                        .clickable { visibleState.value = false }
                        .padding(horizontal = 20.dp, vertical = 9.dp)
                ) {
                    Text(
                        "Cerrar",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

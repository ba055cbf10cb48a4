/*
 * Renders the body of a sheet about variable spending, which switches between a summary view and a
 * scrollable list of card movements. The switch is driven by the caller-owned `expanded` state:
 * the card row sets it to true, and the back arrow sets it to false. Both views end with an
 * "Entendido" button. That button sets `dismissState` and `expanded` to false together, so the
 * sheet reopens on the summary. The money amounts are formatted by the caller's `formatAmount`,
 * and `paymentDay` is taken from the optional `summary`.
 */
package app.budget2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitra.finanzas.data.remote.dto.CreditCardSummaryDto
import app.budget.CardExpenseItem
import app.theme.TextHint
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.TextStrong
import app.theme.categoryEmoji
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Holds every input the content reads on each recomposition. `expanded` and `dismissState` are the
 * only values this code writes, and the caller owns both, so a change here shows up wherever the
 * caller observes them.
 */
class CreditCardSheetContent(
    val color: Color,
    val movements: List<CardExpenseItem>,
    val summary: CreditCardSummaryDto?,
    val expanded: MutableState<Boolean>,
    val formatAmount: (BigDecimal) -> String,
    val total: BigDecimal,
    val dismissState: MutableState<Boolean>
) {

    /**
     * Declared as `operator invoke`, so an instance can be called like a function with the scope
     * of the enclosing column, which keeps the layout here and the state at the call site.
     */
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            val fillMaxWidth = Modifier.fillMaxWidth()
            Column(
                fillMaxWidth.padding(horizontal = 24.dp).padding(bottom = 36.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The collapsed (false) state shows the explanation card, and the expanded (true)
                // state shows the per-movement list. Only one of the two is composed at a time.
                if (!expanded.value) {
                    Box(
                        Modifier.size(64.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(color.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("🛍️", fontSize = 30.sp)
                    }
                    Text(
                        "Gastos variables",
                        color = TextPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        "Tus «deseos» — gasto discrecional del día a día (salidas, compras, antojos), en efectivo o tarjeta, estimado para el próximo mes.",
                        color = TextSecondary,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    // Tinted summary card that stacks the cash row, the card row, a divider and
                    // the estimated total.
                    Column(
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color(0xFFF8FAFC))
                            .padding(horizontal = 16.dp, vertical = 14.dp),
                        verticalArrangement = Arrangement.spacedBy(9.dp)
                    ) {
                        SummaryRow("Efectivo gastado", formatAmount(BigDecimal.ZERO), color = TextSecondary)
                        // The card row only opens the movement list when there is something to show
                        Row(
                            Modifier.fillMaxWidth().then(
                                if (movements.isNotEmpty()) {
                                    // Writing true triggers a recomposition into the list branch.
                                    // This is the only place in this code where `expanded` becomes
                                    // true, so the list is reached only when `movements` is
                                    // non-empty.
                                    Modifier.clickable { expanded.value = true }
                                } else {
                                    Modifier
                                }
                            ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                Text("Tarjeta", color = TextSecondary, fontSize = 13.sp)
                                // Builds the small caption under "Tarjeta" from whichever parts
                                // exist. With 3 movements and payment day 15 it reads "3
                                // movimientos · se paga el día 15". With no movements it reads
                                // just "se paga el día 15".
                                val accent = StringBuilder()
                                if (movements.isNotEmpty()) {
                                    accent.append("" + movements.size + " movimientos · ")
                                }
                                val paymentDay = summary?.paymentDay
                                if (paymentDay != null) {
                                    accent.append("se paga el día " + paymentDay.toInt())
                                }
                                val sb = accent.toString()
                                // When there are no movements and `summary` or its `paymentDay` is
                                // null, the builder stays empty and the caption Text is not
                                // composed at all.
                                if (sb.isNotBlank()) {
                                    Text(sb, color = TextSecondary.copy(alpha = 0.8f), fontSize = 10.5.sp)
                                }
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    formatAmount(total),
                                    color = TextPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                // The chevron uses the same condition as the clickable modifier,
                                // so it appears exactly when tapping the row does something.
                                if (movements.isNotEmpty()) {
                                    Spacer(Modifier.width(4.dp))
                                    Text("›", color = TextSecondary, fontSize = 14.sp)
                                }
                            }
                        }
                        HorizontalDivider(color = Color(0xFFE2E8F0))
                        // Shows the same `total` as the card row, so the card amount and the
                        // estimated total always match in this view.
                        SummaryRow("Total estimado", formatAmount(total), true)
                    }
                    // Chooses the footnote by whether any movements exist. An empty list means the
                    // amount is a pure estimate, and a non-empty one means card charges already
                    // happened.
                    val text = if (!movements.isNotEmpty()) {
                        "Es un estimado — todavía no hay movimientos registrados para el próximo mes."
                    } else {
                        "Estos movimientos de tarjeta ya ocurrieron — se pagarán completos el próximo mes."
                    }
                    Text(text, color = TextSecondary, fontSize = 11.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(4.dp))
                    // Full-width gradient button that runs from a fixed deep purple into the
                    // card's `color`.
                    Box(
                        Modifier.fillMaxWidth()
                            .height(50.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Brush.linearGradient(listOf(Color(0xFF4527A0), color)))
                            .clickable {
                                // Both flags are reset, not only the dismiss flag, so the next
                                // time the sheet is shown it starts in the summary view instead of
                                // the list.
                                dismissState.value = false
                                expanded.value = false
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("Entendido", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                } else {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The back arrow clears only `expanded`, returning to the summary without
                        // touching `dismissState`. The padding follows `clickable`, so it is
                        // applied inside the tappable area.
                        Text(
                            "‹",
                            Modifier.clickable { expanded.value = false }.padding(end = 8.dp),
                            color = TextHint,
                            fontSize = 20.sp
                        )
                        Text("Tarjeta", color = TextStrong, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    // Count of movements used in the header line below.
                    val animateColorAsState = movements.size
                    val paymentDay2 = summary?.paymentDay
                    // Unlike the collapsed caption, the count here is always printed. Four
                    // movements with payment day 10 give "4 movimientos · se paga el día 10", and
                    // with no payment day the text is just "4 movimientos".
                    Text(
                        "" + animateColorAsState + " movimientos" + (if (paymentDay2 != null) {
                            " · se paga el día " + paymentDay2.toInt()
                        } else {
                            ""
                        }),
                        color = TextHint,
                        fontSize = 11.sp
                    )
                    // The list grows with its content up to 260 dp, then scrolls inside that
                    // height. The scroll state is remembered, so the position survives
                    // recompositions while this branch stays composed.
                    Column(
                        Modifier.fillMaxWidth()
                            .heightIn(max = 260.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        // The loop variable carries the same name as the item type, so inside the
                        // loop body that name refers to the current item. Each item supplies
                        // `name`, `date` and `amount`.
                        for (CardExpenseItem in movements) {
                            Row(
                                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Box(
                                        Modifier.size(30.dp)
                                            .clip(RoundedCornerShape(9.dp))
                                            .background(color.copy(alpha = 0.1f)),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The icon is looked up from the item name through
                                        // `categoryEmoji`, not from a separate category field.
                                        Text(categoryEmoji(CardExpenseItem.name), fontSize = 13.sp)
                                    }
                                    Spacer(Modifier.width(10.dp))
                                    Column {
                                        Text(
                                            CardExpenseItem.name,
                                            color = TextStrong,
                                            fontSize = 12.5.sp,
                                            fontWeight = FontWeight.Medium
                                        )
                                        // The date line is omitted entirely when an item has no
                                        // date.
                                        val parse = CardExpenseItem.date
                                        if (parse != null) {
                                            // Shows the raw date when it cannot be parsed
                                            val format = runCatching {
                                                LocalDate.parse(parse)
                                                    .format(DateTimeFormatter.ofPattern("d MMM", Locale("es", "MX")))
                                            }.getOrDefault(parse)
                                            Text(format, color = TextHint, fontSize = 10.5.sp)
                                        }
                                    }
                                }
                                // The per-item amount goes through the same formatter as the
                                // totals, so the currency style matches the summary card.
                                Text(
                                    formatAmount(CardExpenseItem.amount),
                                    color = TextStrong,
                                    fontSize = 12.5.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    Box(
                        Modifier.fillMaxWidth()
                            .height(50.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Brush.linearGradient(listOf(Color(0xFF4527A0), color)))
                            .clickable {
                                // Same dismissal as the summary view's button: the sheet is closed
                                // and the next opening starts from the summary.
                                dismissState.value = false
                                expanded.value = false
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("Entendido", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

/*
 * Draws one level of a spending drill-down: categories on tab 1, a category's entries on tab 2,
 * and a product's purchases on tab 3. Any tab value other than 1 or 2 is treated like tab 3 in the
 * header. All navigation goes out through callbacks. onCategoryClick with a name drills into a
 * category, and with null returns to categories. onBackClick with a name comes from tab 2 rows,
 * and with null from the tab 3 back arrow. The date range is only read from rangeType, startDate
 * and endDate, and is changed through onRemoveClick or by setting customRangeState to true.
 */
package app.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.Accent
import app.ui.theme.BorderMuted
import app.ui.theme.ChipBackground
import app.ui.theme.SurfaceMuted
import app.ui.theme.TextBody
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import expenses.ui.iconFor as toDisplayLabel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate

// tab: 1 = categories, 2 = products of a category, 3 = purchases of a product
@Composable
fun ExpenseReport(
    tab: Int,
    expenses: List<ExploreEntry>,
    budget: BigDecimal,
    purchases: List<ExploreTransaction>,
    onCategoryClick: (String?) -> Unit,
    categoryName: String?,
    onBackClick: (String?) -> Unit,
    title: String?,
    rangeType: ExploreQuickRange,
    startDate: LocalDate?,
    endDate: LocalDate?,
    customRangeState: MutableState<Boolean>,
    onRemoveClick: (ExploreQuickRange) -> Unit
) {
    // The order of these pairs sets the left-to-right order of the quick-range chips, and each
    // label is the text shown on its chip.
    val quickRangeItems = listOf(
        ExploreQuickRange.HOY to "Hoy",
        ExploreQuickRange.SEMANA to "Semana",
        ExploreQuickRange.MES to "Mes",
        ExploreQuickRange.ANIO to "Año"
    )

    // The body is stacked top to bottom: header, range row, an optional summary strip for tabs 2
    // and 3, then the list or the empty message.
    Column(modifier = Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each branch is a breadcrumb for its level. Tab 2's whole title row is tappable and
            // goes back to categories. On tab 3 the arrow and the category crumb are separate tap
            // targets that lead to different levels.
            when (tab) {
                1 -> {
                    Text(
                        "Explorar gastos",
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // Back to categories is signalled by calling onCategoryClick with null, the same
                // callback that tab 1 rows call with a name.
                2 -> {
                    Row(
                        modifier = Modifier.clickable { onCategoryClick(null) },
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Volver a categorías",
                            modifier = Modifier.size(16.dp),
                            tint = TextBody
                        )
                        // On tab 2 the caller must pass a non-null categoryName, because the !!
                        // throws on null.
                        Text(
                            categoryName!!,
                            color = TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                else -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // On this level the clickable sits only on the arrow icon, and it calls
                        // onBackClick(null), which returns one level to the product list.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Volver a productos",
                            modifier = Modifier.size(16.dp).clickable { onBackClick(null) },
                            tint = TextBody
                        )
                        // Tapping the category crumb skips two levels straight back to categories
                        // by clearing the category with onCategoryClick(null).
                        Text(
                            "$categoryName ›",
                            modifier = Modifier.clickable { onCategoryClick(null) },
                            color = TextSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        )
                        // Tab 3 and any other unlisted tab require a non-null title, or the !!
                        // throws.
                        Text(
                            title!!,
                            color = TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }

        // The range row scrolls sideways so that four chips plus the calendar button still fit on
        // narrow widths.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The custom-range pill only replaces the quick chips when the range is PERSONALIZADO
            // and both dates are set. If either date is null, the quick chips show instead, and
            // none of them is selected.
            if (rangeType == ExploreQuickRange.PERSONALIZADO && startDate != null && endDate != null) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(Accent)
                        .clickable { customRangeState.value = true }
                        .padding(horizontal = 14.dp, vertical = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both ends are formatted with the same dateFormatter and joined with an en
                    // dash, for example start and end dates become "<start> – <end>".
                    val dateText = "${startDate.format(dateFormatter)} – ${endDate.format(dateFormatter)}"
                    Text(dateText, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    // Clearing a custom range does not go back to the previously chosen quick
                    // range. It always reports MES, so the month chip becomes the one selected.
                    Text(
                        "✕",
                        modifier = Modifier.clickable { onRemoveClick(ExploreQuickRange.MES) },
                        color = Color.White.copy(alpha = 0.75f),
                        fontSize = 11.sp
                    )
                }
            } else {
                // Each chip is selected when its range equals rangeType. A tap reports that chip's
                // range through onRemoveClick, even when it is already the selected one.
                for ((range, label) in quickRangeItems) {
                    FilterChip(
                        selected = rangeType == range,
                        onClick = { onRemoveClick(range) },
                        label = { Text(label) },
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = ChipBackground,
                            selectedContainerColor = Accent
                        )
                    )
                }
                // The calendar button and the custom pill both just set customRangeState to true.
                // Whatever that flag opens is handled by the caller.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .border(1.dp, BorderMuted, CircleShape)
                        .clickable { customRangeState.value = true },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.CalendarMonth,
                        contentDescription = "Elegir rango de fechas",
                        modifier = Modifier.size(16.dp),
                        tint = TextSecondary
                    )
                }
            }
        }

        // The summary strip appears only on tabs 2 and 3. Tab 1 goes straight from the range row
        // to the list.
        if (tab == 3) {
            // The total is the exact BigDecimal sum of the purchase amounts. An empty list gives
            // zero.
            val total = purchases.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.amount) }
            // The empty check avoids dividing by zero. Otherwise the mean is rounded to whole
            // units, for example 100.50 over 3 purchases is 33.5, which HALF_UP makes 34.
            val average = if (purchases.isEmpty()) {
                BigDecimal.ZERO
            } else {
                total.divide(BigDecimal(purchases.size), 0, RoundingMode.HALF_UP)
            }
            // The count label is singular only for exactly one purchase, so zero reads as plural.
            val countLabel = if (purchases.size == 1) "compra" else "compras"

            Box(
                modifier = Modifier.fillMaxWidth().background(SurfaceMuted, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labeledValue("Total", formatCurrency(total))
                    // The thin boxes are vertical dividers between the three figures.
                    Box(Modifier.width(1.dp).height(36.dp).background(Color(0xFFE2E8F0)))
                    labeledValue(countLabel, "${purchases.size}")
                    Box(Modifier.width(1.dp).height(36.dp).background(Color(0xFFE2E8F0)))
                    labeledValue("Promedio", formatCurrency(average))
                }
            }
        } else if (tab == 2) {
            // This total sums each entry's own total field, not the purchase amounts, so it
            // reflects the expenses list even on this tab.
            val total = expenses.fold(BigDecimal.ZERO) { acc, item -> acc.add(item.total) }
            // The share of budget is kept at four decimals before scaling to a percent. For
            // example 450 of 1200 gives 0.3750, which becomes 37.5000 and then prints as 38% after
            // the setScale below. A budget of zero or less shows 0%.
            val share = if (budget > BigDecimal.ZERO) {
                total.divide(budget, 4, RoundingMode.HALF_UP).multiply(BigDecimal(100))
            } else {
                BigDecimal.ZERO
            }
            val countLabel = if (expenses.size == 1) "producto" else "productos"

            Box(
                modifier = Modifier.fillMaxWidth().background(SurfaceMuted, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labeledValue("Total", formatCurrency(total))
                    Box(Modifier.width(1.dp).height(36.dp).background(Color(0xFFE2E8F0)))
                    labeledValue(countLabel, "${expenses.size}")
                    Box(Modifier.width(1.dp).height(36.dp).background(Color(0xFFE2E8F0)))
                    labeledValue("Del mes", "${share.setScale(0, RoundingMode.HALF_UP)}%", color = Accent)
                }
            }
        }

        // The list checked for emptiness depends on the tab: purchases on tab 3, expenses on every
        // other tab. The strip above still shows zeros for an empty range.
        if ((tab == 3 && purchases.isEmpty()) || (tab != 3 && expenses.isEmpty())) {
            Text("Sin gastos en este rango", color = TextSecondary, fontSize = 13.sp)
        } else if (tab == 3) {
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                for (purchase in purchases) {
                    // The purchase list also requires a non-null categoryName, which is passed to
                    // every item.
                    transactionItem(purchase, categoryName!!)
                }
            }
        } else {
            // The index is kept only for tab 1's rank numbers. Rows are drawn in the order the
            // caller supplies, so any ranking comes from the list order.
            for ((index, item) in expenses.withIndex()) {
                Row(
                    modifier = Modifier.fillMaxWidth().then(
                        if (tab < 3) {
                            // One row layout serves both levels, and the tab decides the meaning
                            // of a tap. On tab 1 it selects a category by name, and on tab 2 it
                            // passes the entry's name to onBackClick.
                            Modifier.clickable {
                                if (tab == 1) onCategoryClick(item.name) else onBackClick(item.name)
                            }
                        } else {
                            Modifier
                        }
                    ),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 1-based rank badge is drawn only on tab 1, so rows on other tabs start
                    // directly with the icon box.
                    if (tab == 1) {
                        Box(modifier = Modifier.size(18.dp), contentAlignment = Alignment.Center) {
                            Text(
                                text = "${index + 1}",
                                color = TextSecondary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }

                    // Only category rows get a name-dependent icon through toDisplayLabel. Every
                    // other level uses the same tag emoji.
                    val iconText = when {
                        tab != 1 -> "🏷️"
                        else -> toDisplayLabel(item.name)
                    }

                    Box(
                        modifier = Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(SurfaceMuted),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = iconText, fontSize = 18.sp)
                    }
                    // The weight lets the name, amount and bar take all width left after the icon
                    // box and the optional chevron.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = item.name,
                                color = TextPrimary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = formatCurrency(item.total), color = TextBody, fontSize = 12.sp)
                                // percentOfTotal is a fraction, printed with no decimals, so 0.256
                                // shows as 26%. This printed figure is separate from the bar
                                // length below.
                                Text(
                                    text = String.format("%.0f", item.percentOfTotal * 100) + "%",
                                    color = TextSecondary,
                                    fontSize = 10.sp
                                )
                            }
                        }
                        // Share bar: track plus a fill sized by the entry's fraction
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(SurfaceMuted)
                        ) {
                            // percentage (the share of the largest entry) is the fill fraction,
                            // passed straight to fillMaxWidth, and is kept separate from
                            // percentOfTotal, so the bar length and the printed percent can differ.
                            Box(
                                Modifier
                                    .fillMaxWidth(item.percentage)
                                    .fillMaxHeight()
                                    .clip(RoundedCornerShape(3.dp))
                                    .background(Accent)
                            )
                        }
                    }
                    // The chevron is shown under the same tab < 3 condition as the row's
                    // clickable, so only tappable rows carry it.
                    if (tab < 3) {
                        Icon(
                            Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = BorderMuted
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders a sheet that lists fixed expenses, with a header summary, a scrollable row per visible
 * expense, an add button and a close button. The caller owns all data and state: the header counts
 * `expenses` and shows `monthlyTotal`, while the rows come from `visibleExpenses`. Row menus share
 * one `selectedIndex` holder, so only one menu is open at a time. `FixedExpenseMenuItems` receives
 * that holder together with `showMenu` and the click callbacks. The add button writes either
 * `showConfirm` or `confirmState`, depending on `isSaving`.
 */
package app.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription2.PlusBadge as LockedBadge
import app.theme.categoryEmoji
import app.ui.finance.formatMoney as formatCurrency
import app.ui.theme.Primary as BrandPrimary
import app.ui.theme.SurfaceMuted
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FixedExpensesSheet(
    isSaving: Boolean,
    onDismiss: () -> Unit,
    expenses: List<ProfileFixedExpenseDto>,
    monthlyTotal: Double,
    visibleExpenses: List<ProfileFixedExpenseDto>,
    selectedExpenseId: Int?,
    selectedIndex: MutableState<Int?>,
    onExpenseClick: (ProfileFixedExpenseDto) -> Unit,
    onDeleteClick: (ProfileFixedExpenseDto) -> Unit,
    showMenu: MutableState<FixedExpenseEdit?>,
    showConfirm: MutableState<Boolean>,
    confirmState: MutableState<Boolean>
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp, bottom = 36.dp), horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text("Gastos fijos", color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The summary line is hidden when `expenses` is empty. It uses the full `expenses`
                // list, so its count can differ from the rows drawn from `visibleExpenses`.
                if (expenses.isNotEmpty()) {
                    Text(
                        "${expenses.size} gastos · $${formatCurrency(monthlyTotal)}/mes",
                        color = TextSecondary,
                        fontSize = 13.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // `heightIn` is applied before `verticalScroll`, so the list area grows with its rows up
        // to 340dp and scrolls beyond that.
        Column(
            modifier = Modifier.fillMaxWidth()
                .heightIn(max = 340.dp)
                .verticalScroll(rememberScrollState())
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFFF8FAFC))
                .padding(horizontal = 16.dp)
        ) {
            // The empty message depends on `visibleExpenses` alone, so it can appear even while
            // the header still reports expenses.
            if (visibleExpenses.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Sin gastos registrados", color = TextSecondary, fontSize = 14.sp)
                }
            } else {
                visibleExpenses.forEachIndexed { index, dto: ProfileFixedExpenseDto ->
                    if (index > 0) Divider(color = Color(0xFFE2E8F0))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the exact string "CARD" marks a row as a card; any other value or
                        // null uses the muted style.
                        val isCard = dto.paymentMethod == "CARD"
                        Box(
                            modifier = Modifier.size(40.dp)
                                .alpha(if (dto.paused) 0.5f else 1f)
                                .clip(RoundedCornerShape(12.dp))
                                .background(if (isCard) Color(0xFFFEF3C7) else SurfaceMuted),
                            contentAlignment = Alignment.Center
                        ) {
                            // A blank or null category falls back to a card or receipt emoji. Only
                            // non-blank categories go through `categoryEmoji`, so the `?: ""`
                            // branch is never reached there.
                            val emoji = if (dto.category.isNullOrBlank()) (if (isCard) "💳" else "🧾")
                            else categoryEmoji(dto.category ?: "")
                            Text(emoji, fontSize = 17.sp)
                        }
                        Column(modifier = Modifier.weight(1f).alpha(if (dto.paused) 0.5f else 1f)) {
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                // The labels receive `selectedExpenseId`, which lets them mark the
                                // selected expense inside the wrapping `FlowRow`.
                                FixedExpenseLabels(dto, isCard, selectedExpenseId)
                            }
                            // For example, category "Hogar" with dueDay 5 gives "Hogar · $" +
                            // formatCurrency(amount) + " · día 5". Without a category or due day,
                            // only the amount part remains.
                            val subtitle = buildString {
                                if (!dto.category.isNullOrBlank()) append(dto.category).append(" · ")
                                append("$" + formatCurrency(dto.amount))
                                if (dto.dueDay != null) append(" · día " + dto.dueDay)
                            }
                            Text(subtitle, color = TextMuted, fontSize = 12.sp)
                        }
                        Box {
                            IconButton(
                                onClick = { selectedIndex.value = index },
                                modifier = Modifier.size(36.dp)
                            ) {
                                Icon(Icons.Filled.MoreVert, contentDescription = null)
                            }
                            DropdownMenu(
                                expanded = selectedIndex.value == index,
                                onDismissRequest = { selectedIndex.value = null }
                            ) {
                                // The menu items get the shared `selectedIndex` and `showMenu`
                                // holders, so picking an item can close this menu and record which
                                // expense to edit.
                                FixedExpenseMenuItems(index, dto, onExpenseClick, onDeleteClick, selectedIndex, showMenu)
                            }
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The add button is styled differently when adding is not currently available
        val addColor = if (isSaving) BrandPrimary else Color(0xFF92400E)
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(14.dp))
                .border(1.5.dp, if (isSaving) BrandPrimary else Color(0xFFFCD34D), RoundedCornerShape(14.dp))
                .background(if (isSaving) SurfaceMuted else Color(0xFFFFFBEB))
                .clickable {
                    // When `isSaving` is true, a tap sets `showConfirm`. Otherwise it sets
                    // `confirmState`. The same flag picks the color, the border, the background
                    // and the icon below.
                    if (isSaving) showConfirm.value = true else confirmState.value = true
                },
            contentAlignment = Alignment.Center
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    if (isSaving) AddIcon else LockedIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = addColor
                )
                Text("Agregar gasto", color = addColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // The locked badge is shown only on the non-saving path, next to the locked icon.
                if (!isSaving) {
                    LockedBadge()
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text("Cerrar")
        }
    }
}

/*
 * Defines two content blocks, each built from caller-supplied values and state and drawn by
 * calling its composable invoke inside a column scope. CardBreakdownContent lists card charges by
 * name and amount, adds a cycle-consumption row when that amount is positive, shows an estimated
 * total and offers a confirm button that clears the caller's selected flag. DropdownOptionsContent
 * draws one DropdownOptionItem per option, adds up the heights of the options placed before the
 * one preceding the selection and scrolls there whenever expanded changes. Picking an option
 * reports its index through onSelect and sets expanded to false.
 */
package app.budget2

import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.math.BigDecimal
import theme.TextMuted
import theme.TextPrimary as TextLight

/**
 * Every amount shown goes through auxiliary to become text; payload is the cycle consumption and
 * secondary is the total, and both are shown as given, with nothing computed from them here.
 */
class CardBreakdownContent(
    private val color: Color,
    private val items: List<ProfileFixedExpenseDto>,
    private val payload: BigDecimal,
    private val auxiliary: (BigDecimal) -> String,
    private val secondary: BigDecimal,
    private val selected: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 36.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.size(64.dp).clip(RoundedCornerShape(18.dp)).background(color.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
                Text(text = "\uD83D\uDCB3", fontSize = 30.sp)
            }
            Text(text = "Desglose de Tarjeta", color = TextLight, fontWeight = FontWeight.Bold, fontSize = 18.sp, textAlign = TextAlign.Center)
            Text(text = "Pago estimado de tu tarjeta el próximo mes.", color = TextMuted, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 22.sp)
            // The grey list appears when there is at least one item or payload is above zero; with
            // no items and payload 0 only the total row and the button remain.
            if (items.isNotEmpty() || payload > BigDecimal.ZERO) {
                // Capping the height at 240.dp while making it scroll keeps long item lists inside
                // the block instead of stretching it.
                Column(modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState()).clip(RoundedCornerShape(12.dp)).background(Color(0xFFF5F5F5)).padding(vertical = 4.dp)) {
                    for (item in items) {
                        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = item.name, color = TextLight, fontSize = 14.sp, modifier = Modifier.weight(1f))
                            // Each item amount is turned into a BigDecimal so item rows use the
                            // same formatter as payload and secondary.
                            Text(text = auxiliary(BigDecimal.valueOf(item.amount)), color = TextLight, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                        }
                        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = Color(0xFFE0E0E0))
                    }
                    // A zero or negative payload adds no row, even when items are present.
                    if (payload > BigDecimal.ZERO) {
                        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "Consumo del ciclo", color = TextMuted, fontSize = 14.sp, modifier = Modifier.weight(1f))
                            Text(text = auxiliary(payload), color = TextMuted, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                        }
                    }
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Total estimado", color = TextLight, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                // The total is shown even when the list above is hidden.
                Text(text = auxiliary(secondary), color = TextLight, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(14.dp))
                    .background(Brush.linearGradient(listOf(Color(0xFF4527A0), color)))
                    .clickable { selected.value = false },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Entendido", color = Color.White, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
            }
        }
    }
}

/**
 * The options list, selectedIndex, expanded and scrollState all come from the caller; this block
 * reads selectedIndex and scrollState, writes expanded and never changes selectedIndex.
 */
class DropdownOptionsContent(
    private val options: List<String>,
    private val color: Color,
    private val onSelect: (Int) -> Unit,
    private val selectedIndex: MutableState<Int?>,
    private val expanded: MutableState<Boolean>,
    private val scrollState: ScrollState
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Height of the options placed before the one preceding the selection,
        // used to scroll the selected option into view
        var scrollOffset = 0
        options.forEachIndexed { index, option ->
            var measured = index >= (selectedIndex.value ?: -1) - 1
            if (index == selectedIndex.value) {
                // Keyed on expanded.value, so the scroll is launched again each time that value
                // changes while the selected option is composed.
                LaunchedEffect(expanded.value) {
                    scrollState.scrollTo(scrollOffset)
                }
            }
            val isSelected = index == selectedIndex.value
            val modifier = Modifier.onGloballyPositioned { coordinates ->
                if (!measured) {
                    scrollOffset += coordinates.size.height
                    measured = true
                }
            }
            // Keyed on onSelect and index, so the same click lambda is kept across recompositions
            // until one of them changes.
            val onClick = remember(onSelect, index) {
                {
                    onSelect(index)
                    // Closing after a pick also changes the key of the scroll effect above.
                    expanded.value = false
                }
            }
            DropdownOptionItem(option, isSelected, color, modifier, onClick)
        }
    }
}

/*
 * Small stateless Compose pieces and adapters for the complete-history screen. Theme colors stored
 * as packed longs become Compose Colors, category emojis come from the shared expenses.ui lookup,
 * and an expense's date is parsed from the server's occurredAt string. The composables keep no
 * state: every value they show arrives as a parameter and every tap leaves through a callback, so
 * the calling screen owns all state and decides what each action does.
 */
package app.expenses

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.Product
import com.dalvitra.finanzas.data.remote.dto.ExpenseResponseDto
import expenses.ui.iconFor
import java.time.Instant

// Pieces of the complete-history screen (HistoryScreens).

/** The theme's colors (expenses.ui.ThemeColors, packed longs) under the names the history screen uses. */
internal object ThemeColors {
    /**
     * toULong keeps the same 64 bits whatever the sign, so Color(ULong) receives the theme's
     * packed value unchanged.
     */
    private fun c(v: Long) = Color(v.toULong())
    /**
     * Each color is built once, when the object is first used, and then shared by every
     * recomposition.
     */
    val primaryColor = c(expenses.ui.ThemeColors.primaryColor)
    val iconBackground = c(expenses.ui.ThemeColors.errorColor)
    val badgeColor = c(expenses.ui.ThemeColors.warningColor)
    val selectedColor = c(expenses.ui.ThemeColors.linkColor)
    val focusColor = c(expenses.ui.ThemeColors.selectionColor)
    val navSurface = c(expenses.ui.ThemeColors.whiteColor)
    val iconColor = c(expenses.ui.ThemeColors.warningColor)
    val primaryContainerColor = c(expenses.ui.ThemeColors.disabledColor)
}

internal object CategoryEmoji {
    /**
     * Forwards to the shared mapping so history shows the same emoji as other screens; a null
     * category is handled wholly by expenses.ui.iconFor.
     */
    fun iconFor(category: String?): String = expenses.ui.iconFor(category)
}

/** The server's ISO instant of the expense. */
val ExpenseResponseDto.date: Instant get() = Instant.parse(occurredAt)

/**
 * A Material3 TopAppBar with a bold title; the caller's actions fill its action slot, so the
 * caller decides which buttons appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryMenuBar(title: String, onRefresh: () -> Unit, actions: @Composable RowScope.() -> Unit) {
    TopAppBar(title = { Text(title, fontWeight = FontWeight.Bold) }, actions = actions)
}

@Composable
fun HistoryBottomBar(postedCount: Int, onResetAll: () -> Unit) {
    // SpaceBetween pushes the count to the left edge and the reset button to the right edge.
    Row(
        Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Singular only for exactly one: 0 gives "0 gastos", 1 gives "1 gasto" and 5 gives "5
        // gastos".
        Text(if (postedCount == 1) "1 gasto" else "$postedCount gastos", color = ThemeColors.badgeColor, fontSize = 12.sp)
        // The button only forwards the click; whoever passes onResetAll does the clearing.
        TextButton(onClick = onResetAll) { Text("Limpiar selecci\u00f3n") }
    }
}

@Composable
fun HistoryEmptyView() {
    // Fixed content with no parameters, centered horizontally inside 40dp of padding, for when the
    // history has no expenses.
    Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("\ud83e\uddfe", fontSize = 48.sp)
        Text("Sin gastos en tu historial", fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

@Composable
fun SelectionCommitBar(count: Int, onSwitchToSent: () -> Unit, onSwitchToToPost: () -> Unit, onAssign: () -> Unit) {
    // The button is disabled while count is 0, so onAssign fires only with at least one item; the
    // label repeats the count, e.g. "Asignar producto (3)".
    Button(onClick = onAssign, enabled = count > 0, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Asignar producto ($count)")
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowChips(items: List<Product>, contentSelected: String, onItemClick: (Product) -> Unit, onItemDismiss: (Product) -> Unit) {
    // Chips wrap onto a new line when a line is full; spacedBy sets only the horizontal gap
    // between chips on the same line.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One AssistChip per product, in list order; a click hands that product back, and the
        // label is the category emoji followed by the name.
        items.forEach { product ->
            AssistChip(onClick = { onItemClick(product) }, label = { Text("${iconFor(product.category)} ${product.name}") })
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBottomSheet(
    title: String, placeholder: String, value: String, onValueChange: (String) -> Unit,
    searchActive: Boolean, suggestions: String, headerTitle: String,
    onSuggestionClick: (String) -> Unit, onUseTyped: () -> Unit, onDismiss: () -> Unit,
) {
    // A swipe down or a tap on the scrim calls onDismiss; the sheet stays up for as long as the
    // caller keeps composing this function.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            // A controlled field: it shows value and reports each edit through onValueChange, so
            // typed text survives only if the caller stores it.
            OutlinedTextField(value = value, onValueChange = onValueChange, placeholder = { Text(placeholder) },
                singleLine = true, modifier = Modifier.fillMaxWidth())
            // suggestions is one string, shown as a single clickable line only when it has
            // non-blank text; a tap passes the whole string back.
            if (suggestions.isNotBlank()) {
                Text(suggestions, modifier = Modifier.clickable { onSuggestionClick(suggestions) })
            }
            if (searchActive) {
                // onUseTyped runs before onDismiss, so the caller can still read the typed text
                // before closing the sheet; the button exists only while searchActive is true.
                Button(onClick = { onUseTyped(); onDismiss() }, modifier = Modifier.fillMaxWidth()) { Text(headerTitle) }
            }
        }
    }
}

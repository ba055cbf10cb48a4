/*
 * Compose screens that show the complete expense history and let the user assign selected expenses
 * to a product. CompleteHistoryScreen reads the state flow of ProductSelectionViewModel and draws
 * one ExpenseRow per expense. Taps go back to the view model as calls like toggleSelect,
 * openAssignSheet and assignExisting, and the view model then emits new state. AssignSheet appears
 * only while the state has showAssignSheet set. Its product and category pickers live in local
 * remembered state, so each time the sheet opens they start empty. ProductRow and ExpenseCount are
 * small building blocks for the sheet and its lists.
 */
package app.expenses

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.budget.BudgetCategories
import app.budget.Product
import com.dalvitra.finanzas.data.remote.dto.ExpenseResponseDto as Expense
import app.expense.ui.DefaultCategories
import app.ui.compose.ButtonComposable
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object HistoryScreens {

    /**
     * One formatter is shared by every row. DateTimeFormatter is immutable, so reuse across
     * recompositions is fine. The es-MX locale gives Spanish day and month abbreviations in the
     * "EEE d MMM yyyy" layout.
     */
    val dateFormatter = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale("es", "MX"))

    // ── Complete history + assign sheet ────────────────────────────────

    @Composable
    fun CompleteHistoryScreen(onBack: () -> Unit, viewModel: ProductSelectionViewModel = hiltViewModel()) {
        // Each new value on the view model's stateFlow triggers a recomposition that reads the
        // latest `state`.
        val state by viewModel.stateFlow.collectAsState()
        val context = LocalContext.current
        // The effect is keyed on the message text, so it restarts whenever the message changes. A
        // null message does nothing. A non-null message shows a short toast and is then handed
        // back through consumeError.
        LaunchedEffect(state.errorMessage) {
            state.errorMessage?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                viewModel.consumeError()
            }
        }

        // Assign sheet
        if (state.showAssignSheet) {
            // The sheet's group name comes from the category of the first selected expense. When
            // nothing matches, orEmpty turns null into an empty string, and the sheet then offers
            // the product-name picker instead of the category picker.
            val selectedExpense = state.selectedExpenseName()
            AssignSheet(
                groupName = selectedExpense.orEmpty(),
                selectedCount = state.selectedIds.size,
                groups = state.favoriteProducts,
                searchText = state.productQuery,
                onSearch = viewModel::onProductQueryChange,
                products = state.productSearchResults,
                onProductSelected = viewModel::assignExisting,
                onCreate = { name, _ -> viewModel.createAndAssign(name) },
                onDismiss = viewModel::dismissAssignSheet,
            )
        }

        // The bottom bar's count is the size of the whole loaded list, not of the selection. The
        // reset action goes straight to viewModel.resetAll.
        Scaffold(
            topBar = {
                PrimaryMenuBar(
                    title = "Historial",
                    onRefresh = {},
                    actions = {},
                )
            },
            bottomBar = {
                HistoryBottomBar(
                    postedCount = state.expenses.size,
                    onResetAll = { viewModel.resetAll() },
                )
            },
            containerColor = Color(0xFFF8FAFC),
        ) { pad ->
            Column(Modifier.fillMaxSize().padding(pad)) {
                // With no expenses, the empty view replaces both the list and the commit bar, so
                // no selection controls are shown.
                if (state.expenses.isEmpty()) {
                    HistoryEmptyView()
                } else {
                    // The list is given weight(1f), so it takes all the height left over and the
                    // commit bar below it stays visible however long the list grows.
                    Column(Modifier.fillMaxSize()) {
                        // Scrollable expense list — takes all remaining height
                        LazyColumn(Modifier.weight(1f), contentPadding = PaddingValues(bottom = 8.dp)) {
                            // Rows are keyed by expense id, so row state follows the expense when
                            // the list changes. Ids must be unique, because LazyColumn rejects a
                            // key that is used twice.
                            items(state.expenses, key = { it.id }) { expense ->
                                ExpenseRow(
                                    expense = expense,
                                    checked = expense.id in state.selectedIds,
                                    assigned = false,
                                    onClick = { viewModel.toggleSelect(expense.id) },
                                )
                            }
                        }
                        // Commit section pinned below the list
                        SelectionCommitBar(
                            count = state.selectedIds.size,
                            onSwitchToSent = {},
                            onSwitchToToPost = {},
                            onAssign = { viewModel.openAssignSheet() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one expense as a selectable row: checkbox, category emoji, formatted date, payment
     * method and amount. When `assigned` is true, both the row click and the checkbox are disabled
     * and the colours are muted.
     */
    @Composable
    fun ExpenseRow(expense: Expense, checked: Boolean, assigned: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().background(Color.White).clickable(enabled = !assigned, onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox ignores the new checked value it receives and calls onClick instead.
            // The `checked` parameter, which the caller derives from selectedIds, remains the only
            // source of truth for the tick.
            Checkbox(
                checked         = checked,
                onCheckedChange = { if (!assigned) onClick() },
                enabled         = !assigned,
                colors          = CheckboxDefaults.colors(checkedColor = ThemeColors.primaryColor),
            )
            // At half alpha, the icon tile shows an assigned expense as faded.
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp))
                    .background(if (assigned) ThemeColors.iconBackground.copy(alpha = 0.5f) else ThemeColors.iconBackground),
                contentAlignment = Alignment.Center,
            ) {
                Text(CategoryEmoji.iconFor(expense.category), fontSize = 15.sp)
            }
            Column(Modifier.weight(1f)) {
                // The date is moved to the device's default zone before the calendar day is taken,
                // so the shown day can differ between zones.
                val dateText = expense.date.atZone(ZoneId.systemDefault()).toLocalDate().format(dateFormatter)
                // replaceFirstChar uppercases only the first letter of the formatted day
                // abbreviation and leaves the rest unchanged.
                Text(
                    dateText.replaceFirstChar { it.uppercase() },
                    color = if (assigned) ThemeColors.badgeColor else ThemeColors.selectedColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Only the exact value "CARD" shows "tarjeta". Any other payment method value
                // falls through to "efectivo".
                Text(
                    if (expense.paymentMethod == "CARD") "tarjeta" else "efectivo",
                    color = ThemeColors.badgeColor, fontSize = 11.5.sp,
                )
            }
            // String.format uses the default locale, so grouping depends on the device. With a US
            // locale, 1234.5 becomes "$1,234.50".
            Text("$%,.2f".format(expense.amount),
                color = if (assigned) ThemeColors.badgeColor else ThemeColors.focusColor,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Bottom sheet for assigning the selected expenses. Tapping a favourite product chip assigns
     * them to that product through onProductSelected. The nested search sheets collect a product
     * name and then a category in local state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AssignSheet(
        groupName:        String,
        selectedCount:    Int,
        groups:           List<Product>,
        searchText:       String,
        onSearch:         (String) -> Unit,
        products:         List<Product>,
        onProductSelected:(Product) -> Unit,
        onCreate:         (String, String?) -> Unit,
        onDismiss:        () -> Unit,
    ) {
        val selectedGroup = remember { mutableStateOf<String?>(null) }
        val categories    = remember { mutableStateOf((DefaultCategories.categories as List<String>).toMutableList()) }
        // skipPartiallyExpanded opens the sheet fully expanded. Any dismiss gesture calls
        // onDismiss, which CompleteHistoryScreen wires to dismissAssignSheet.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState       = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor   = Color.White,
        ) {
            // Setup UI State
            val showProductPicker = remember { mutableStateOf(false) }
            val showCategoryPicker = remember { mutableStateOf(false)}


            // Both values are shared by the two pickers below. They sit inside the sheet content,
            // so closing the sheet discards them.
            val productName = remember { mutableStateOf<String?>(null) }
            val category = remember { mutableStateOf<String?>(null) }

            // widthIn caps the card at 560dp so it does not stretch across wide screens.
            Surface(shape = RoundedCornerShape(28.dp), color = ThemeColors.navSurface, modifier = Modifier.widthIn(max = 560.dp)) {
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The count is the number of selected ids passed in, for example "Asignar 3
                    // gasto(s)" when three rows are ticked.
                    Text("Asignar $selectedCount gasto(s)", fontWeight = FontWeight.Black, fontSize = 17.sp)
                    Text("Agrupar gasto", color = ThemeColors.iconColor, fontSize = 13.sp)

                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                        // The field has an empty onValueChange, so it only mirrors groupName and
                        // typing into it changes nothing.
                        OutlinedTextField(value = groupName, onValueChange = {}, modifier = Modifier.weight(1f), singleLine = true, colors = OutlinedTextFieldDefaults.colors(
                            focusedContainerColor = ThemeColors.primaryContainerColor, focusedBorderColor = ThemeColors.focusColor))
                        // "Crear nuevo" opens the same product picker as the full-width button
                        // shown when groupName is blank.
                        ButtonComposable("Crear nuevo", onClick = { showProductPicker.value = true }, type = "text")
                    }

                    // The chip row is omitted entirely when there are no favourite products.
                    if (groups.isNotEmpty()) {
                        // contentSelected marks the chip whose content matches the current
                        // groupName. Tapping a chip assigns immediately, without going through
                        // either picker.
                        FlowRowChips(
                            items = groups.map { it },
                            contentSelected = groupName,
                            onItemClick = { onProductSelected(it) },
                            onItemDismiss = { }

                        )
                    }

                    // groupName is a non-null String, so this check behaves like isBlank. With a
                    // name present, the user picks a category; otherwise they pick a product name
                    // first.
                    if (!groupName.isNullOrBlank()) {
                        ButtonComposable(text = "Elegir categoria", onClick = { showCategoryPicker.value = true }, icon = Icons.Default.Search, modifier = Modifier.fillMaxWidth())
                        // When no category has been chosen, the label reads "Todas las
                        // categorias".
                        Text(category.value ?: "Todas las categorias", fontSize = 12.sp)
                    } else {
                        ButtonComposable(text = "Elegir nombre de producto", onClick = { showProductPicker.value = true }, icon = Icons.Default.Search, modifier = Modifier.fillMaxWidth())
                    }
                }
            }

            // PRODUCT PICKER (Shared State)
            if (showProductPicker.value) {
                // Every edit to the product name, typed or chosen from a suggestion, clears
                // `category`, so a category picked for an earlier name is not carried over.
                // onUseTyped trims surrounding spaces from the typed name.
                SearchBottomSheet(
                    title = "Buscar producto",
                    placeholder = "Producto",
                    value = productName.value.orEmpty(),
                    onValueChange = {
                        productName.value = it
                        category.value = null

                    },
                    searchActive = !productName.value.isNullOrBlank(),
                    suggestions = if (productName.value.isNullOrBlank()) "" else "",
                    headerTitle = "Siguiente: elegir categoria",
                    onSuggestionClick = { value ->
                        productName.value = value
                        category.value = null
                    },
                    onUseTyped = {
                        productName.value = productName.value?.trim()
                    },

                    onDismiss = { showProductPicker.value = false },
                )
            }

            // CATEGORY PICKER (Shared State)
            if (showCategoryPicker.value) {
                // Typing and choosing a suggestion both write straight into `category`, which the
                // label under "Elegir categoria" reads back.
                SearchBottomSheet(
                    title = "Buscar categoria",
                    placeholder = "Categoria",
                    value = category.value.orEmpty(),
                    onValueChange = { typed: String ->
                        category.value = typed
                    },

                    searchActive = !category.value.isNullOrBlank(),
                    suggestions = if (category.value.isNullOrBlank()) "" else "",
                    headerTitle = "Nueva categoria",
                    onSuggestionClick = { chosenCategory: String ->
                        category.value = chosenCategory
                    },
                    onUseTyped = {
                        category.value = category.value
                    },
                    onDismiss = {showCategoryPicker.value = false}
                )
            }
        }
    }

    // ── Shared assign-sheet components ────────────────────────────────────────

    @Composable
    fun ProductRow(modifier: Modifier, product: Product, onClick: () -> Unit) {
        // Show the specific product icon; fall back to the category icon.
        @Suppress("UNCHECKED_CAST")
        val iconEmoji = (BudgetCategories.categories as List<Triple<String, String, String>>)
            .firstOrNull { (name, _) -> name.equals(product.name, ignoreCase = true) }
            ?.second
            ?: CategoryEmoji.iconFor(product.category)
        // Modifier order matters here. The clip comes before background and clickable, so both the
        // fill and the press ripple follow the 14dp rounded corners. The padding comes after
        // clickable, so the whole padded tile is tappable.
        Column(
            modifier.clip(RoundedCornerShape(14.dp)).background(Color(0xFFF8FAFC)).clickable(onClick = onClick)
                .padding(horizontal = 4.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 36dp tile has a tinted background at 10% alpha that sits behind the product or
            // category emoji.
            Box(
                Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(Color(0xFF6750A4).copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(iconEmoji, fontSize = 16.sp)
            }
            // maxLines = 2 keeps long product names from growing the tile beyond two lines.
            Text(product.name, color = Color(0xFF374151), fontSize = 11.sp, fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center, maxLines = 2)
        }
    }

    /**
     * Section header row with an uppercased title on the left and a Spanish expense count on the
     * right.
     */
    @Composable
    fun ExpenseCount(title: String, count: Int) {
        Row(
            Modifier.fillMaxWidth().background(Color(0xFFF8FAFC)).padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title.uppercase(), color = ThemeColors.focusColor, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.8.sp)
            // The singular is used only for exactly one: 1 gives "1 gasto", while 0 gives "0
            // gastos" and 3 gives "3 gastos".
            Text(if (count == 1) "1 gasto" else "$count gastos", color = ThemeColors.badgeColor, fontSize = 11.5.sp)
        }
    }

}

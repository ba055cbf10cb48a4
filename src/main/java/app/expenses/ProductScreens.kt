/*
 * Draws the products-and-stores screen from MyProductsViewModel's uiState and sends every tap back
 * to a ViewModel method. The only state the screen keeps itself is the text typed in the rename
 * dialog. The route composable only turns navigation into two callbacks. The tab chooses between
 * the filtered product list and the store list. The edit dialog, the favorite-limit dialog and the
 * bulk category sheet appear on top whenever their part of state is set, and go away once the
 * ViewModel clears it. visibleProducts does the product filtering as a plain function over the
 * state.
 */
@file:JvmName("ProductScreensKt")

package app.expenses

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.budget.Product
import app.budget.Store
import app.expense.ui.DefaultCategories
import expenses.ExpensesViewModel

/** Route my_products. */
@Composable
fun MyProductsScreen(navController: NavController) {
    // Back pops the current entry; the upgrade button in the limit dialog navigates to the
    // premium/upgrade route.
    showProductsScreen(
        onNavigateBack = { navController.popBackStack() },
        onNavigateToUpgrade = { navController.navigate("premium/upgrade") },
    )
}

/**
 * "Mis productos": a products tab (filters, search, selection with bulk category, favorites,
 * rename) and a stores tab (popular stores). The navigation lets only premium users in; the limit
 * dialog offers the upgrade.
 */
@Composable
fun showProductsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToUpgrade: () -> Unit,
    modifier: Modifier? = null,
    viewModel: MyProductsViewModel = hiltViewModel<ExpensesViewModel>(),
) {
    // collectAsState recomposes on every new state, and the by delegate reads the latest value at
    // each use.
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onNavigateBack) { Text("Atrás") }
                Text("Mis productos", fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // The select toggle appears only on the products tab, since store rows have no
                // checkbox; selectTab also clears any selection when the tab changes.
                if (state.tab == ProductsTab.PRODUCTS) {
                    TextButton(onClick = viewModel::toggleSelectionMode) {
                        Text(if (state.selectionMode) "Cancelar" else "Seleccionar")
                    }
                }
            }
        },
        bottomBar = {
            if (state.selectionMode && state.selectedIds.isNotEmpty()) {
                // Shown only with selection mode on and at least one id chosen, so the sheet is
                // never opened from here for an empty selection.
                TextButton(onClick = viewModel::openBulkCategorySheet, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // For example, three selected products give "Cambiar categoría (3)".
                    Text("Cambiar categoría (" + state.selectedIds.size + ")")
                }
            }
        },
        containerColor = Color(0xFFF8FAFC),
    ) { pad ->
        Column(Modifier.fillMaxSize().padding(pad)) {
            // The selected index is the enum ordinal, so the Tab order below must follow
            // ProductsTab: PRODUCTS is 0 and STORES is 1.
            TabRow(selectedTabIndex = state.tab.ordinal) {
                Tab(state.tab == ProductsTab.PRODUCTS, { viewModel.selectTab(ProductsTab.PRODUCTS) }, text = { Text("Productos") })
                Tab(state.tab == ProductsTab.STORES, { viewModel.selectTab(ProductsTab.STORES) }, text = { Text("Tiendas") })
            }
            // One search field serves both tabs, and selectTab does not clear the query, so it
            // stays when the tab changes.
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = viewModel::onSearchQueryChange,
                placeholder = { Text("Buscar") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            if (state.tab == ProductsTab.PRODUCTS) {
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Pairs each filter with its label; picking WITHOUT_STORE may start the id
                    // load inside setFilter.
                    for ((filter, label) in listOf(
                        ProductFilter.ALL to "Todos", ProductFilter.FAVORITES to "Favoritos", ProductFilter.WITHOUT_STORE to "Sin tienda"
                    )) {
                        FilterChip(state.filter == filter, { viewModel.setFilter(filter) }, label = { Text(label) })
                    }
                }
                // The loading text shows only while that filter is chosen and the loading flag is
                // set.
                if (state.filter == ProductFilter.WITHOUT_STORE && state.isLoadingWithoutStore) {
                    Text("Cargando…", Modifier.padding(16.dp), color = ThemeColors.badgeColor)
                }
                LazyColumn(Modifier.weight(1f)) {
                    // Rows are keyed by product id so they keep their identity when the list is
                    // filtered again; LazyColumn requires these keys to be unique.
                    items(visibleProducts(state), key = { it.id }) { product ->
                        ProductItemRow(
                            product = product,
                            selectionMode = state.selectionMode,
                            checked = product.id in state.selectedIds,
                            onClick = { viewModel.onProductClick(product) },
                            onFavorite = { viewModel.toggleFavorite(product) },
                        )
                        HorizontalDivider()
                    }
                }
            } else {
                LazyColumn(Modifier.weight(1f)) {
                    // The stores are shown exactly as the state holds them; this composable does
                    // no filtering of its own.
                    items(state.filteredStores, key = { it.id }) { store ->
                        showStoreHeader(store) { viewModel.toggleStorePopular(store) }
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    // Composed outside the Scaffold, this dialog shows whenever editingProduct is set. The
    // remember keyed on the product id resets the typed text when a different product is opened,
    // and keeps edits across recompositions of the same product.
    state.editingProduct?.let { product ->
        val name = remember(product.id) { mutableStateOf(product.name) }
        // Save passes the text as typed; renameEditingProduct trims it, skips a blank name and
        // closes the dialog either way.
        AlertDialog(
            onDismissRequest = viewModel::dismissEditor,
            title = { Text("Editar producto") },
            text = { OutlinedTextField(value = name.value, onValueChange = { name.value = it }, singleLine = true) },
            confirmButton = { TextButton(onClick = { viewModel.renameEditingProduct(name.value) }) { Text("Guardar") } },
            dismissButton = { TextButton(onClick = viewModel::dismissEditor) { Text("Cancelar") } },
        )
    }
    // Both buttons clear the message first; Premium then navigates, so the dialog is already gone
    // when the upgrade route opens.
    state.favoriteLimitMessage?.let { message ->
        AlertDialog(
            onDismissRequest = viewModel::dismissFavoriteLimit,
            text = { Text(message) },
            confirmButton = { TextButton(onClick = viewModel::dismissFavoriteLimit) { Text("Entendido") } },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissFavoriteLimit(); onNavigateToUpgrade() }) { Text("Premium") }
            },
        )
    }
    // Choosing a category and dismissing the sheet both set the flag false in the ViewModel, and
    // that removes the sheet.
    if (state.showBulkCategorySheet) {
        showBulkCategorySheet(viewModel::applyBulkCategory, viewModel::dismissBulkCategorySheet)
    }
}

/** The products tab's list: the filter, then the query on the name. */
internal fun visibleProducts(state: MyProductsUiState): List<Product> {
    // Trimming means a query made only of spaces filters nothing.
    val q = state.searchQuery.trim()
    // A product stays when it passes the filter and, if there is a query, its name contains it
    // ignoring case: "lec" keeps "Leche".
    return state.products.filter { product ->
        when (state.filter) {
            ProductFilter.ALL -> true
            ProductFilter.FAVORITES -> product.isFavorite
            // While the ids are still null, orEmpty gives an empty set, so this filter shows no
            // products until they load. With ids {a, b}, only products whose remoteId is a or b
            // stay.
            ProductFilter.WITHOUT_STORE -> product.remoteId in state.withoutStoreRemoteIds.orEmpty()
        } && (q.isEmpty() || product.name.contains(q, ignoreCase = true))
    }
}

@Composable
private fun ProductItemRow(product: Product, selectionMode: Boolean, checked: Boolean, onClick: () -> Unit, onFavorite: () -> Unit) {
    // The whole row is the click target; onProductClick decides whether a tap toggles the product
    // or opens its editor.
    Row(
        Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Global products cannot be selected or edited (ClearSelectionAction ignores them).
        if (selectionMode && !product.isGlobal) Checkbox(checked = checked, onCheckedChange = { onClick() })
        // The emoji comes from the product's category through the shared lookup.
        Text(CategoryEmoji.iconFor(product.category), fontSize = 16.sp)
        Column(Modifier.weight(1f)) {
            Text(product.name, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(product.category, fontSize = 11.5.sp, color = ThemeColors.badgeColor)
        }
        // The star has its own click, apart from the row's, and goes to toggleFavorite even in
        // selection mode.
        TextButton(onClick = onFavorite) { Text(if (product.isFavorite) "★" else "☆", fontSize = 18.sp) }
    }
}

/** One store: its name and whether it is popular; the click toggles popular. */
@Composable
fun showStoreHeader(store: Store, onClick: () -> Unit) {
    // A tap anywhere on the row toggles the store's popular flag.
    Row(
        Modifier.fillMaxWidth().background(Color.White).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(store.name, fontSize = 14.sp, modifier = Modifier.weight(1f))
        // Stores that are not popular get an empty label.
        Text(if (store.isPopular) "Frecuente" else "", fontSize = 12.sp, color = ThemeColors.primaryColor)
    }
}

/** The categories to put on the selected products. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showBulkCategorySheet(onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    // The list is cast without a check, so the sheet assumes every element is a String.
    @Suppress("UNCHECKED_CAST")
    val categories = DefaultCategories.categories as List<String>
    // skipPartiallyExpanded opens the sheet fully at once, with no half-open step.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Text("Cambiar categoría", fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 24.dp))
        LazyColumn(Modifier.padding(bottom = 24.dp)) {
            // Each row shows the category emoji, two spaces and the name; a tap sends that
            // category through onSelect.
            items(categories) { category ->
                Text(
                    CategoryEmoji.iconFor(category) + "  " + category,
                    Modifier.fillMaxWidth().clickable { onSelect(category) }.padding(horizontal = 24.dp, vertical = 12.dp),
                )
            }
        }
    }
}

/** The snackbar app.home.ToolbarContent hands to the snackbar host for kinds past 2: material3's Snackbar with the host's message. */
@JvmField
val buttonContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1207262351, false,
        @Composable { data: androidx.compose.material3.SnackbarData -> androidx.compose.material3.Snackbar(data) })

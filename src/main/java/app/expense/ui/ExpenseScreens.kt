/*
 * Add-expense sheet built on the shared view model's state flow. expenseSheet mirrors uiState into
 * a local MutableState, starts the card summary load, and calls onConfirm once saved turns true.
 * AnimatedReserveContent takes such a mirrored state and draws either the product step or the
 * expense form. The store, product and installment sections write every edit straight back through
 * uiState.update. Searches are launched in the view model's scope and cancelled by the next
 * keystroke, while creating a product or store runs in the composition's scope.
 */
package app.expense.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Formats the day without padding, the word de, the full Spanish month name and the four-digit
 * year.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d 'de' MMMM yyyy", Locale("es", "MX"))

/** The add-expense sheet the home opens while [visible] is set; closing it resets the form. */
@Composable
fun RegisterExpenseSheet(visible: MutableState<Boolean>, viewModel: ExpenseEditDeps = hiltViewModel()) {
    // The close action is remembered per view model, so the same action serves both dismiss and
    // confirm across recompositions.
    @Suppress("UNCHECKED_CAST")
    val close = remember(viewModel) { ResetStateAction(viewModel, visible, 0) as () -> Unit }
    // The view model is passed as the category argument, which expenseSheet uses instead of
    // fetching one.
    expenseSheet(onDismiss = close, onConfirm = close, category = viewModel)
}

/**
 * Sheet for a variable expense: first the product (which gives the category), then amount, payment
 * method, store and, on card, installments (MSI). [onConfirm] runs once the view model has saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun expenseSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isEditable: Boolean = false,
    isReadOnly: Boolean = false,
    isDefault: Boolean = true,
    amount: BigDecimal? = null,
    limit: BigDecimal? = null,
    name: String? = null,
    startDate: LocalDate? = null,
    endDate: LocalDate? = null,
    category: ExpenseEditDeps? = null,
) {
    // A given view model wins; otherwise hiltViewModel supplies one scoped to the current
    // ViewModelStoreOwner.
    val viewModel = category ?: hiltViewModel()
    // A mirror of uiState, kept current by the collector below.
    val expenseState = remember { mutableStateOf(viewModel.uiState.value) }
    // Seeded once from the state's amount text; later state changes do not overwrite it.
    val amountState = remember { mutableStateOf(viewModel.uiState.value.amount) }
    // startDate, when given, takes precedence over the state's date, and it is read only on first
    // composition.
    val dateState = remember { mutableStateOf(startDate ?: viewModel.uiState.value.date) }
    val focusRequester = remember { FocusRequester() }
    // Runs once per view model: a given name seeds the product search text before the card summary
    // loads.
    LaunchedEffect(viewModel) {
        if (name != null) viewModel.uiState.update { it.copy(productQuery = name) }
        CardDataLoader(viewModel).loadCreditCardSummary()
    }
    // Collects for as long as the sheet is composed, and each emission replaces the mirror.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { expenseState.value = it } }
    // The effect is keyed on saved, so onConfirm fires once when saved turns true.
    LaunchedEffect(expenseState.value.saved) { if (expenseState.value.saved) onConfirm() }
    // The content is rebuilt only when the view model, isEditable, isDefault, amount or limit
    // change. A change to isReadOnly, endDate or onDismiss alone keeps the earlier content.
    val content = remember(viewModel, isEditable, isDefault, amount, limit) {
        ExpenseSheetContent(
            viewModel, expenseState, amountState, dateState, amount, limit,
            isEditable || isReadOnly, isDefault && endDate == null, onDismiss, focusRequester
        )
    }
    // Fully open at once, so the save button is in view without dragging.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        with(content) { Content() }
    }
}

/** The step shown in the sheet: the product while no category is chosen, then the expense itself. */
@Composable
internal fun AnimatedReserveContent(
    viewModel: ExpenseEditDeps,
    expenseState: MutableState<RegisterExpenseState>,
    amountState: MutableState<String>,
    dateState: MutableState<LocalDate>,
    minAmount: BigDecimal?,
    maxAmount: BigDecimal?,
    isEditing: Boolean,
    showStores: Boolean,
    onSave: FocusRequester,
) {
    // The state is read once per composition, and a change to the mirror recomposes this function.
    val state = expenseState.value
    @Suppress("UNCHECKED_CAST")
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(if (isEditing) "Editar gasto" else "Nuevo gasto", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // While no category is set, the product step replaces the form. The section object with
        // last argument 0 is drawn, and the return skips everything below it.
        if (state.category.isBlank()) {
            (ExpenseSectionAction(state, viewModel, 0, 0) as (Composer, Int) -> Unit)(currentComposer, 0)
            return@Column
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A missing product is dropped, so the line shows just the category, or the product
            // name and category joined by a separator.
            Text(listOfNotNull(state.selectedProduct?.name, state.category).joinToString(" \u00b7 "), modifier = Modifier.padding(top = 12.dp))
            // Clearing the category sends the sheet back to the product step through the check
            // above.
            TextButton(onClick = { viewModel.uiState.update { it.copy(category = "") } }) { Text("Cambiar") }
        }
        // Each edit updates the local text and uiState together. The monthly amount is recomputed
        // only in MSI mode, after the new amount is already in the state.
        OutlinedTextField(
            value = amountState.value,
            onValueChange = { text ->
                amountState.value = text
                viewModel.uiState.update { it.copy(amount = text, error = null) }
                if (viewModel.uiState.value.isMsi) viewModel.updateMonthlyAmount()
            },
            label = { Text("Monto") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth().focusRequester(onSave)
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Choosing cash also turns MSI off, since installments are drawn only for card
            // payments. Choosing card leaves isMsi as it was.
            FilterChip(
                selected = state.paymentMethod == "CASH",
                onClick = { viewModel.uiState.update { it.copy(paymentMethod = "CASH", isMsi = false) } },
                label = { Text("Efectivo") }
            )
            // The card is offered only when the backend reports one in use and not being closed.
            FilterChip(
                selected = state.paymentMethod == "CARD",
                onClick = { viewModel.uiState.update { it.copy(paymentMethod = "CARD") } },
                label = { Text("Tarjeta") },
                enabled = state.creditCardEnabled
            )
        }
        // The date is shown but cannot be edited in this sheet.
        Text(dateState.value.format(dateFormatter), fontSize = 13.sp)
        // The store button toggles showStoreDetail, and the store section is drawn only while it
        // is set.
        if (showStores) {
            TextButton(onClick = { viewModel.uiState.update { it.copy(showStoreDetail = !it.showStoreDetail) } }) {
                Text(state.selectedStore?.name ?: "Agregar tienda")
            }
            if (state.showStoreDetail) storeSection(state, viewModel)
        }
        // The second section, with last argument 1, appears only for card payments of a new
        // expense.
        if (state.paymentMethod == "CARD" && !isEditing) {
            (ExpenseSectionAction(state, viewModel, 0, 1) as (Composer, Int) -> Unit)(currentComposer, 0)
        }
        state.error?.let { Text(it, color = Color(0xFFDC2626), fontSize = 13.sp) }
        // The button is disabled while isLoading is set. The save outcome comes back through
        // saved, which expenseSheet watches.
        Button(
            onClick = { viewModel.submitPurchase() },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Guardar") }
    }
}

/** Picks the product: a search over the stored products, or a new one with its category. */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun productSection(state: RegisterExpenseState, deps: ExpenseEditDeps) {
    val scope = rememberCoroutineScope()
    // Holds the last launched search so the next keystroke can cancel it.
    val search = remember { mutableStateOf<Job?>(null) }
    // The category picked for a new product; it is local to this section and lost when the section
    // leaves composition.
    val newCategory = remember { mutableStateOf<String?>(null) }
    // Each keystroke stores the query, cancels the previous search and launches a new one in the
    // view model's scope, so only the latest query's search keeps running.
    OutlinedTextField(
        value = state.productQuery,
        onValueChange = { query ->
            deps.uiState.update { it.copy(productQuery = query) }
            search.value?.cancel()
            search.value = deps.viewModelScope.launch { SearchLoader(deps).searchProducts(query) }
        },
        label = { Text("\u00bfQu\u00e9 compraste?") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    // At most 8 results are listed, and tapping one hands it to selectProduct.
    for (product in state.productSearchResults.take(8)) {
        Text(
            product.name + " \u00b7 " + product.category,
            modifier = Modifier.fillMaxWidth().clickable { deps.selectProduct(product) }.padding(vertical = 8.dp)
        )
    }
    // Creating a product is offered only once some text is typed.
    if (state.productQuery.isNotBlank()) {
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (category in DefaultCategories.categories.map { it as String }) {
                FilterChip(
                    selected = newCategory.value == category,
                    onClick = { newCategory.value = category },
                    label = { Text(category) }
                )
            }
        }
        // Disabled until a category is picked. The trimmed query and category resolve to a
        // product, which is then selected, in a scope that is cancelled if the section leaves
        // composition.
        Button(
            onClick = {
                val category = newCategory.value ?: return@Button
                scope.launch { deps.selectProduct(deps.productRepository.resolveProduct(state.productQuery.trim(), category)) }
            },
            enabled = newCategory.value != null,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Crear \"" + state.productQuery.trim() + "\"") }
    }
}

/** Where it was bought: a search over the stores, the popular ones while nothing is typed. */
@Composable
fun storeSection(state: RegisterExpenseState, deps: ExpenseEditDeps) {
    val scope = rememberCoroutineScope()
    val search = remember { mutableStateOf<Job?>(null) }
    // Uses the same cancel-then-launch search as the product section, but for stores.
    OutlinedTextField(
        value = state.storeQuery,
        onValueChange = { query ->
            deps.uiState.update { it.copy(storeQuery = query) }
            search.value?.cancel()
            search.value = deps.viewModelScope.launch { SearchLoader(deps).searchStores(query) }
        },
        label = { Text("Tienda") },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    // With nothing typed, the popular stores are listed; otherwise the search results are. At most
    // 6 are shown either way.
    for (store in (if (state.storeQuery.isBlank()) state.popularStores else state.storeSearchResults).take(6)) {
        Text(store.name, modifier = Modifier.fillMaxWidth().clickable { deps.selectStore(store) }.padding(vertical = 8.dp))
    }
    // Creating a store is offered only when no result matches the trimmed query, ignoring case.
    // For example, the query " mercado " and a result named Mercado give no button.
    if (state.storeQuery.isNotBlank() && state.storeSearchResults.none { it.name.equals(state.storeQuery.trim(), true) }) {
        TextButton(onClick = {
            scope.launch { deps.selectStore(deps.storeRepository.getOrCreateStore(state.storeQuery.trim())) }
        }) { Text("Crear \"" + state.storeQuery.trim() + "\"") }
    }
}

/** Months without interest: the number of installments and the monthly charge they give. */
@Composable
fun installmentsSection(state: RegisterExpenseState, deps: ExpenseEditDeps) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Meses sin intereses", modifier = Modifier.padding(top = 12.dp))
        // The switch hands its new value to setAutoCalculate, and the state's isMsi decides what
        // is drawn below.
        Switch(checked = state.isMsi, onCheckedChange = { deps.setAutoCalculate(it) })
    }
    if (state.isMsi) {
        // Non-digits are dropped (for example, 12a becomes 12), and the monthly amount is
        // recomputed after the update.
        OutlinedTextField(
            value = state.msiInstallments,
            onValueChange = { text ->
                deps.uiState.update { it.copy(msiInstallments = text.filter { c -> c.isDigit() }) }
                deps.updateMonthlyAmount()
            },
            label = { Text("Meses") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth()
        )
        // The monthly line stays hidden while msiMonthlyAmount is blank.
        if (state.msiMonthlyAmount.isNotBlank()) Text("Mensualidad: \$" + state.msiMonthlyAmount)
    }
}

/*
 * Builds the fixed-expenses onboarding step: a list of category chips and of expenses already
 * entered, plus a modal bottom sheet for adding or editing one expense. CategorySelectionCard
 * decides which sheet is open. It holds a selected category name for adding, or an index into the
 * view model's fixedExpenses for editing, and clearing that value closes the sheet.
 * ExpenseInputSection keeps its own field state and runs product search and popular-product
 * loading through the suspend functions it is given. It reports name, amount text and category
 * through onConfirm. ExpenseTextField is the styled input both use, and its callers hold its text
 * and focus flags.
 */
package app.budget3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.BudgetCategories
import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingCard
import app.icons.fixedExpensesIcon

/**
 * All three views come from the same category triples: first is the name, second the icon, third
 * the group. Lookups by name miss only for names absent from the list.
 */
val expenseNames: List<String> = BudgetCategories.categories.map { it.first }
val categoryIcons: Map<String, String> = BudgetCategories.categories.associate { it.first to it.second }
/**
 * associate keeps the last pair for a repeated key, so a name listed twice gets the later triple's
 * icon and group in these maps, while expenseNames lists it twice.
 */
val categoryGroups: Map<String, String> = BudgetCategories.categories.associate { it.first to it.third }

/**
 * Sheet for one expense. For the "Otro" chip the user types the name and gets suggestions; for any
 * other chip the chip text is the name. State is remembered without keys, so each time the caller
 * brings the sheet into composition it starts from the given amount and category and an empty
 * custom name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseInputSection(
    chipName: String,
    initialAmount: String = "",
    initialCategory: String?,
    search: suspend (String) -> List<String>,
    loadPopular: suspend () -> List<String>,
    onConfirm: (String, String, String?) -> Unit,
    onDismiss: () -> Unit,
) {
    val isOther = chipName == "Otro"
    var customName by remember { mutableStateOf("") }
    var amount by remember { mutableStateOf(initialAmount) }
    var nameFocused by remember { mutableStateOf(false) }
    var amountFocused by remember { mutableStateOf(false) }
    val nameFocus = remember { FocusRequester() }
    val amountFocus = remember { FocusRequester() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var category by remember { mutableStateOf(initialCategory) }
    var popular by remember { mutableStateOf(emptyList<String>()) }
    var searchResults by remember { mutableStateOf(emptyList<String>()) }
    var suppressSearch by remember { mutableStateOf(false) }

    val name = if (isOther) customName else chipName
    // Saving needs a non-blank name and an amount that parses as a decimal: "12.50" enables the
    // button, while "" or "12,50" keeps it disabled.
    val canSave = !name.isBlank() && amount.toBigDecimalOrNull() != null

    // Keyed on both values, so each keystroke cancels the running search and starts a new one.
    // Results are cleared instead when the chip is not "Otro", the name is blank, or the name was
    // just filled from a suggestion, so picking a suggestion does not search for it and reopen the
    // list.
    LaunchedEffect(customName, suppressSearch) {
        searchResults = if (isOther && !suppressSearch && customName.isNotBlank()) search(customName) else emptyList()
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xFF003D35),
    ) {
        // Runs once per sheet, inside its content, where the fields' focus requesters are attached.
        // Focus goes to the name field for "Otro" and to the amount field otherwise. Popular
        // products are loaded after the focus request, so a slow load does not delay the keyboard.
        LaunchedEffect(Unit) {
            if (isOther) nameFocus.requestFocus() else amountFocus.requestFocus()
            popular = loadPopular()
        }
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            Text(chipName, color = Color.White, fontSize = 18.sp)
            if (isOther) {
                // Typing resets suppressSearch so the search effect runs again; the keyboard's
                // Next action moves focus to the amount field.
                ExpenseTextField(
                    value = customName,
                    onValueChange = { customName = it; suppressSearch = false },
                    placeholder = "Especifica el nombre",
                    modifier = Modifier.focusRequester(nameFocus),
                    focused = nameFocused,
                    onFocusChanged = { nameFocused = it },
                    keyboardOptions = KeyboardOptions.Default,
                    keyboardActions = KeyboardActions(onNext = { amountFocus.requestFocus() }),
                )
                // Popular products are offered until the user starts typing a name
                (if (customName.isBlank()) popular else searchResults).forEach { suggestion ->
                    Text(
                        suggestion,
                        color = Color.White,
                        modifier = Modifier.fillMaxWidth()
                            .clickable { customName = suggestion; suppressSearch = true }
                            .padding(vertical = 8.dp),
                    )
                }
            }
            // The number keyboard only shapes the input method; canSave decides whether the typed
            // text is a usable amount.
            ExpenseTextField(
                value = amount,
                onValueChange = { amount = it },
                placeholder = "Monto",
                modifier = Modifier.focusRequester(amountFocus),
                prefix = "$ ",
                focused = amountFocused,
                onFocusChanged = { amountFocused = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions.Default,
            )
            // The amount is sent as the raw typed text. The category is the initial value,
            // unchanged, because nothing in the sheet edits it.
            Button(onClick = { onConfirm(name, amount, category) }, enabled = canSave, modifier = Modifier.fillMaxWidth()) {
                Text("Guardar")
            }
        }
    }
}

/**
 * Single-line input with no state of its own: the caller passes the text and the focused flag and
 * gets changes through onValueChange and onFocusChanged. The focused flag only changes the border
 * and background alpha.
 */
@Composable
fun ExpenseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    prefix: String = "",
    focused: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    val borderColor = Color.White.copy(alpha = if (focused) 0.55f else 0.2f)
    val backgroundColor = Color.White.copy(alpha = if (focused) 0.16f else 0.1f)
    Row(
        modifier = modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (prefix.isNotEmpty()) {
            Text(prefix, color = Color.White.copy(alpha = 0.7f), fontSize = 15.sp)
        }
        // weight(1f) lets the field take the row width left after the optional prefix.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).onFocusChanged { onFocusChanged(it.isFocused) },
            textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = SolidColor(Color.White),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder sits behind the inner text field in the same Box and
                    // disappears once value has any character, a space included.
                    if (value.isEmpty()) {
                        Text(placeholder, color = Color.White.copy(alpha = 0.5f), fontSize = 15.sp)
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Opens ExpenseInputSection for adding when selectedCategory is set, or for editing when
 * editingIndex is set. Setting either back to null removes that sheet from composition, which also
 * discards its field state.
 */
@Composable
fun CategorySelectionCard(onNext: () -> Unit, onBack: (Int) -> Unit, viewModel: DiscountViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    // Both names refer to one state: editingIndex reads and writes it, and editingState is the
    // object handed on when an edit is confirmed.
    val editingState = remember { mutableStateOf<Int?>(null) }
    var editingIndex by editingState

    LaunchedEffect(Unit) {
        viewModel.getPopularProducts()
    }

    // The add sheet starts with an empty amount and uses the category's group as its category. On
    // confirm the expense is added and the sheet closes.
    selectedCategory?.let { category ->
        ExpenseInputSection(
            chipName = category,
            initialCategory = categoryGroups[category],
            search = viewModel::searchProducts,
            loadPopular = viewModel::getPopularProducts,
            onConfirm = { name, amount, detail ->
                viewModel.addFixedExpense(name, amount, detail)
                selectedCategory = null
            },
            onDismiss = { selectedCategory = null },
        )
    }

    // If the index is past the end of fixedExpenses, getOrNull returns null and no editor is
    // shown, though editingIndex stays set. Otherwise the editor is prefilled from the entry, with
    // the amount written as plain digits by toPlainString.
    editingIndex?.let { index ->
        uiState.fixedExpenses.getOrNull(index)?.let { existing ->
            ExpenseInputSection(
                chipName = existing.name,
                initialAmount = existing.amount.toPlainString(),
                initialCategory = existing.category,
                search = viewModel::searchProducts,
                loadPopular = viewModel::getPopularProducts,
                // ExpenseSubmitAction replaces the entry (keeping its payment method) and closes
                // the editor.
                onConfirm = { name, amount, detail ->
                    @Suppress("UNCHECKED_CAST")
                    ExpenseSubmitAction(viewModel, index, editingState as MutableState<Any?>)(name, amount, existing.paymentMethod, detail)
                },
                onDismiss = { editingIndex = null },
            )
        }
    }

    OnboardingCard(
        step = 2,
        icon = fixedExpensesIcon,
        title = "Gastos fijos",
        subtitle = "Renta, servicios, deudas… los que pagas cada mes",
        onBack = onBack,
    ) {
        expenseNames.forEach { category ->
            Text(
                category,
                color = Color.White,
                modifier = Modifier.fillMaxWidth().clickable { selectedCategory = category }.padding(vertical = 8.dp),
            )
        }
        // Rows are tied to list positions: tapping the third expense opens the editor for index 2,
        // whatever entry sits at that index when it is read.
        uiState.fixedExpenses.forEachIndexed { index, expense ->
            Text(
                expense.name,
                color = Color.White,
                modifier = Modifier.fillMaxWidth().clickable { editingIndex = index }.padding(vertical = 8.dp),
            )
        }
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
            Text("Siguiente")
        }
    }
}

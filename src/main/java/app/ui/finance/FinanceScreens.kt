/*
 * Builds the profile screen of a personal-finance app in Jetpack Compose, plus the sheets and
 * dialogs it opens for income, savings, fixed expenses, credit card, alias, name, budget plan,
 * password and account deletion. ProfileScreen collects state from PlannerViewModel,
 * SubscriptionViewModel and LockViewModel and keeps one remembered flag or nullable value per
 * overlay. It passes these into ProfileContent, and the blocks after the Scaffold render whichever
 * are set, clearing the flag on dismiss or save and forwarding edits to the view model. Each sheet
 * keeps its own remembered input state and derives whether saving is allowed. Plain helpers build
 * default income entries, find the last pay date and format money and savings text.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui.finance

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import account.ShareCodeDialog
import app.budget.BudgetPlan
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import fixedexpense.AddFixedExpenseSheet
import fixedexpense.EditFixedExpenseSheet
import lock.LockSettingsSheet
import lock.LockViewModel
import premium.PremiumFeatureDialog
import premium.SubscriptionViewModel
import premium.isPremium
import theme.ChevronTint
import theme.DividerColor
import theme.PrimaryGradient
import theme.SecondaryGradient
import theme.TextMuted
import theme.TextPrimary
import theme.TextSecondary
import java.math.BigDecimal
import java.math.BigInteger
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Twelve lowercase month abbreviations in calendar order, so index 0 is the first month and a
 * 1-based month number needs one subtracted before indexing.
 */
val monthAbbreviations = listOf("ene", "feb", "mar", "abr", "may", "jun", "jul", "ago", "sep", "oct", "nov", "dic")

/**
 * Pairs each stored frequency code with its display label, using the same four code strings that
 * IncomeFrequencySheet and ProfileScreen compare against.
 */
private val frequencyOptions = listOf(
    Pair("MENSUAL", "Mensual"),
    Pair("QUINCENAL", "Quincenal"),
    Pair("SEMANAL", "Semanal"),
    Pair("VARIABLE", "Variable"),
)

/**
 * Edits the income as raw text. The field state is remembered on first composition, so a later
 * change to initialValue does not reset what the user typed, and onSave receives the text
 * unparsed.
 */
@Composable
fun IncomeDialog(initialValue: String, onSave: (String) -> Unit, onDismiss: () -> Unit) {
    val value = remember { mutableStateOf(initialValue) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { SaveButton(onClick = { onSave(value.value) }) },
        dismissButton = { CancelButton(onClick = onDismiss) },
        title = { IncomeDialogTitle() },
        text = { IncomeField(value) },
    )
}

/**
 * Opens fully expanded because the partially expanded state is skipped. Picking a plan only
 * reports it through onSelect; in ProfileScreen that callback also closes the sheet.
 */
@Composable
fun BudgetPlanSheet(selected: BudgetPlan, onSelect: (BudgetPlan) -> Unit, onDismiss: () -> Unit) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        BudgetPlanSheetContent(selected, onSelect)
    }
}

/**
 * Holds the three password fields and their show/hide toggles as remembered state, so typed values
 * survive recomposition but are lost when the sheet leaves composition.
 */
@Composable
fun ChangePasswordSheet(onSubmit: (String, String) -> Unit, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val currentPassword = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    val currentVisible = remember { mutableStateOf(false) }
    val newVisible = remember { mutableStateOf(false) }
    val confirmVisible = remember { mutableStateOf(false) }
    // Submission needs a non-blank current password and a new password of at least six characters
    // that equals the confirmation, so "abc123" typed twice passes and "abc12" does not.
    val passwordsMatch = newPassword.value == confirmPassword.value
    val longEnough = newPassword.value.length >= 6
    val canSubmit = !currentPassword.value.isBlank() && longEnough && passwordsMatch
    val primaryBrush = PrimaryGradient
    val secondaryBrush = SecondaryGradient
    // ChangePasswordSheetContent is called on every recomposition to build the sheet's content
    // lambda from the current flags and field states, and that lambda becomes the content slot.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        content = ChangePasswordSheetContent(
            longEnough, passwordsMatch, canSubmit, primaryBrush, secondaryBrush, onSubmit, onDismiss,
            currentPassword, currentVisible, newPassword, newVisible, confirmPassword, confirmVisible,
        ),
    )
}

/**
 * Same shape as IncomeDialog: the name text is seeded once from initialName and handed to onSave
 * untrimmed.
 */
@Composable
fun NameDialog(initialName: String, onSave: (String) -> Unit, onDismiss: () -> Unit) {
    val value = remember { mutableStateOf(initialName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { SaveButton(onClick = { onSave(value.value) }) },
        dismissButton = { CancelButton(onClick = onDismiss) },
        title = { NameDialogTitle() },
        text = { NameField(value) },
    )
}

/**
 * The only input is the password. onConfirm receives it as typed, and the caller decides what to
 * do with it.
 */
@Composable
fun DeleteAccountSheet(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    // A password made only of spaces counts as blank, so it keeps the confirm action disabled.
    val canConfirm = !password.value.isBlank()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
    ) {
        DeleteAccountSheetContent(canConfirm, onConfirm, onDismiss, password, passwordVisible)
    }
}

/**
 * Edits how income arrives: frequency, pay days and amounts, and an extra amount. All derived
 * values below are recomputed on each recomposition from the remembered states, and they decide
 * whether the save button is enabled. A frequency that needs premium opens an upsell through
 * premiumPrompt, and the confirmation dialog uses pendingChange.
 */
@Composable
fun IncomeFrequencySheet(
    frequency: String,
    monthlyIncome: Double?,
    payDay: Int?,
    schedule: List<IncomeScheduleEntryDto>,
    extraIncome: Double?,
    incomeLabel: String,
    isPremium: Boolean,
    onUpgrade: () -> Unit,
    onSave: (String, List<IncomeScheduleEntryDto>, Double?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Without premium only the monthly frequency is available
    val initialFrequency = if (!isPremium && frequency != "MENSUAL") "MENSUAL" else frequency
    // Remembered once from the premium-adjusted frequency, so a premium change while the sheet is
    // open does not reset the choice.
    val selectedFrequency = remember { mutableStateOf(initialFrequency) }
    // Holds the frequency code whose upsell dialog is shown; null means no dialog.
    val premiumPrompt = remember { mutableStateOf<String?>(null) }
    val frequencyMenuExpanded = remember { mutableStateOf(false) }
    val weekDayMenuExpanded = remember { mutableStateOf(false) }
    // Null or zero extra income starts as "0", and any other value starts with two decimals, so
    // 150.0 becomes "150.00". The same rule produces initialExtra, which lets canSave detect an
    // untouched field.
    val extraText = remember {
        mutableStateOf(
            extraIncome?.takeIf { it != 0.0 }?.let { "%.2f".format(it) } ?: "0"
        )
    }
    // MENSUAL needs exactly one entry and QUINCENAL exactly two. SEMANAL and VARIABLE return null,
    // which means any count is accepted.
    val expectedEntries = when (selectedFrequency.value) {
        "QUINCENAL" -> 2
        "MENSUAL" -> 1
        else -> null
    }
    // For weekly pay the same payDay value is read as a weekday number from 1 to 7. It is clamped
    // so a stored day of month such as 15 becomes 7, and DayOfWeek.of in lastPaymentDate never
    // gets an out-of-range value.
    val weekDay = remember { mutableStateOf((payDay ?: 1).coerceIn(1, 7)) }
    // Seeds the weekly amount as a quarter of the monthly income, but only when the sheet opens on
    // SEMANAL. For example, 2000 becomes "500" with no decimals.
    val weeklyAmount = remember {
        mutableStateOf(
            if (initialFrequency == "SEMANAL" && (monthlyIncome ?: 0.0) > 0.0) {
                "%.0f".format((monthlyIncome ?: 0.0) / 4)
            } else {
                ""
            }
        )
    }
    val isVariable = initialFrequency == "VARIABLE"
    // && binds tighter than ||, so default entries are used for MENSUAL and SEMANAL, or whenever
    // the stored schedule is empty. The stored schedule is used only for VARIABLE or QUINCENAL
    // with at least one entry.
    val initialEntries = if (!isVariable && initialFrequency != "QUINCENAL" || schedule.isEmpty()) {
        defaultIncomeEntries(monthlyIncome, payDay, initialFrequency, monthlyIncome ?: 0.0)
    } else {
        schedule.map { entry -> Pair(entry.day.toString(), "%.2f".format(Locale.US, entry.amount)) }
    }
    // The list is seeded only on first composition. initialEntries is recomputed each time, but
    // that only matters for the no-change comparison in canSave.
    val entries = remember { mutableStateListOf(*initialEntries.toTypedArray()) }

    // Only a weekly selection reads the weekly field. Text that does not parse counts as 0.
    val weeklyValue = if (selectedFrequency.value == "SEMANAL") {
        weeklyAmount.value.toDoubleOrNull() ?: 0.0
    } else {
        0.0
    }
    // Weekly income is treated as four payments a month, so 500 per week gives 2000. Other
    // frequencies add up the entry amounts and count unparsable amounts as 0.
    val monthlyTotal = if (selectedFrequency.value != "SEMANAL") {
        entries.sumOf { it.second.toDoubleOrNull() ?: 0.0 }
    } else {
        4 * weeklyValue
    }
    // Picks the day that represents the schedule. Weekly uses the chosen weekday. VARIABLE and
    // QUINCENAL use the entry with the highest day, so entries for days 5 and 20 give 20. MENSUAL
    // uses the first entry. Each case falls back to payDay, then to 1.
    val selectedDay = when (selectedFrequency.value) {
        "SEMANAL" -> weekDay.value
        "VARIABLE", "QUINCENAL" ->
            entries.maxByOrNull { it.first.toIntOrNull() ?: 0 }?.first?.toIntOrNull() ?: payDay ?: 1
        else -> entries.firstOrNull()?.first?.toIntOrNull() ?: payDay ?: 1
    }
    // Only the frequency and the representative day are compared here. Amount and extra changes
    // are caught separately in canSave.
    val hasChanges = !(selectedFrequency.value == initialFrequency && selectedDay == (payDay ?: 1))
    val entryCountMatches = expectedEntries == null || entries.size == expectedEntries
    // Each day must parse to a value from 1 to 31 and each amount must be above zero. Day strings
    // must also be distinct, so two entries for day 10 fail.
    val entriesValid = entries.all { (day, amount) ->
        val dayValue = day.toIntOrNull()
        val amountValue = amount.toDoubleOrNull()
        dayValue != null && dayValue in 1..31 && amountValue != null && amountValue > 0.0
    } && entries.map { it.first }.let { days -> days.size == days.toSet().size }
    val initialExtra = extraIncome?.takeIf { it != 0.0 }?.let { "%.2f".format(it) } ?: "0"
    // Saving stays disabled when nothing changed at all: same frequency and day, the same entries
    // after sorting by day, and the same extra text. Otherwise a weekly selection needs a positive
    // weekly amount, and the other frequencies need a valid, non-empty entry list of the expected
    // size.
    val canSave = if (
        !hasChanges &&
        entries.sortedBy { it.first.toIntOrNull() } == initialEntries.sortedBy { it.first.toIntOrNull() } &&
        extraText.value == initialExtra
    ) {
        false
    } else if (selectedFrequency.value == "SEMANAL") {
        weeklyValue > 0.0
    } else {
        entriesValid && entryCountMatches && entries.isNotEmpty()
    }
    val primaryBrush = PrimaryGradient
    val secondaryBrush = SecondaryGradient
    val showConfirm = remember { mutableStateOf(false) }
    // Holds the frequency, schedule and extra amount waiting for confirmation. Its frequency, when
    // present, also decides the date shown in the confirmation dialog.
    val pendingChange = remember { mutableStateOf<Triple<String, List<IncomeScheduleEntryDto>, Double?>?>(null) }
    val frequencies = listOf(
        Pair("MENSUAL", "Mensual"),
        Pair("QUINCENAL", "Quincenal"),
        Pair("SEMANAL", "Semanal"),
        Pair("VARIABLE", "Variable"),
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // IncomeCycleSheet returns a content function that expects the sheet's scope, so it is
        // invoked with this to render inside ModalBottomSheet.
        IncomeCycleSheet(
            entries, hasChanges, selectedDay, canSave, primaryBrush, secondaryBrush, weeklyValue, onSave, onDismiss,
            frequencyMenuExpanded, frequencies, selectedFrequency, isPremium, monthlyTotal, monthlyIncome, payDay,
            premiumPrompt, weeklyAmount, weekDayMenuExpanded, weekDay, extraText, pendingChange, showConfirm,
        )(this)
    }

    // Shown over the sheet while showConfirm is set. It is composed after the sheet and reads the
    // same states.
    if (showConfirm.value) {
        val pending = pendingChange.value
        // A null date happens only for an unrecognised frequency code and is shown as "hoy".
        val date = lastPaymentDate(selectedDay, pending?.first ?: selectedFrequency.value, weekDay.value)
        val dateLabel = date?.let {
            // The month name comes from the Spanish locale with its first letter upper-cased, so a
            // date on the 15th of March reads "15 de Marzo".
            val month = it.month.getDisplayName(TextStyle.FULL, Locale("es")).replaceFirstChar { c -> c.uppercase() }
            "${it.dayOfMonth} de $month"
        } ?: "hoy"
        // Dismissing only hides the dialog; pendingChange keeps its value until it is replaced.
        Dialog(onDismissRequest = { showConfirm.value = false }) {
            IncomeChangeConfirmation(dateLabel, pending, onSave, showConfirm)
        }
    }

    val promptFrequency = premiumPrompt.value
    if (promptFrequency != null) {
        // VARIABLE and any other code fall into the else branch and get the variable-income texts.
        val (title, description) = when (promptFrequency) {
            "QUINCENAL" -> Pair(
                "Frecuencia quincenal",
                "Registra tus cobros por quincena y lleva un control preciso de cada per\u00edodo.",
            )
            "SEMANAL" -> Pair(
                "Frecuencia semanal",
                "Registra tus cobros semanales y mant\u00e9n tu balance siempre actualizado.",
            )
            else -> Pair(
                "Ingresos variables",
                "Agrega cada fecha y monto de cobro para un control total de tus ingresos.",
            )
        }
        // Both buttons clear premiumPrompt first, so the upsell closes. Upgrade then calls
        // onUpgrade, which in ProfileScreen also closes this sheet.
        PremiumFeatureDialog(
            "\ud83d\udcb0",
            title,
            description,
            listOf(
                "Registra bonos, freelance y ventas",
                "Tu disponible se actualiza al instante",
                "Historial completo de ingresos",
            ),
            { premiumPrompt.value = null },
            {
                premiumPrompt.value = null
                onUpgrade()
            },
        )
    }
}

/**
 * Builds the starting (day, amount) text pairs for a frequency. Only QUINCENAL is split in two;
 * every other code gets one entry for the whole amount.
 */
fun defaultIncomeEntries(
    monthlyIncome: Double?,
    payDay: Int?,
    frequency: String,
    amount: Double,
): List<Pair<String, String>> {
    // A positive amount wins over monthlyIncome, and a missing income becomes 0, so the list is
    // never empty.
    val total = if (amount > 0.0) amount else monthlyIncome ?: 0.0
    val day = payDay ?: 1
    if (frequency == "QUINCENAL") {
        // Places the second payment 15 days after the first. Day 10 gives 10 and 25, day 20 gives
        // 5 and 20, and day 31 gives 16 and 31. A total of 1000 splits into "500.00" twice.
        val firstDay = if (day <= 15) day else day - 15
        val secondDay = if (day <= 15) day + 15 else day
        val half = total / 2
        return listOf(
            Pair(firstDay.toString(), "%.2f".format(Locale.US, half)),
            Pair(secondDay.toString(), "%.2f".format(Locale.US, half)),
        )
    }
    // One entry carries the whole total, for example payDay null and total 1200 gives ("1",
    // "1200.00").
    return listOf(Pair(day.toString(), "%.2f".format(Locale.US, total)))
}

/**
 * Lists fixed expenses and opens the add and edit sheets and the premium limit dialog on top of
 * the list. Indexes passed to onUpdate, onDelete and onTogglePaused refer to positions in the full
 * expenses list, including paused entries.
 */
@Composable
fun FixedExpensesSheet(
    expenses: List<ProfileFixedExpenseDto>,
    cardPaymentDay: Int?,
    creditCardEnabled: Boolean,
    cardCutoffDay: Int?,
    isPremium: Boolean,
    monthlyIncome: Double,
    budgetPlan: BudgetPlan?,
    validateExpense: (String, Double) -> String?,
    onPaymentMethodChange: (String) -> Unit,
    onUpgrade: () -> Unit,
    onAdd: (ProfileFixedExpenseDto) -> Unit,
    suggestCategory: suspend (String) -> String?,
    onUpdate: (Int, ProfileFixedExpenseDto) -> Unit,
    onDelete: (Int) -> Unit,
    onTogglePaused: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    val showAddSheet = remember { mutableStateOf(false) }
    val showLimitDialog = remember { mutableStateOf(false) }
    // Holds the position and expense being edited, and opens the edit sheet while set.
    val editing = remember { mutableStateOf<FixedExpenseEdit?>(null) }
    // Tracks which row's menu is open; it is passed to the list and owned there.
    val menuIndex = remember { mutableStateOf<Int?>(null) }

    // Composed before the sheet, it shows the free-plan upsell while showLimitDialog is set.
    // Upgrade closes the dialog and then calls onUpgrade.
    if (showLimitDialog.value) {
        PremiumFeatureDialog(
            "\ud83d\udccb",
            "Gastos fijos ilimitados",
            "El plan gratuito permite hasta 5 gastos fijos. Actualiza a Brivo Pro para agregar m\u00e1s.",
            listOf(
                "Agrega todos los gastos fijos que necesites",
                "Organiza renta, servicios, deudas y m\u00e1s",
                "Tu disponible siempre preciso",
            ),
            { showLimitDialog.value = false },
            {
                showLimitDialog.value = false
                onUpgrade()
            },
        )
    }

    // Paused expenses are left out of both totals below.
    val activeExpenses = expenses.filter { !it.paused }
    // The plain total of active amounts. This is the figure the add and edit sheets receive as the
    // current total.
    val activeTotal = activeExpenses.sumOf { it.amount }
    // Expenses billed every N months count proportionally per month
    val monthlyFixedTotal = activeExpenses.sumOf { it.amount / it.intervalMonths.coerceAtLeast(1) }

    if (showAddSheet.value) {
        // The add sheet gets the active total and the names of all expenses, paused ones included.
        // It closes itself only after onAdd has been called.
        AddFixedExpenseSheet(
            creditCardEnabled,
            cardCutoffDay,
            monthlyIncome,
            activeTotal,
            budgetPlan,
            expenses.map { it.name },
            validateExpense,
            onPaymentMethodChange,
            { expense ->
                onAdd(expense)
                showAddSheet.value = false
            },
            suggestCategory,
            { showAddSheet.value = false },
        )
    }

    val edit = editing.value
    if (edit != null) {
        val expense = edit.expense
        // Removes the edited expense from the active total only when it counts in it. With a total
        // of 900 and an active 300 expense, the edit sheet sees 600.
        val totalWithoutCurrent = activeTotal - (if (expense.paused) 0.0 else expense.amount)
        // Every name except the edited row's, so the expense's own current name is not among the
        // names handed over.
        val otherNames = expenses.filterIndexed { index, _ -> index != edit.index }.map { it.name }
        EditFixedExpenseSheet(
            expense,
            creditCardEnabled,
            cardCutoffDay,
            monthlyIncome,
            totalWithoutCurrent,
            budgetPlan,
            otherNames,
            validateExpense,
            onPaymentMethodChange,
            { updated ->
                onUpdate(edit.index, updated)
                editing.value = null
            },
            { editing.value = null },
        )
    }

    // Free users can add only while fewer than five expenses exist, counting paused ones; premium
    // has no limit.
    val canAdd = isPremium || expenses.size < 5
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // The list's row menu hands back the row's expense, found again here by identity.
        FixedExpensesSheet(
            canAdd,
            onDismiss,
            activeExpenses,
            monthlyFixedTotal,
            expenses,
            cardPaymentDay,
            menuIndex,
            { dto -> onTogglePaused(expenses.indexOfFirst { it === dto }) },
            { dto -> onDelete(expenses.indexOfFirst { it === dto }) },
            editing,
            showAddSheet,
            showLimitDialog,
        )
    }
}

/**
 * hasChanges compares trimmed text, so adding or removing only surrounding spaces does not count
 * as a change.
 */
@Composable
fun AliasSheet(initialAlias: String, onSave: (String) -> Unit, onDismiss: () -> Unit) {
    val alias = remember { mutableStateOf(initialAlias) }
    val primaryBrush = PrimaryGradient
    val secondaryBrush = SecondaryGradient
    val hasChanges = alias.value.trim() != initialAlias.trim()
    val keyboardController = LocalSoftwareKeyboardController.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // The keyboard controller is passed in so the content can hide the keyboard itself.
        AliasSheetContent(keyboardController, hasChanges, onSave, primaryBrush, secondaryBrush, onDismiss, alias)
    }
}

/**
 * Shows up to three layers: the main card sheet, a sheet for editing the cut-off and payment days,
 * and a confirmation dialog for turning the card off. Each is controlled by its own remembered
 * flag.
 */
@Composable
fun CreditCardSheet(
    enabled: Boolean,
    cutoffDay: Int?,
    paymentDay: Int?,
    hasCardExpenses: Boolean,
    isPremium: Boolean,
    onUpgrade: () -> Unit,
    onSave: (Boolean, Int?, Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    val showDaysSheet = remember { mutableStateOf(false) }
    val showDisableDialog = remember { mutableStateOf(false) }
    // Day fields start from the saved days, or empty when none are set. They live here so
    // reopening the days sheet keeps the edited text.
    val cutoffText = remember { mutableStateOf(cutoffDay?.toString() ?: "") }
    val paymentText = remember { mutableStateOf(paymentDay?.toString() ?: "") }

    // The confirmation text depends on whether fixed expenses are billed to the card.
    // DisableCreditCardButton gets onSave and the dialog flag directly.
    if (showDisableDialog.value) {
        AlertDialog(
            onDismissRequest = { showDisableDialog.value = false },
            confirmButton = { DisableCreditCardButton(onSave, showDisableDialog) },
            dismissButton = { CancelButton(onClick = { showDisableDialog.value = false }) },
            title = { DisableCreditCardTitle() },
            text = { DisableCreditCardText(hasCardExpenses) },
        )
    }

    // The nested days sheet is composed before the main sheet and closes only through its own
    // flag.
    if (showDaysSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showDaysSheet.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White,
        ) {
            CardDaysSheetContent(onSave, cutoffText, paymentText, showDaysSheet)
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        CreditCardSheetContent(
            isPremium = isPremium,
            onUpgrade = onUpgrade,
            enabled = enabled,
            cutoffDay = cutoffDay,
            paymentDay = paymentDay,
            showDisableDialog = showDisableDialog,
            cutoffText = cutoffText,
            paymentText = paymentText,
            showDaysSheet = showDaysSheet,
        )
    }
}

/**
 * A full-width white card with 20dp corners and no elevation, used to group rows.
 */
@Composable
fun SectionCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        content()
    }
}

/**
 * A full-width clickable row with the label on the left and a chevron on the right. The padding
 * sits inside the clickable area, so the whole padded row reacts to touch.
 */
@Composable
fun LinkRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ChevronTint,
        )
    }
}

/**
 * Profile tab entry point. It reads three view models and owns every overlay flag, so each sheet
 * or dialog opened from ProfileContent is rendered by this function after the Scaffold.
 */
@Composable
fun ProfileScreen(
    onRegister: () -> Unit,
    onLogout: () -> Unit,
    contentPadding: PaddingValues,
    backStackEntry: NavBackStackEntry?,
    onOpenReminder: () -> Unit,
    onOpenWidget: () -> Unit,
    onUpgrade: () -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: PlannerViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    lockViewModel: LockViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiStateFlow.collectAsState()
    val isPremium by subscriptionViewModel.isPremium.collectAsState()
    val subscriptionStatus = subscriptionViewModel.status.collectAsState()
    val activeDialog = remember { mutableStateOf(ProfileDialog.NONE) }
    val showFixedExpenses = remember { mutableStateOf(false) }
    val showCreditCard = remember { mutableStateOf(false) }
    val premiumFeature = remember { mutableStateOf<PremiumFeature?>(null) }
    val showIncomeSheet = remember { mutableStateOf(false) }
    val showChangePassword = remember { mutableStateOf(false) }
    val showDeleteAccount = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val showDeleteWarning = remember { mutableStateOf(false) }
    val showLockSheet = remember { mutableStateOf(false) }
    val showShareCode = remember { mutableStateOf(false) }
    val pinAction = remember { mutableStateOf<PinAction?>(null) }
    val context = LocalContext.current
    val lockState = lockViewModel.state.collectAsState()

    // Keyed on the message, so each new message shows one toast. Clearing it afterwards lets the
    // same text trigger a toast again later.
    LaunchedEffect(uiState.message) {
        val message = uiState.message
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearMessage()
        }
    }

    // Without a back-stack entry there is no lifecycle to watch, and the profile is not refreshed
    // on resume.
    if (backStackEntry != null) {
        // Refreshes the view model each time the entry resumes. The observer is removed when the
        // effect leaves composition or the entry changes, so it cannot outlive the screen.
        DisposableEffect(backStackEntry) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.refresh()
                }
            }
            backStackEntry.lifecycle.addObserver(observer)
            onDispose { backStackEntry.lifecycle.removeObserver(observer) }
        }
    }

    Scaffold(
        topBar = { ProfileTopBar() },
        containerColor = Color(0xFFF8FAFC),
    ) { innerPadding ->
        ProfileContent(
            uiState = uiState,
            contentPadding = contentPadding,
            innerPadding = innerPadding,
            isPremium = isPremium,
            onUpgrade = onUpgrade,
            subscriptionStatus = subscriptionStatus,
            activeDialog = activeDialog,
            showIncomeSheet = showIncomeSheet,
            viewModel = viewModel,
            premiumFeature = premiumFeature,
            showFixedExpenses = showFixedExpenses,
            onOpenWidget = onOpenWidget,
            onOpenReminder = onOpenReminder,
            context = context,
            showCreditCard = showCreditCard,
            lockState = lockState,
            showLockSheet = showLockSheet,
            showShareCode = showShareCode,
            onRegister = onRegister,
            onNavigate = onNavigate,
            showChangePassword = showChangePassword,
            showLogoutDialog = showLogoutDialog,
            showDeleteWarning = showDeleteWarning,
            onLogout = onLogout,
            showDeleteAccount = showDeleteAccount,
        )
    }

    // At most one of these dialogs shows at a time, because they all share one enum value. Each
    // save and dismiss resets it to NONE.
    when (activeDialog.value) {
        ProfileDialog.INCOME -> {
            // Converts a per-period amount back to a monthly figure: 500 per week becomes 2000,
            // and 1000 per fortnight becomes 2000. The monthly income is used only when no
            // per-period value exists.
            val perPeriod = uiState.incomePerPeriod
            val income = if (perPeriod != null) {
                perPeriod * when (uiState.incomeFrequency) {
                    "QUINCENAL" -> 2
                    "SEMANAL" -> 4
                    else -> 1
                }
            } else {
                uiState.monthlyIncome
            }
            IncomeDialog(
                initialValue = income?.toString() ?: "",
                onSave = {
                    viewModel.updateMonthlyIncome(it)
                    activeDialog.value = ProfileDialog.NONE
                },
                onDismiss = { activeDialog.value = ProfileDialog.NONE },
            )
        }
        ProfileDialog.SAVINGS -> {
            val savings = uiState.savings ?: 0.0
            val income = uiState.monthlyIncome ?: 0.0
            // The savings ceiling uses the sum of active fixed expenses as stored, without
            // spreading multi-month intervals.
            val fixedTotal = uiState.fixedExpenses.filter { !it.paused }.sumOf { it.amount }
            // Non-premium users are checked against BudgetPlan.NONE, whatever plan is saved.
            val plan = if (isPremium) uiState.budgetPlan else BudgetPlan.NONE
            SavingsDialog(
                savings,
                income,
                fixedTotal,
                plan,
                onSave = {
                    viewModel.updateSavings(it)
                    activeDialog.value = ProfileDialog.NONE
                },
                onDismiss = { activeDialog.value = ProfileDialog.NONE },
            )
        }
        ProfileDialog.NAME -> {
            NameDialog(
                initialName = uiState.name,
                onSave = {
                    viewModel.updateName(it)
                    activeDialog.value = ProfileDialog.NONE
                },
                onDismiss = { activeDialog.value = ProfileDialog.NONE },
            )
        }
        ProfileDialog.ALIAS -> {
            AliasSheet(
                initialAlias = uiState.alias ?: "",
                onSave = {
                    viewModel.updateAlias(it)
                    activeDialog.value = ProfileDialog.NONE
                },
                onDismiss = { activeDialog.value = ProfileDialog.NONE },
            )
        }
        ProfileDialog.BUDGET_PLAN -> {
            BudgetPlanSheet(
                selected = uiState.budgetPlan,
                onSelect = {
                    viewModel.updateBudgetPlan(it)
                    activeDialog.value = ProfileDialog.NONE
                },
                onDismiss = { activeDialog.value = ProfileDialog.NONE },
            )
        }
        ProfileDialog.NONE -> {}
    }

    // onSave receives the frequency, schedule and extra amount and passes them to updateIncome.
    // onUpgrade closes the sheet before leaving for the upgrade flow.
    if (showIncomeSheet.value) {
        IncomeFrequencySheet(
            frequency = uiState.incomeFrequency,
            monthlyIncome = uiState.monthlyIncome,
            payDay = uiState.payDay,
            schedule = uiState.incomeSchedule,
            extraIncome = uiState.extraIncome,
            incomeLabel = uiState.incomeLabel,
            isPremium = isPremium,
            onUpgrade = {
                showIncomeSheet.value = false
                onUpgrade()
            },
            onSave = { frequency, schedule, openingBalance ->
                viewModel.updateIncome(frequency, schedule, openingBalance)
                showIncomeSheet.value = false
            },
            onDismiss = { showIncomeSheet.value = false },
        )
    }

    // Maps the requested premium feature to its dialog texts. Dismiss clears the request, and
    // upgrade only calls onUpgrade.
    val feature = premiumFeature.value
    if (feature != null) {
        val info = when (feature) {
            PremiumFeature.DAILY_REMINDER -> PremiumFeatureInfo(
                "\ud83d\udd14",
                "Recordatorio diario",
                "Activa un recordatorio diario para no olvidar registrar tus gastos.",
                listOf(
                    "Notificaci\u00f3n a la hora que elijas",
                    "Nunca pierdas un gasto del d\u00eda",
                    "Configura o desactiva cuando quieras",
                ),
            )
            PremiumFeature.HOME_WIDGET -> PremiumFeatureInfo(
                "\ud83d\udcf1",
                "Widget en pantalla de inicio",
                "Consulta tu disponible desde la pantalla de inicio sin abrir la app.",
                listOf(
                    "Tu disponible siempre visible",
                    "Acceso r\u00e1pido sin abrir la app",
                    "Se actualiza autom\u00e1ticamente",
                ),
            )
            PremiumFeature.CREDIT_CARD -> PremiumFeatureInfo(
                "\ud83d\udcb3",
                "Tarjeta de cr\u00e9dito",
                "Separa gastos entre efectivo y tarjeta de cr\u00e9dito para mayor control.",
                listOf(
                    "Registra gastos en efectivo o tarjeta",
                    "Conoce tu deuda actual del ciclo",
                    "Control total de tus m\u00e9todos de pago",
                ),
            )
            PremiumFeature.BUDGET_PLANS -> PremiumFeatureInfo(
                "\ud83c\udfaf",
                "Planes de presupuesto",
                "Elige entre 50/30/20 o 70/20/10 y obt\u00e9n un diagn\u00f3stico visual de tu gasto variable.",
                listOf(
                    "Sem\u00e1foro de color seg\u00fan la meta de tu plan",
                    "Sin necesidad de clasificar categor\u00edas",
                    "Cambia de plan cuando quieras",
                ),
            )
        }
        PremiumFeatureDialog(
            info.emoji,
            info.title,
            info.description,
            info.features,
            { premiumFeature.value = null },
            { onUpgrade() },
        )
    }

    if (showCreditCard.value) {
        // Counts any expense with payment method "CARD", paused or not, so the disable dialog can
        // warn about them.
        val hasCardExpenses = uiState.fixedExpenses.any { it.paymentMethod == "CARD" }
        CreditCardSheet(
            enabled = uiState.creditCardEnabled,
            cutoffDay = uiState.cardCutoffDay,
            paymentDay = uiState.cardPaymentDay,
            hasCardExpenses = hasCardExpenses,
            isPremium = isPremium,
            onUpgrade = {
                showCreditCard.value = false
                premiumFeature.value = PremiumFeature.CREDIT_CARD
            },
            onSave = { enabled, cutoff, payment -> viewModel.updateCreditCard(enabled, cutoff, payment) },
            onDismiss = { showCreditCard.value = false },
        )
    }

    // Add, update, delete and toggle pass the current list from uiState together with an index or
    // new expense, so the view model receives the list these indexes refer to.
    if (showFixedExpenses.value) {
        FixedExpensesSheet(
            expenses = uiState.fixedExpenses,
            cardPaymentDay = uiState.cardPaymentDay,
            creditCardEnabled = uiState.creditCardEnabled,
            cardCutoffDay = uiState.cardCutoffDay,
            isPremium = isPremium,
            monthlyIncome = uiState.monthlyIncome ?: 0.0,
            budgetPlan = if (isPremium) uiState.budgetPlan else BudgetPlan.NONE,
            validateExpense = viewModel::validateFixedExpense,
            onPaymentMethodChange = viewModel::setPaymentMethod,
            onUpgrade = {
                showFixedExpenses.value = false
                onUpgrade()
            },
            onAdd = { viewModel.addFixedExpense(uiState.fixedExpenses, it) },
            suggestCategory = { viewModel.suggestCategory(it) },
            onUpdate = { index, expense -> viewModel.updateFixedExpense(uiState.fixedExpenses, index, expense) },
            onDelete = { viewModel.deleteFixedExpense(uiState.fixedExpenses, it) },
            onTogglePaused = { viewModel.toggleFixedExpensePaused(uiState.fixedExpenses, it) },
            onDismiss = { showFixedExpenses.value = false },
        )
    }

    // The second callback starts PIN creation and the third starts a PIN change. Both close the
    // lock sheet before opening the PIN dialog.
    if (showLockSheet.value) {
        LockSettingsSheet(
            { showLockSheet.value = false },
            {
                showLockSheet.value = false
                pinAction.value = PinAction.CREATE
            },
            {
                showLockSheet.value = false
                pinAction.value = PinAction.CHANGE
            },
            uiState.isEmailMissing,
            lockViewModel,
        )
    }

    // Shown while a PIN action is pending. usePlatformDefaultWidth = false lets the content size
    // itself instead of using the platform's default dialog width.
    val action = pinAction.value
    if (action != null) {
        Dialog(
            onDismissRequest = { pinAction.value = null },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            PinDialogContent(action, lockViewModel, pinAction)
        }
    }

    // The sheet closes right after changePassword is called, without waiting for its outcome.
    if (showChangePassword.value) {
        ChangePasswordSheet(
            onSubmit = { current, new ->
                viewModel.changePassword(context, current, new)
                showChangePassword.value = false
            },
            onDismiss = { showChangePassword.value = false },
        )
    }

    if (showShareCode.value) {
        ShareCodeDialog(uiState.shareCode, { showShareCode.value = false })
    }

    // The sheet is hidden first, then deletion runs with onLogout handed to the view model.
    if (showDeleteAccount.value) {
        DeleteAccountSheet(
            onConfirm = { password ->
                showDeleteAccount.value = false
                viewModel.deleteAccount(context, password, onLogout)
            },
            onDismiss = { showDeleteAccount.value = false },
        )
    }
}

/**
 * A horizontal divider drawn in the theme's DividerColor.
 */
@Composable
fun ProfileDivider() {
    HorizontalDivider(color = DividerColor)
}

/**
 * Edits monthly savings, capped at what is left after fixed expenses. When a premium plan sets a
 * savings ratio, amounts above it are marked as exceeding the plan. The remembered text field
 * feeds the clamped amount that the rendered content shows and checks.
 */
@Composable
fun SavingsDialog(
    savings: Double,
    monthlyIncome: Double,
    fixedExpensesTotal: Double,
    budgetPlan: BudgetPlan,
    onSave: (Double) -> Unit,
    onDismiss: () -> Unit,
) {
    // Never negative: an income of 10000 with 7000 in fixed expenses allows 3000, and 5000 with
    // 7000 allows 0.
    val maxSavings = (monthlyIncome - fixedExpensesTotal).coerceAtLeast(0.0)
    val savingsInput = remember {
        // Negative savings start at 0, and values above the cap are lowered to it. Zero shows an
        // empty field instead of "0".
        val initial = (if (savings > 0.0) savings else 0.0).coerceIn(0.0, maxSavings)
        mutableStateOf(
            if (initial > 0.0) {
                // Converting through BigDecimal drops trailing zeros, and toPlainString avoids
                // exponent form. 1500.0 becomes "1500" rather than "1.5E+3", and 12.50 becomes
                // "12.5".
                val decimal = BigDecimal(initial.toString())
                (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
                    .toPlainString()
            } else {
                ""
            }
        )
    }
    // Typed values outside 0..maxSavings are clamped for the plan check; unparsable text counts as 0.
    val amount = (savingsInput.value.toDoubleOrNull() ?: 0.0).coerceIn(0.0, maxSavings)
    // The limit is the plan's savings ratio times income. A ratio of 0.2 with an income of 10000
    // gives 2000, so a typed 2500 exceeds it.
    val planLimit = budgetPlan.savingsRatio * monthlyIncome
    // Only checked with a real plan and a positive income. With no income the limit is 0, and any
    // amount would otherwise exceed it.
    val exceedsPlan = budgetPlan != BudgetPlan.NONE && monthlyIncome > 0.0 && amount > planLimit
    // The sheet's "Confirmar ahorro" dialog, opened when Guardar is pressed above the plan's limit.
    val showConfirm = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // SavingsDialogContent is built fresh on each recomposition with the current amount and
        // flags, then rendered inside its own receiver through with.
        val content = SavingsDialogContent(
            monthlyIncome, amount, maxSavings, amount, PrimaryGradient, planLimit, !exceedsPlan,
            onSave, onDismiss, focusRequester, savingsInput, showConfirm, budgetPlan,
        )
        with(content) { renderContent() }
        // Runs once when the sheet content first enters composition, after the content that
        // attaches focusRequester has been composed.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}

/**
 * Clamps to the range 0 to max and formats with a dot decimal. With max 3000, an input of 3500
 * gives "3000.00" and -5 gives "0.00".
 */
fun formatSavingsInput(max: Double, value: Double): String =
    "%.2f".format(Locale.US, value.coerceIn(0.0, max))

/**
 * A small bold muted heading with extra letter spacing, used above groups of rows.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        color = TextMuted,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.08.em,
    )
}

/**
 * A row with an icon tile, a title and either a custom trailing slot or a subtitle and chevron.
 * Passing a null onClick makes the row inert and mutes the title.
 */
@Composable
fun SettingsRow(
    icon: ImageVector,
    iconBackground: Color,
    iconTint: Color,
    title: String,
    subtitle: String,
    onClick: (() -> Unit)?,
    trailing: (@Composable () -> Unit)? = null,
) {
    val clickable = onClick != null
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (clickable) Modifier.clickable(onClick = onClick!!) else Modifier)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(iconBackground),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = iconTint)
        }
        // The title takes the remaining width with weight 1, and the subtitle takes only what it
        // needs, so long subtitles wrap or ellipsize rather than squeezing out the title.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = if (clickable) TextPrimary else TextMuted,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        // A trailing slot replaces both the subtitle and the chevron.
        if (trailing != null) {
            trailing()
        } else {
            if (subtitle.isNotEmpty()) {
                Text(
                    subtitle,
                    modifier = Modifier.weight(1f, fill = false),
                    color = TextSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            // The chevron appears only on clickable rows, so inert rows show no arrow.
            if (clickable) {
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ChevronTint,
                )
            }
        }
    }
}

/**
 * Returns the payment date shown in the income-change confirmation. Weekly pay gives the first
 * matching weekday of this month, or of the previous month when that day has not come yet.
 * Day-of-month frequencies give this month's pay day, or the previous month's. Unknown codes give
 * null.
 */
fun lastPaymentDate(payDay: Int, frequency: String, weekDay: Int): LocalDate? {
    val today = LocalDate.now()
    when (frequency) {
        "SEMANAL" -> {
            // ISO numbering is used: 1 is Monday and 7 is Sunday. Clamping keeps DayOfWeek.of from
            // throwing.
            val dayOfWeek = DayOfWeek.of(weekDay.coerceIn(1, 7))
            // Walks forward from the 1st at most six days to reach the first matching weekday of
            // the month.
            var first = today.withDayOfMonth(1)
            while (first.dayOfWeek != dayOfWeek) {
                first = first.plusDays(1L)
            }
            // If today is the 3rd and the month's first Friday falls on the 5th, the first Friday
            // of last month is returned instead.
            if (first.isAfter(today)) {
                var previous = today.minusMonths(1L).withDayOfMonth(1)
                while (previous.dayOfWeek != dayOfWeek) {
                    previous = previous.plusDays(1L)
                }
                return previous
            }
            return first
        }
        "VARIABLE", "QUINCENAL", "MENSUAL" -> {}
        else -> return null
    }
    // The pay day is clamped to the month's length, so day 31 in a 30-day month becomes the 30th.
    // A pay day equal to today counts as already paid.
    val date = today.withDayOfMonth(minOf(payDay, today.lengthOfMonth()))
    if (!date.isAfter(today)) {
        return date
    }
    // When this month's pay day is still ahead, the same day is used in the previous month,
    // clamped again. Pay day 31 seen from a day in March before the 31st falls back to the last
    // day of February.
    val previousMonth = today.minusMonths(1L)
    return previousMonth.withDayOfMonth(minOf(payDay, previousMonth.lengthOfMonth()))
}

/**
 * Formats with the es-MX locale, which groups thousands with a comma and uses a dot for decimals,
 * so 1234.5 becomes "1,234.50". No currency symbol is added.
 */
fun formatMoney(value: Double): String = "%,.2f".format(Locale("es", "MX"), value)

/*
 * Pieces of the fixed-expense form: section composables that each draw one field and report edits
 * through callbacks, plus two plain functions that turn the form's texts into a request. The
 * composables hold only local UI state, such as whether a menu or dialog is open and which month
 * is shown. Every value the user picks goes back through a callback, so the form's MutableStates
 * stay the single source. saveFixedExpense is the entry point on save: it reads those states and
 * takes either the installments path or the monthly path. The monthly path calls
 * buildFixedExpenseInput and turns its parse errors into a message.
 */
@file:JvmName("ProductPicker")

package app.expense.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.actions.CallbackInvoker
import app.theme.AccentColor
import app.theme.AccentSoftColor
import app.theme.TextPrimaryColor
import app.theme.TextTertiaryColor
import app.theme.categoryEmoji
import com.dalvitra.finanzas.data.remote.dto.CreateFixedExpenseMsiRequestDto
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The members of the R8 file facade ProductPicker (package app.expense.dialog) that the fixed-expense
// form AddFixedExpenseContent calls, written from that caller.

/** A monthly fixed expense as the form hands it on: the profile's fixed-expense row. */
typealias FixedExpenseInput = ProfileFixedExpenseDto

/** The form's two kinds: a recurring expense or one in interest-free installments (MSI). */
typealias FixedExpenseType = ExpenseKind

/**
 * Small caption above each form section, drawn in the tertiary color.
 */
@Composable
private fun SectionLabel(text: String) =
    Text(text, color = TextTertiaryColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.06.sp)

/** "marzo 2025": the month name in Spanish and the year. */
fun formatYearMonth(month: YearMonth): String =
    month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale("es", "MX")))

/**
 * The name field; a category already chosen (typed names keep it, a suggestion sets both) shows
 * under it with its icon.
 */
@Composable
fun FixedExpenseNameSection(
    name: String,
    onNameChange: (String) -> Unit,
    category: String,
    onSuggestionPick: (String, String) -> Unit,
    onAddCategory: (String, String) -> Unit,
    onDeleteCategory: (String) -> Unit,
) {
    SectionLabel("NOMBRE")
    Spacer(Modifier.height(10.dp))
    // The field shows exactly name and sends every edit to onNameChange, so the form owns the
    // text.
    OutlinedTextField(
        value = name,
        onValueChange = onNameChange,
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
    // The category line appears only once a non-blank category is set, and its icon comes from
    // categoryEmoji.
    if (category.isNotBlank()) {
        Spacer(Modifier.height(6.dp))
        Text("${categoryEmoji(category)} $category", color = TextTertiaryColor, fontSize = 12.sp)
    }
}

/** The kind menu: the chosen kind, and when enabled a menu offering both (CallbackInvoker kinds 7 and 8). */
@Composable
fun ExpenseTypeSelector(type: FixedExpenseType, expandedAtStart: Boolean, enabled: Boolean, onSelect: (FixedExpenseType) -> Unit) {
    // This state is remembered without a key, so expandedAtStart sets it only on first
    // composition. Later changes to expandedAtStart are ignored.
    val expanded = remember { mutableStateOf(expandedAtStart) }
    // Any kind other than MSI reads as Recurrente.
    val label: (FixedExpenseType) -> String = { if (it == ExpenseKind.MSI) "MSI" else "Recurrente" }
    Box {
        // Only the click is gated by enabled, so a menu opened through expandedAtStart still
        // shows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AccentSoftColor)
                .clickable(enabled = enabled) { expanded.value = true },
            contentAlignment = Alignment.Center,
        ) {
            Text(label(type), color = AccentColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        // Dismissing the menu by tapping outside only closes it and leaves the kind unchanged.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Each item's click object gets onSelect, the expanded state and its own kind number.
            // The items list recurring first and installments second.
            DropdownMenuItem(text = { Text(label(ExpenseKind.RECURRENTE)) }, onClick = CallbackInvoker(onSelect, expanded, 7) as () -> Unit)
            DropdownMenuItem(text = { Text(label(ExpenseKind.MSI)) }, onClick = CallbackInvoker(onSelect, expanded, 8) as () -> Unit)
        }
    }
}

/** The purchase date: tapping it opens a month grid (CalendarKt's) where one day is picked. */
@Composable
fun PurchaseDateField(date: LocalDate, onDateChange: (LocalDate) -> Unit) {
    // Tracks whether the day-picker dialog is open; it starts closed each time the field enters
    // composition.
    val open = remember { mutableStateOf(false) }
    SectionLabel("FECHA DE COMPRA")
    Spacer(Modifier.height(10.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFE2E8F0), RoundedCornerShape(12.dp))
            .clickable { open.value = true },
        contentAlignment = Alignment.Center,
    ) {
        // LocalDate.toString gives the ISO form: year, month and day with zero padding.
        Text(date.toString(), color = TextPrimaryColor, fontSize = 14.sp)
    }
    if (open.value) {
        // This state is remembered inside the if, so it is dropped when the dialog closes. Each
        // opening therefore starts at the month of the current date.
        val month = remember { mutableStateOf(YearMonth.from(date)) }
        // Dismissing the dialog closes it and keeps the date unchanged.
        Dialog(onDismissRequest = { open.value = false }) {
            Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
                Column(Modifier.padding(16.dp)) {
                    // Month changes stay local to the dialog. A pick first closes the dialog and
                    // then hands the day on.
                    MonthGrid(month.value, { month.value = it }, date, date, { picked ->
                        open.value = false
                        onDateChange(picked)
                    })
                }
            }
        }
    }
}

/**
 * How often a monthly fixed expense is charged: every month or every 2, 3, 6 or 12 months (the
 * mode is the interval in months); longer intervals start in a chosen month.
 */
@Composable
fun MonthlyScheduleSection(
    mode: Int,
    onModeChange: (Int) -> Unit,
    startMonth: YearMonth,
    onStartMonthChange: (YearMonth) -> Unit,
    firstDueDate: LocalDate?,
    onFirstDueDateChange: (LocalDate?) -> Unit,
) {
    // Each option pairs the interval in months with its label, and the interval is what
    // onModeChange receives.
    val options = listOf(1 to "Mensual", 2 to "Bimestral", 3 to "Trimestral", 6 to "Semestral", 12 to "Anual")
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for ((months, label) in options) {
            // A mode of 0 or below counts as monthly here, so Mensual is highlighted. A mode not
            // in the list, such as 4, highlights nothing.
            val selected = mode.coerceAtLeast(1) == months
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) AccentSoftColor else Color(0xFFF8FAFC))
                    .clickable { onModeChange(months) },
                contentAlignment = Alignment.Center,
            ) {
                Text(label, color = if (selected) AccentColor else TextTertiaryColor, fontSize = 11.sp)
            }
        }
    }
    // The start-month row appears only for intervals longer than one month, since a monthly
    // expense needs no starting month.
    if (mode > 1) {
        Spacer(Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The left arrow's step object gets the change callback, the current start month and
            // 0; the right arrow below passes 1 instead.
            IconButton(onClick = MonthStepAction(onStartMonthChange as kotlin.jvm.functions.Function1<YearMonth?, Unit>, startMonth, 0)) {
                Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null)
            }
            // The start month is shown as formatYearMonth renders it: the Spanish month name and
            // the year.
            Text(formatYearMonth(startMonth), modifier = Modifier.weight(1f), color = TextPrimaryColor, fontSize = 14.sp)
            IconButton(onClick = MonthStepAction(onStartMonthChange as kotlin.jvm.functions.Function1<YearMonth?, Unit>, startMonth, 1)) {
                Icon(Icons.Default.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}

/**
 * Shown when a card expense is saved while no card is set up. The form closes it only through the
 * pick (its callback hides it and submits), so it has no other way out; it goes on without a card.
 */
@Composable
fun CardSelectionDialog(name: String, paymentMethod: String, onCardPicked: (Int?) -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton(onClick = { onCardPicked(null) }) { Text("Continuar") } },
        title = { Text("Tarjeta") },
        text = { Text(name) },
    )
}

/**
 * The monthly expense from the form's texts: the interval is the schedule mode, and an interval
 * above one month is anchored on the first due date, else on the start month's due day.
 */
fun buildFixedExpenseInput(
    card: Int?,
    amountText: String,
    dueDayText: String,
    name: String,
    paymentMethod: String,
    category: String,
    scheduleMode: Int,
    startMonth: YearMonth,
    firstDueDate: LocalDate?,
): FixedExpenseInput {
    // Blank or non-numeric text gives a null due day. For example, " 15 " gives 15 and "" gives
    // null.
    val dueDay = dueDayText.trim().toIntOrNull()
    // An interval of 0 or below becomes 1, which is a monthly expense.
    val interval = scheduleMode.coerceAtLeast(1)
    // Examples: a due day of 31 with a 30-day start month anchors on day 30, and no due day
    // anchors on day 1. A set firstDueDate wins over both, and an interval of 1 gives no anchor at
    // all.
    val anchor = if (interval > 1) firstDueDate ?: startMonth.atDay((dueDay ?: 1).coerceIn(1, startMonth.lengthOfMonth())) else null
    return ProfileFixedExpenseDto(
        name = name.trim(),
        amount = amountText.trim().toDouble(),
        dueDay = dueDay,
        paymentMethod = paymentMethod,
        category = category.ifBlank { null },
        intervalMonths = interval,
        anchorDate = anchor?.toString(),
    )
}

/**
 * The form's save. Installments: the purchase (total, count, the monthly amount rounded to cents,
 * the purchase date) goes to [saveExpense] (POST fixed-expenses/msi); success closes the form, a
 * failure shows its message (the save step of app/sync2/SyncTask, branch 17). Monthly: a card
 * expense with no card asks for one first; else the expense goes to [onSubmit] and the form closes.
 */
fun saveFixedExpense(
    scope: CoroutineScope,
    isInstallment: Boolean,
    installmentCount: Int?,
    amountText: MutableState<String>,
    nameState: MutableState<String>,
    categoryState: MutableState<String>,
    purchaseDateState: MutableState<LocalDate>,
    dueDayText: MutableState<String>,
    paymentMethod: MutableState<String>,
    scheduleModeState: MutableState<Int>,
    startMonth: MutableState<YearMonth>,
    firstDueDate: MutableState<LocalDate?>,
    isSubmitting: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    showCardDialog: MutableState<Boolean>,
    cardId: Int?,
    saveExpense: suspend (CreateFixedExpenseMsiRequestDto) -> Result<Unit>,
    onSubmit: (FixedExpenseInput) -> Unit,
    onDismiss: () -> Unit,
) {
    // The previous message is cleared first, so a retry that succeeds shows none.
    errorMessage.value = null
    if (isInstallment) {
        // This is null when the text is blank or not a number, so text such as "1,000" fails to
        // parse.
        val total = amountText.value.trim().toBigDecimalOrNull()
        // With no installment count, the whole amount is one payment.
        val count = installmentCount ?: 1
        if (total == null) {
            errorMessage.value = "No se pudo agregar"
            return
        }
        // monthlyAmount is the total divided by the count at two decimals, rounding half up. For
        // example, 1000 over 3 gives 333.33, and 100 over 6 gives 16.67.
        val request = CreateFixedExpenseMsiRequestDto(
            name = nameState.value.trim(),
            category = categoryState.value.ifBlank { null },
            totalAmount = total.toDouble(),
            installments = count,
            monthlyAmount = total.divide(BigDecimal(count), 2, RoundingMode.HALF_UP).toDouble(),
            purchaseDate = purchaseDateState.value.toString(),
        )
        // isSubmitting is set before the launch, so it is already true when this function returns.
        isSubmitting.value = true
        scope.launch {
            // This runs in the caller's scope, and this function returns before the result
            // arrives.
            val result = saveExpense(request)
            if (result.isSuccess) onDismiss()
            // Only the failure path resets isSubmitting here.
            result.exceptionOrNull()?.let {
                isSubmitting.value = false
                // A failure without a message falls back to the generic text.
                errorMessage.value = it.message ?: "No se pudo agregar"
            }
        }
        // The installment path ends here; none of the monthly checks below apply to it.
        return
    }
    // A card expense needs a card id. Without one, the card dialog opens and nothing is submitted
    // yet.
    if (paymentMethod.value == "CARD" && cardId == null) {
        showCardDialog.value = true
        return
    }
    // Any exception while building, such as an unparsable amount, becomes the generic message
    // instead of reaching the caller.
    val input = runCatching {
        buildFixedExpenseInput(
            cardId, amountText.value, dueDayText.value, nameState.value, paymentMethod.value, categoryState.value,
            scheduleModeState.value, startMonth.value, firstDueDate.value,
        )
    }.getOrElse {
        errorMessage.value = "No se pudo agregar"
        return
    }
    // onSubmit is not suspending, so the form closes right after handing the input on, whatever
    // happens to it next.
    onSubmit(input)
    onDismiss()
}

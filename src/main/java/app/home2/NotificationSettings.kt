/*
 * Builds the reminder notification settings screen in Compose. The screen reads a single UI state
 * flow from the view model and shows a card with two rows: the daily reminder and fixed expenses.
 * Tapping a row sets a local flag that opens a bottom sheet. The daily sheet opens a 24-hour time
 * picker dialog, and the expense sheet lists the credit card payment and each expense, each with a
 * switch and a days-before dialog. Every change goes back through view model callbacks, so the
 * composables keep only visibility flags and draft values, and the shown values come from the next
 * emitted state.
 */
package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.reminder.ReminderSetting
import app.home2.SettingsColors as ComponentTokens
import app.home2.SettingsColors as ThemeColors

/**
 * Pairs of a days-before count with its Spanish label. DaysBeforeSelector offers exactly these
 * three counts. Both summary rows look up the label by count and fall back to the "1 día antes"
 * text when the stored count is not in the list, so a stored 5 is displayed as one day before.
 */
val dayOptions = listOf(
    0 to "El mismo día",
    1 to "1 día antes",
    2 to "2 días antes"
)

/**
 * Entry composable for the screen. The view model defaults to the Hilt-provided instance, so
 * callers normally pass only onBack, which is wired to the top bar's back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsScreen(
    onBack: () -> Unit,
    viewModel: ReminderScheduler = hiltViewModel()
) {
    // Collects the view model's state so that each emission recomposes the summary rows and any
    // open sheet with the current hour, minute, expenses and flags.
    val state by viewModel.uiState.collectAsState()
    // Sheet visibility lives in plain remember state, so an open sheet is not restored if the
    // activity is recreated.
    var showTimeSheet by remember { mutableStateOf(false) }
    var showExpenseSheet by remember { mutableStateOf(false) }

    // The sheet is in composition only while the flag is true. Its onDismiss clears the flag and
    // removes it, so reopening starts with fresh sheet state and a closed time picker.
    if (showTimeSheet) {
        DailyReminderSheet(
            state = state,
            onTimeChange = viewModel::setDailyTime,
            onTestClick = viewModel::testDailyNotification,
            onDismiss = { showTimeSheet = false }
        )
    }

    // Per-expense callbacks take the expense name as their key, while the card callbacks take no
    // key because there is a single card setting.
    if (showExpenseSheet) {
        ExpenseRemindersSheet(
            state = state,
            onExpenseEnabledChange = viewModel::setExpenseEnabled,
            onExpenseDaysBeforeChange = viewModel::setExpenseDaysBefore,
            onCardEnabledChange = viewModel::setCardAlarmEnabled,
            onCardDaysBeforeChange = viewModel::setCardDaysBefore,
            onDismiss = { showExpenseSheet = false }
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Notificaciones") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        containerColor = Color(0xFFF8FAFC)
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
        ) {
            // SettingsColors is imported under two aliases, so ComponentTokens and ThemeColors
            // name the same object, and changing one of its colors affects both uses.
            SectionHeader()
            SettingsCard {
                // Tapping the row opens the time sheet, while the switch calls setDailyEnabled
                // directly. The subtitle zero-pads the stored time, so hour 7 and minute 5 show as
                // "07:05".
                NotificationRow(
                    icon = Icons.Default.Notifications,
                    iconBackground = ThemeColors.Primary.copy(alpha = 0.1f),
                    iconTint = ThemeColors.Primary,
                    title = "Aviso diario",
                    subtitle = String.format("%02d:%02d", state.hour, state.minute),
                    checked = state.dailyEnabled,
                    onCheckedChange = viewModel::setDailyEnabled,
                    onClick = { showTimeSheet = true }
                )
                SettingsDivider()
                // The subtitle counts every entry in state.expenses whether or not its reminder is
                // enabled. The card payment entry is not included in the count.
                NotificationRow(
                    icon = Icons.Default.DateRange,
                    iconBackground = ThemeColors.Primary.copy(alpha = 0.1f),
                    iconTint = ThemeColors.Primary,
                    title = "Gastos fijos",
                    subtitle = "${state.expenses.size} gastos",
                    checked = state.expensesEnabled,
                    onCheckedChange = viewModel::setExpensesEnabled,
                    onClick = { showExpenseSheet = true }
                )
            }
        }
    }
}

/**
 * Small uppercase label drawn above the settings card.
 */
@Composable
fun SectionHeader() {
    Text(
        text = "AVISOS",
        modifier = Modifier.padding(start = 4.dp, bottom = 2.dp),
        fontSize = 11.sp,
        color = ComponentTokens.TextSecondary,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.8.sp
    )
}

@Composable
fun SettingsDivider() {
    HorizontalDivider(color = ComponentTokens.Divider)
}

/**
 * Flat white rounded card. The content lambda runs inside the Card's column, so the rows and
 * dividers passed in stack vertically.
 */
@Composable
fun SettingsCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        content()
    }
}

/**
 * The JvmName annotation gives this function the name SettingsSwitchRow on the JVM, while Kotlin
 * callers use NotificationRow.
 */
@Composable
@JvmName("SettingsSwitchRow")
fun NotificationRow(
    icon: ImageVector,
    iconBackground: Color,
    iconTint: Color,
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The whole row is clickable and runs onClick. The Switch handles its own taps through
    // onCheckedChange, so toggling it does not open the sheet.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(iconBackground),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = iconTint
            )
        }
        // The weight takes the leftover width, so the switch and arrow stay at the end and a long
        // title wraps instead of pushing them off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                fontSize = 14.sp,
                color = ComponentTokens.TextPrimary,
                fontWeight = FontWeight.Medium
            )
            // The subtitle switches to the accent color and medium weight while the reminder is
            // on, so the enabled state is visible even without looking at the switch.
            Text(
                text = subtitle,
                fontSize = 12.sp,
                color = if (checked) ThemeColors.Primary else ComponentTokens.TextSecondary,
                fontWeight = if (checked) FontWeight.Medium else FontWeight.Normal
            )
        }
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = ThemeColors.Primary
            )
        )
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFCBD5E1)
        )
    }
}

/**
 * Bottom sheet for the daily reminder time. It shows the current time from state and opens
 * TimeSelector when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyReminderSheet(
    state: NotificationSettingsUiState,
    onTimeChange: (Int, Int) -> Unit,
    onTestClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The picker flag lives inside the sheet, so dismissing the sheet also drops the picker state.
    var showPicker by remember { mutableStateOf(false) }

    // Confirming forwards the chosen hour and minute to the view model and then closes the dialog.
    // Cancel or an outside tap only closes it, which leaves the stored time unchanged.
    if (showPicker) {
        TimeSelector(
            hour = state.hour,
            minute = state.minute,
            onTimeChange = { hour, minute ->
                onTimeChange(hour, minute)
                showPicker = false
            },
            onClick = { showPicker = false }
        )
    }

    // skipPartiallyExpanded opens the sheet fully at once. Swiping it away or tapping the scrim
    // calls onDismiss, which clears the parent's flag.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showPicker = true }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Hora del aviso",
                fontSize = 14.sp,
                color = ComponentTokens.TextPrimary
            )
            // Shows the stored time rather than a draft, so it changes only after the view model
            // emits the new hour and minute.
            Text(
                text = String.format("%02d:%02d", state.hour, state.minute),
                fontSize = 14.sp,
                color = ThemeColors.Primary
            )
        }
    }
}

/**
 * Dialog that wraps a Material 3 time picker in 24-hour mode. It returns the hour (0–23) and
 * minute only on confirm.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSelector(
    hour: Int,
    minute: Int,
    onTimeChange: (Int, Int) -> Unit,
    onClick: () -> Unit
) {
    // The initial hour and minute are read only when the picker state is first created. Because
    // the dialog leaves composition when it closes, each opening starts from the currently stored
    // time.
    val timeState = rememberTimePickerState(
        initialHour = hour,
        initialMinute = minute,
        is24Hour = true
    )

    // onClick handles both outside dismissal and the Cancel button, so the two ways of closing
    // behave the same.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(onClick = { onTimeChange(timeState.hour, timeState.minute) }) {
                Text(text = "Aceptar", color = ThemeColors.Primary)
            }
        },
        dismissButton = {
            TextButton(onClick = onClick) {
                Text(text = "Cancelar", color = ComponentTokens.TextSecondary)
            }
        },
        title = { Text(text = "Hora del aviso") },
        text = { TimePicker(state = timeState) }
    )
}

/**
 * Sheet listing the optional card payment entry and then each fixed expense. It opens a shared
 * DaysBeforeSelector for whichever entry is being edited.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpenseRemindersSheet(
    state: NotificationSettingsUiState,
    onExpenseEnabledChange: (String, Boolean) -> Unit,
    onExpenseDaysBeforeChange: (String, Int) -> Unit,
    onCardEnabledChange: (Boolean) -> Unit,
    onCardDaysBeforeChange: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // Holds the expense name being edited, or "__card_payment__" for the credit card entry
    var editing by remember { mutableStateOf<String?>(null) }

    // While an entry is being edited, its current count is looked up to preselect the dialog.
    // Expenses match by name and take the first match, and the card uses cardSetting. If there is
    // no match or the setting is null, the count is 1; for example, editing "Luz" with no matching
    // expense preselects 1.
    editing?.let { key ->
        val daysBefore = if (key != "__card_payment__") {
            state.expenses.firstOrNull { it.expense.name == key }?.setting?.daysBefore ?: 1
        } else {
            state.cardSetting?.daysBefore ?: 1
        }
        // Confirming routes the chosen count by key and then clears editing, which closes the
        // dialog. Cancel only clears editing.
        DaysBeforeSelector(
            daysBefore = daysBefore,
            onDaysBeforeChange = { days ->
                if (key == "__card_payment__") {
                    onCardDaysBeforeChange(days)
                } else {
                    onExpenseDaysBeforeChange(key, days)
                }
                editing = null
            },
            onClick = { editing = null }
        )
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The card section and its divider appear only when cardSetting is non-null. The
            // expense items that follow have no dividers between them.
            state.cardSetting?.let { cardSetting ->
                CardPaymentSection(
                    setting = cardSetting,
                    creditCardPaymentDay = state.creditCardPaymentDay,
                    onEnabledChange = onCardEnabledChange,
                    onClick = { editing = "__card_payment__" }
                )
                SettingsDivider()
            }
            // Each item's lambdas capture that item's name, so toggles and edits are addressed by
            // name.
            state.expenses.forEach { item ->
                FixedExpenseItem(
                    item = item,
                    onEnabledChange = { onExpenseEnabledChange(item.expense.name, it) },
                    onClick = { editing = item.expense.name }
                )
            }
        }
    }
}

/**
 * Row for one fixed expense. It shows the name and due day with a switch, plus a tappable
 * days-before line while the reminder is enabled.
 */
@Composable
fun FixedExpenseItem(
    item: ExpenseReminderUiItem,
    onEnabledChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.expense.name,
                    fontSize = 14.sp,
                    color = ComponentTokens.TextPrimary,
                    fontWeight = FontWeight.Medium
                )
                // The due day is printed exactly as stored, with no range check or month context.
                Text(
                    text = "Día ${item.expense.dueDay}",
                    fontSize = 12.sp,
                    color = ComponentTokens.TextSecondary
                )
            }

            Switch(
                checked = item.setting.enabled,
                onCheckedChange = onEnabledChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = ThemeColors.Primary
                )
            )
        }

        // The days-before line and its click handler exist only while the reminder is enabled, so
        // the count can be edited only for enabled expenses.
        if (item.setting.enabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Avisar",
                    fontSize = 12.sp,
                    color = ComponentTokens.TextSecondary
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Looks up the label for the stored count in dayOptions. A count outside 0–2
                    // falls back to the one-day-before text.
                    Text(
                        text = dayOptions.firstOrNull { it.first == item.setting.daysBefore }?.second
                            ?: "1 día antes",
                        fontSize = 12.sp,
                        color = ThemeColors.Primary,
                        fontWeight = FontWeight.Medium
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFCBD5E1)
                    )
                }
            }
        }
    }
}

/**
 * Same layout as FixedExpenseItem but for the single card payment setting. Its subtitle comes from
 * creditCardPaymentDay, so 15 shows "Día 15 del mes" and null shows the not-configured text.
 */
@Composable
fun CardPaymentSection(
    setting: ReminderSetting,
    creditCardPaymentDay: Int?,
    onEnabledChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Pago de tarjeta de crédito",
                    fontSize = 14.sp,
                    color = ComponentTokens.TextPrimary,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = creditCardPaymentDay?.let { "Día $it del mes" }
                        ?: "Día de pago no configurado",
                    fontSize = 12.sp,
                    color = ComponentTokens.TextSecondary
                )
            }

            Switch(
                checked = setting.enabled,
                onCheckedChange = onEnabledChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = ThemeColors.Primary
                )
            )
        }

        // As with expenses, the days-before line is shown and clickable only while card reminders
        // are enabled.
        if (setting.enabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Avisar",
                    fontSize = 12.sp,
                    color = ComponentTokens.TextSecondary
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = dayOptions.firstOrNull { it.first == setting.daysBefore }?.second
                            ?: "1 día antes",
                        fontSize = 12.sp,
                        color = ThemeColors.Primary,
                        fontWeight = FontWeight.Medium
                    )
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFCBD5E1)
                    )
                }
            }
        }
    }
}

/**
 * Radio-list dialog for choosing how many days ahead a reminder fires, limited to the counts in
 * dayOptions.
 */
@Composable
fun DaysBeforeSelector(
    daysBefore: Int,
    onDaysBeforeChange: (Int) -> Unit,
    onClick: () -> Unit
) {
    // The draft selection is seeded once from daysBefore when the dialog enters composition. Radio
    // taps change only this draft, and the caller receives a value only when Aceptar is pressed.
    var selected by remember { mutableStateOf(daysBefore) }

    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            TextButton(onClick = { onDaysBeforeChange(selected) }) {
                Text(text = "Aceptar", color = ThemeColors.Primary)
            }
        },
        dismissButton = {
            TextButton(onClick = onClick) {
                Text(text = "Cancelar", color = ComponentTokens.TextSecondary)
            }
        },
        title = { Text(text = "Avisar") },
        text = {
            Column {
                // Both the row and the radio button set the draft, so tapping either the label or
                // the circle selects that option.
                dayOptions.forEach { (days, label) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selected = days },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = selected == days,
                            onClick = { selected = days }
                        )
                        Text(
                            text = label,
                            fontSize = 14.sp,
                            color = ComponentTokens.TextPrimary
                        )
                    }
                }
            }
        }
    )
}

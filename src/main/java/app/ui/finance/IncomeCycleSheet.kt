/*
 * Renders a form for entering an income schedule: a frequency picker, payment rows whose layout
 * depends on the chosen frequency, a field for money left over from the previous cycle, a monthly
 * total card, and save and cancel buttons. All editable state comes in through the constructor,
 * mostly as MutableState holders and a SnapshotStateList of (day, amount) string pairs, so every
 * edit writes into holders the caller also has and triggers recomposition. Each composition reads
 * frequencyState to decide which of three row layouts to draw. The same holders are handed on to
 * FrequencyDropdownContent, DropdownContent, lastPaymentDate and IncomeScheduleBuilder, and the
 * builder instance is used directly as the save button's click handler.
 */
package app.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AmountColor
import app.ui.theme.BorderColor
import app.ui.theme.CardBackground
import app.ui.theme.DividerColor
import app.ui.theme.TextMuted
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import com.dalvitra.finanzas.data.remote.dto.IncomeScheduleEntryDto
import java.time.format.TextStyle
import java.util.Locale

/**
 * Every constructor value is a public val, so an instance carries no state of its own. Anything
 * that changes while the sheet is open lives in the MutableState fields or in items, and the rest
 * are snapshots of values fixed when the instance is built.
 */
class IncomeCycleSheet(
        val items: SnapshotStateList<Pair<String, String>>,
        val showDate: Boolean,
        val cycleDay: Int,
        val isSelected: Boolean,
        val selectedColor: Brush,
        val unselectedColor: Brush,
        val amount: Double,
        val onCycleChange: (String, List<IncomeScheduleEntryDto>, Double?) -> Unit,
        val onSave: () -> Unit,
        val isSheetVisible: MutableState<Boolean>,
        val frequencyOptions: List<Pair<String, String>>,
        val frequencyState: MutableState<String>,
        val isEditable: Boolean,
        val total: Double,
        val rate: Double?,
        val startDay: Int?,
        val label: MutableState<String?>,
        val cycleDayState: MutableState<String>,
        val daysOfWeek: MutableState<Boolean>,
        val dayOfMonth: MutableState<Int>,
        val amountList: MutableState<String>,
        val onAddCharge: MutableState<Triple<String, List<IncomeScheduleEntryDto>, Double?>?>,
        val onDelete: MutableState<Boolean>,
) {
    /**
     * The operator form lets an instance be called like a function with a ColumnScope. The opt-in
     * is required because ExposedDropdownMenuBox is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading frequencyState here subscribes this composition to it, so a change of frequency
        // recomposes the sheet and picks a new branch in the when below.
        val frequency = frequencyState.value
        // "MENSUAL" is the only frequency that edits a single day/amount pair instead of a list of
        // rows.
        val isMonthly = frequency == "MENSUAL"

        // The column scrolls because the VARIABLE list can grow without limit. imePadding comes
        // last so the open keyboard pushes the content up instead of covering the focused field.
        Column(
                modifier =
                        Modifier.fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 24.dp)
                                .padding(bottom = 36.dp)
                                .imePadding(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            Text(
                    text = "Ingreso mensual",
                    color = TextPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                    text = "¿Con qué frecuencia cobras?",
                    color = TextSecondary,
                    fontSize = 13.sp,
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Expansion is driven by isSheetVisible, and onExpandedChange writes back into it, so
            // opening and closing the menu go through the same shared state.
            ExposedDropdownMenuBox(
                    expanded = isSheetVisible.value,
                    onExpandedChange = { isSheetVisible.value = it },
            ) {
                // The content object is built and then invoked with the menu box scope. It
                // receives the same frequencyState, items and cycleDayState that this sheet reads,
                // so it has access to the values that decide what is drawn below.
                FrequencyDropdownContent(
                        frequencyOptions,
                        frequencyState,
                        isSheetVisible,
                        isEditable,
                        total,
                        rate,
                        startDay,
                        items,
                        label,
                        cycleDayState,
                )(this)
            }

            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(color = DividerColor)
            Spacer(modifier = Modifier.height(20.dp))

            // The section title follows the branch below: one monthly amount, or a list of
            // payments for every other frequency.
            Text(
                    text = if (isMonthly) "MONTO MENSUAL" else "COBROS",
                    color = TextMuted,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.06.sp,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The branch order matters. isMonthly is tested first because "MENSUAL" would also
            // satisfy the second test, and the else branch is therefore reached only for
            // "SEMANAL".
            when {
                isMonthly -> {
                    // Only the first pair is shown. When items is empty the fields display day "1"
                    // and an empty amount without adding anything to the list until the user
                    // types. For example, typing 500 into an empty list's amount adds ("1",
                    // "500").
                    val (monthlyDay, monthlyAmount) = items.firstOrNull() ?: ("1" to "")
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both field callbacks add a pair when the list is empty and otherwise
                        // overwrite index 0, keeping the other half of the pair. Any pairs after
                        // the first stay in the list unchanged.
                        OutlinedTextField(
                                value = monthlyDay,
                                onValueChange = { newDay ->
                                    if (items.isEmpty()) items.add(newDay to monthlyAmount)
                                    else items[0] = newDay to monthlyAmount
                                },
                                modifier = Modifier.weight(1f),
                                label = { Text(text = "Día") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                        )
                        OutlinedTextField(
                                value = monthlyAmount,
                                onValueChange = { newAmount ->
                                    if (items.isEmpty()) items.add(monthlyDay to newAmount)
                                    else items[0] = monthlyDay to newAmount
                                },
                                modifier = Modifier.weight(2f),
                                label = { Text(text = "Monto") },
                                prefix = { Text(text = "$") },
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                        )
                    }
                }
                // This branch handles every frequency except MENSUAL and SEMANAL, including
                // QUINCENAL, VARIABLE and any other value the dropdown may set.
                frequency != "SEMANAL" -> {
                    // Label shown in front of each payment row
                    val rowLabel: (Int) -> String = { index ->
                        if (frequencyState.value == "QUINCENAL") "Quincena ${index + 1}"
                        else "Cobro ${index + 1}"
                    }
                    // The 72 dp spacer matches the width of each row's label, and the 36 dp spacer
                    // matches the size of the delete button, so the Día and Monto headings line up
                    // with the fields below them.
                    Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(72.dp))
                        Text(
                                text = "Día",
                                modifier = Modifier.weight(1f),
                                color = TextSecondary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                                text = "Monto",
                                modifier = Modifier.weight(2f),
                                color = TextSecondary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold,
                        )
                        if (frequencyState.value == "VARIABLE") {
                            Spacer(modifier = Modifier.width(36.dp))
                        }
                    }

                    Spacer(modifier = Modifier.height(6.dp))

                    // Days entered more than once are flagged as errors
                    val duplicateDays =
                            if (frequencyState.value == "VARIABLE") {
                                // Comparison is on the raw strings. For ["5", "20", "5"] the
                                // counts are {5: 2, 20: 1}, which yields {"5"}. "5" and "05" are
                                // not treated as the same day, and two blank rows count as
                                // duplicates of each other.
                                items.map { it.first }
                                        .groupingBy { it }
                                        .eachCount()
                                        .filter { it.value > 1 }
                                        .keys
                            } else {
                                // Outside VARIABLE no row is ever marked as a duplicate.
                                emptySet()
                            }

                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each row's callbacks capture this composition's index and pair, and
                        // every edit replaces the whole pair at that index so the list's change
                        // notification fires.
                        items.forEachIndexed { index, (day, value) ->
                            val dayNumber = day.toIntOrNull()
                            // Only VARIABLE validates days. A day is invalid if it does not parse
                            // as an Int (blank or non-numeric) or falls outside 1 to 31. For
                            // example, "0" and "32" are flagged and "31" is not.
                            val isInvalidDay =
                                    frequencyState.value == "VARIABLE" &&
                                            (dayNumber == null || dayNumber < 1 || dayNumber >= 32)
                            val isDuplicate =
                                    frequencyState.value == "VARIABLE" && duplicateDays.contains(day)
                            Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The label comes from rowLabel, which numbers rows from 1: index
                                // 0 shows "Quincena 1" under QUINCENAL and "Cobro 1" otherwise.
                                Text(
                                        text = rowLabel(index),
                                        modifier = Modifier.width(72.dp),
                                        color = TextMuted,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium,
                                        maxLines = 2,
                                )
                                // A new day is paired with the amount captured for this row, so
                                // the amount is kept.
                                OutlinedTextField(
                                        value = day,
                                        onValueChange = { items[index] = it to value },
                                        modifier = Modifier.weight(1f),
                                        isError = isDuplicate || isInvalidDay,
                                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                )
                                // A new amount is paired with the captured day, mirroring the day
                                // field.
                                OutlinedTextField(
                                        value = value,
                                        onValueChange = { items[index] = day to it },
                                        modifier = Modifier.weight(2f),
                                        prefix = { Text(text = "$") },
                                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                                        singleLine = true,
                                        shape = RoundedCornerShape(12.dp),
                                )
                                // The delete button appears only when at least two rows exist, so
                                // this button can never empty the list.
                                if (frequencyState.value == "VARIABLE" && items.size > 1) {
                                    // removeAt shifts every later row down one index, and the
                                    // labels renumber on the next composition.
                                    IconButton(
                                            onClick = { items.removeAt(index) },
                                            modifier = Modifier.size(36.dp),
                                    ) {
                                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                    }
                                }
                            }
                        }
                    }

                    // Only VARIABLE lets the user add rows, so the other list frequencies keep
                    // whatever row count the list already has.
                    if (frequencyState.value == "VARIABLE") {
                        Spacer(modifier = Modifier.height(4.dp))
                        // Each click appends an empty pair. Its blank day fails parsing, so the
                        // new row shows as an error until a valid day is entered.
                        Box(
                                modifier =
                                        Modifier.fillMaxWidth()
                                                .height(44.dp)
                                                .clip(RoundedCornerShape(12.dp))
                                                .border(1.5.dp, BorderColor, RoundedCornerShape(12.dp))
                                                .clickable { items.add("" to "") },
                                contentAlignment = Alignment.Center,
                        ) {
                            Row(
                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                        imageVector = Icons.Default.Add,
                                        contentDescription = null,
                                        modifier = Modifier.size(16.dp),
                                        tint = TextMuted,
                                )
                                Text(
                                        text = "Agregar cobro",
                                        color = TextMuted,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }
                    }
                }
                else -> {
                    // The numbers follow the java.time DayOfWeek order, from 1 for Monday to 7 for
                    // Sunday.
                    val weekDays =
                            listOf(
                                    1 to "Lunes",
                                    2 to "Martes",
                                    3 to "Miércoles",
                                    4 to "Jueves",
                                    5 to "Viernes",
                                    6 to "Sábado",
                                    7 to "Domingo",
                            )
                    // Expansion of the weekday menu is kept in daysOfWeek, separate from the
                    // frequency menu's isSheetVisible.
                    ExposedDropdownMenuBox(
                            expanded = daysOfWeek.value,
                            onExpandedChange = { daysOfWeek.value = it },
                    ) {
                        // dayOfMonth is handed to DropdownContent here. It is the same holder
                        // later passed to lastPaymentDate and IncomeScheduleBuilder, so in weekly
                        // mode it is the value tied to the weekday menu.
                        DropdownContent(weekDays, dayOfMonth, daysOfWeek, 0)(this, currentComposer, 0)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The weekly amount is stored in cycleDayState, not in items, so the weekly
                    // branch never touches the pair list.
                    OutlinedTextField(
                            value = cycleDayState.value,
                            onValueChange = { cycleDayState.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text(text = "Monto") },
                            prefix = { Text(text = "$") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                            singleLine = true,
                            shape = RoundedCornerShape(12.dp),
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider(color = DividerColor)
            Spacer(modifier = Modifier.height(20.dp))

            // This section asks for the balance remaining from the previous cycle, which is stored
            // in amountList.
            Text(
                    text = "REMANENTE DEL CICLO ANTERIOR",
                    color = TextMuted,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.06.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))

            // A date is computed only when showDate is true. Otherwise it is null and the label
            // below falls back to the generic question.
            val nextExpectedDate =
                    if (showDate) {
                        lastPaymentDate(cycleDay, frequencyState.value, dayOfMonth.value)
                    } else null

            // Month and weekday names come from java.time's Spanish full display names. For
            // example, a weekly date that falls on Friday 15 March produces "¿Cuánto te quedó el
            // viernes 15 de marzo?", and other frequencies drop the weekday.
            val amountLabel =
                    if (nextExpectedDate != null) {
                        val month =
                                nextExpectedDate.month.getDisplayName(
                                        TextStyle.FULL,
                                        Locale("es"),
                                )
                        if (frequencyState.value == "SEMANAL") {
                            val day =
                                    nextExpectedDate.dayOfWeek.getDisplayName(
                                            TextStyle.FULL,
                                            Locale("es"),
                                    )
                            "¿Cuánto te quedó el $day ${nextExpectedDate.dayOfMonth} de $month?"
                        } else {
                            "¿Cuánto te quedó el ${nextExpectedDate.dayOfMonth} de $month?"
                        }
                    } else {
                        "¿Cuánto te quedó al final de tu ciclo anterior?"
                    }
            // The text is stored exactly as typed. No parsing or validation of the leftover amount
            // happens in this class.
            OutlinedTextField(
                    value = amountList.value,
                    onValueChange = { amountList.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = amountLabel) },
                    prefix = { Text(text = "$") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The card shows the total passed into the constructor and does not recompute it from
            // the rows being edited.
            Box(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(CardBackground)
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weekly mode relabels the figure as a projection and adds a caption giving
                    // the number of weeks it assumes.
                    Column {
                        Text(
                                text =
                                        if (frequencyState.value == "SEMANAL") "Proyección mensual"
                                        else "Total mensual",
                                color = TextPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                        )
                        if (frequencyState.value == "SEMANAL") {
                            Text(text = "~4 semanas", color = TextMuted, fontSize = 11.sp)
                        }
                    }
                    // The amount is prefixed with a literal dollar sign and formatted by
                    // formatMoney.
                    Text(
                            text = "\$" + formatMoney(total),
                            color = AmountColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The builder is recreated only when amount, showDate or onCycleChange changes. Its
            // other arguments are state holders read by reference, so later edits to their values
            // reach the existing builder as long as the caller keeps passing the same holder
            // objects.
            val saveAction =
                    remember(amount, showDate, onCycleChange) {
                        IncomeScheduleBuilder(
                                items,
                                showDate,
                                onCycleChange,
                                frequencyState,
                                amount,
                                dayOfMonth,
                                amountList,
                                onAddCharge,
                                onDelete,
                        )
                    }
            // The button is clickable only while isSelected is true, and the same flag selects
            // which of the two brushes paints the background.
            Box(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .height(52.dp)
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(if (isSelected) selectedColor else unselectedColor)
                                    .clickable(enabled = isSelected, onClick = saveAction),
                    contentAlignment = Alignment.Center,
            ) {
                Text(
                        text = "Guardar",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                )
            }

            // Cancelar runs the onSave callback passed in through the constructor and does not
            // call the builder.
            TextButton(onClick = onSave, modifier = Modifier.fillMaxWidth()) {
                Text(text = "Cancelar")
            }
        }
    }
}

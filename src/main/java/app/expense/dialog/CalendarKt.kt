/*
 * Renders a date-range picker dialog and a search field that can offer to create a new entry.
 * MonthPickerDialog keeps the shown month and the start and end dates in remembered state, and
 * passes them down to MonthGrid. MonthGrid lays out a Sunday-first grid and draws each day with
 * DayCell. Taps travel back up through onDayTap, and the dialog uses them to update the selection.
 * The optional bounds limit both month navigation and which days can be tapped. SearchWithCreate
 * stands apart: it lists results for a non-blank query and adds a create row unless some label
 * equals the trimmed query.
 */
package app.expense.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import theme.Accent
import theme.RangeHighlight
import theme.TextMuted
import theme.TextPrimary

/**
 * Draws one grid cell. A null day is a blank padding cell, and taps are wired only for real days
 * that are enabled. The range band sits behind the number: full width for days strictly between
 * start and end, the right half on the start day and the left half on the end day, so the band
 * joins the two circles.
 */
@Composable
fun DayCell(day: LocalDate?, startDate: LocalDate?, endDate: LocalDate?, enabled: Boolean, onDayTap: (LocalDate) -> Unit, modifier: Modifier) {
    val clickedModifier = if (day != null && enabled) { Modifier.clickable { onDayTap.invoke(day) } } else { Modifier }
    Box(modifier.height(32.dp).then(clickedModifier)) {
        if (day != null) {
            val isStart = day == startDate
            val isEnd = day == endDate
            // Both ends must be set and different, so a one-day selection (start equals end) or a
            // pending selection (end null) shows only the circle, with no band.
            val hasRange = startDate != null && endDate != null && startDate != endDate
            // hasRange has already checked that endDate is non-null, so the assertion holds here.
            if (hasRange && day.isAfter(startDate) && day.isBefore(endDate!!)) {
                Box(Modifier.fillMaxSize().background(RangeHighlight))
            } else if (isStart && hasRange) {
                // Half-width band joining the start circle to the following days
                Box(Modifier.fillMaxHeight().fillMaxWidth(0.5f).align(Alignment.CenterEnd).background(RangeHighlight))
            } else if (isEnd && hasRange) {
                // Mirrors the start band: the left half reaches back toward the previous days.
                Box(Modifier.fillMaxHeight().fillMaxWidth(0.5f).align(Alignment.CenterStart).background(RangeHighlight))
            }
            // Box stacks its children in order, so this circle or label is drawn on top of the
            // band painted above.
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (isStart || isEnd) {
                    Box(Modifier.size(26.dp).clip(CircleShape).background(Accent), contentAlignment = Alignment.Center) {
                        Text(day.dayOfMonth.toString(), color = Color.White, fontSize = 11.5.sp, fontWeight = FontWeight.Bold)
                    }
                } else {
                    val dayText = day.dayOfMonth.let { it.toString() }
                    // Days outside the bounds keep their number but are greyed out, and the cell
                    // ignores taps.
                    Text(dayText, color = if (enabled) TextPrimary else Color(0xFFD1D5DB), fontSize = 12.sp)
                }
            }
        }
    }
}

@Composable
fun MonthPickerDialog(bounds: Pair<LocalDate, LocalDate>?, initialRange: Pair<LocalDate, LocalDate>,
    onDismiss: () -> Unit, onConfirm: (LocalDate, LocalDate) -> Unit) {
    // The dialog opens on the month of the initial range's end date.
    var currentMonth by remember { mutableStateOf(YearMonth.from(initialRange.second)) }
    var startDate by remember { mutableStateOf<LocalDate?>(initialRange.first) }
    var endDate by remember { mutableStateOf<LocalDate?>(initialRange.second) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties()) {
        Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
            Column(Modifier.padding(16.dp)) {
                MonthGrid(currentMonth, onMonthChange = { currentMonth = it }, startDate, endDate,
                    onDayTap = { tapped ->
                        if (startDate == null || (startDate != null && endDate != null)) {
                            // The first tap, or a tap after a complete range, starts a new
                            // selection and clears the end.
                            startDate = tapped; endDate = null
                        } else {
                            // A tap before the pending start moves the start instead of making a
                            // reversed range. Example: start on the 5th, tap the 2nd, and the
                            // start becomes the 2nd while the end stays null.
                            if (tapped.isBefore(startDate)) {
                                startDate = tapped
                                endDate = null
                            } else {
                                // A tap on or after the start completes the range. Tapping the
                                // start day again gives start equal to end, a one-day range.
                                endDate = tapped
                            }
                        }
                    }, range = bounds)
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text("Cancelar") }
                    // Aceptar stays disabled until both ends are chosen.
                    val isReady = startDate != null && endDate != null
                    // Delegated state vars cannot be smart-cast, so the values are copied into
                    // locals before the null check.
                    TextButton(onClick = {
                        val start = startDate
                        val end = endDate
                        if (start != null && end != null) onConfirm.invoke(start, end)
                    }, enabled = isReady) { Text("Aceptar") }
                }
            }
        }
    }
}

/**
 * Shows one month with navigation arrows. range is inclusive on both ends: it limits navigation by
 * month and enables or disables each day.
 */
@Composable
fun MonthGrid(month: YearMonth, onMonthChange: (YearMonth) -> Unit,
    startDate: LocalDate?, endDate: LocalDate?,
    onDayTap: (LocalDate) -> Unit, range: Pair<LocalDate, LocalDate>? = null) {
    val first = range?.let { YearMonth.from(it.first) };  val last = range?.let { YearMonth.from(it.second) }
    // Navigation stops at the bounds' months. Example: with bounds from mid-January to early
    // March, the back arrow is disabled on January and the forward arrow on March, while both are
    // enabled on February.
    val canPrev = first == null || month > first;  val canNext = last == null || month < last
    // Month names in this Spanish locale format in lowercase, so the first letter is uppercased,
    // turning "marzo" into "Marzo".
    val labelTitle = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale("es", "MX"))).replaceFirstChar { c -> c.uppercase() }
    Column {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(labelTitle, color = TextPrimary, fontSize = 13.5.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                IconButton(onClick = { onMonthChange.invoke(month.minusMonths(1)) }, modifier = Modifier.size(28.dp), enabled = canPrev) {
                    Icon(Icons.Default.KeyboardArrowLeft, contentDescription = null, tint = if (canPrev) TextPrimary else Color(0xFFD1D5DB))
                }
                IconButton(onClick = { onMonthChange.invoke(month.plusMonths(1)) }, modifier = Modifier.size(28.dp), enabled = canNext) {
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = null, tint = if (canNext) TextPrimary else Color(0xFFD1D5DB))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // The header starts on Sunday (D) to match the lead computed below.
        val days = listOf("D", "L", "M", "M", "J", "V", "S")
        Row(Modifier.fillMaxWidth()) {
            days.forEach { d ->
                Text(d, Modifier.weight(1f), color = TextMuted, fontSize = 10.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            }
        }
        Spacer(Modifier.height(4.dp))
        val firstDay = month.atDay(1)
        // Weeks start on Sunday: number of empty cells before day 1
        val lead = firstDay.dayOfWeek.value % 7
        // Leading nulls followed by every day of the month. The list is chunked into weeks of
        // seven, so the last week may be short.
        val cells = buildList<LocalDate?> {
            repeat(lead) { add(null) }
            for (d in 1..month.lengthOfMonth()) { add(month.atDay(d)) }
        }
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth()) {
                week.forEach { date ->
                    val inRange = date != null && (range == null || !date.isBefore(range.first) && !date.isAfter(range.second))
                    DayCell(date, startDate, endDate, inRange, onDayTap, Modifier.weight(1f))
                }
                // Pads a short final week with empty weighted boxes so its cells keep full-week
                // widths. Example: a 30-day month with a lead of 6 has 36 cells, so the last week
                // holds one day and gets six fillers.
                repeat((7 - week.size)) { Box(Modifier.weight(1f).height(32.dp)) }
            }
        }
    }
}

/**
 * Generic over the result type. label turns each result into its displayed text and is also used
 * for the exact-match test.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> SearchWithCreate(query: String, onQueryChange: (String) -> Unit, results: List<T>, label: (T) -> String,
    onResultClick: (T) -> Unit, onCreateNew: (String) -> Unit, createHint: String, modifier: Modifier = Modifier) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() };  val scope = rememberCoroutineScope()
    // Keeps the suggestion list visible while the query changes
    LaunchedEffect(query.isNotBlank(), results) {
        // The requester is attached only to the list drawn for a non-blank query, so a request is
        // made only in that case. The effect reruns when blankness flips or the results change.
        if (query.isNotBlank()) scope.launch { bringIntoViewRequester.bringIntoView() }
    }
    Column(Modifier.fillMaxWidth()) {
        TextField(value = query, onValueChange = onQueryChange, modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(createHint) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            singleLine = true)
        // A blank or whitespace-only query hides the whole suggestion area.
        if (query.isNotBlank()) {
            Column(Modifier.fillMaxWidth().padding(top = 6.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFF8FAFC))
                .bringIntoViewRequester(bringIntoViewRequester)) {
                results.forEach { r ->
                    Row(Modifier.fillMaxWidth().clickable { onResultClick.invoke(r) }.padding(horizontal = 14.dp, vertical = 12.dp)) {
                        Text(label.invoke(r), color = TextPrimary, fontSize = 14.sp)
                    }
                }
                // Both sides are trimmed and compared ignoring case. Example: the query " cafe "
                // matches the label "Cafe", so no create row appears. With empty results, the
                // create row always shows.
                val exactMatch = results.any { r -> label.invoke(r).trim().equals(query.trim(), ignoreCase = true) }
                if (!exactMatch) {
                    // The callback receives the trimmed query, the same text that is shown in the
                    // row.
                    Row(Modifier.fillMaxWidth().clickable { onCreateNew.invoke(query.trim()) }.padding(horizontal = 14.dp, vertical = 14.dp)) {
                        val createText = "＋ Crear \"${query.trim()}\""
                        Text(createText, color = Accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

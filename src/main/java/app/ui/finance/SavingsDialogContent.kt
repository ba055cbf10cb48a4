/*
 * Renders a Compose form for choosing a monthly savings amount, with linked amount and percent
 * text fields, a slider over the available margin, a summary card and save and cancel actions.
 * Every edit is written into the shared savingsInput state, and the percent field also keeps its
 * own local text. The shown goal, percent and slider position come from constructor values, so
 * within one instance they change only when the caller passes new ones. Amounts are held to
 * 0..available and percentages to 0..maxPercent. Saving either calls onSave directly or sets
 * sheetVisible to open a confirmation dialog.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.BudgetPlan
import theme.SheetTokens as ComponentTokens
import theme.SheetColors as ThemeColors
import java.util.Locale
import app.ui.finance.formatMoney as formatAmount
import kotlin.math.roundToLong

/**
 * Holds the inputs for one render: plain values read while drawing, two MutableState holders
 * (savingsInput and sheetVisible) that the UI both reads and writes, and the onSave and onDismiss
 * callbacks. The Brush in modifier paints both the summary card and the save button. The
 * FocusRequester in colors is attached only to the amount field.
 */
class SavingsDialogContent(
    private val monthlyIncome: Double,
    private val savingsGoal: Double,
    private val available: Double,
    private val sliderValue: Double,
    private val modifier: Brush,
    private val percentLimit: Double,
    private val enabled: Boolean,
    private val onSave: (Double) -> Unit,
    private val onDismiss: () -> Unit,
    private val colors: FocusRequester,
    private val savingsInput: MutableState<String>,
    private val sheetVisible: MutableState<Boolean>,
    private val callbacks: BudgetPlan
) {
    /**
     * Draws everything in one vertically scrolling column. Because it is an extension on
     * ColumnScope, it can only be called from inside a Column's content. imePadding adds bottom
     * space while the soft keyboard is open, so the lower controls can still be scrolled into
     * view.
     */
    @Composable
    fun ColumnScope.renderContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 36.dp)
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Header
            Text(
                text = "Ahorro mensual",
                color = ThemeColors.TextPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "Define cu\u00e1nto quieres ahorrar cada mes",
                color = ThemeColors.TextSecondary,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(24.dp))

            // Current goal as a percent of income. For example, a goal of 3000 on an income of
            // 20000 gives 15.0. A zero or negative income yields 0.0 instead of dividing by it.
            val savingsPercent = if (monthlyIncome > 0.0) savingsGoal / monthlyIncome * 100 else 0.0
            // Highest share of the income that the available margin allows, capped at 100 %
            val maxPercent = if (monthlyIncome > 0.0) {
                // For example, available 5000 on income 20000 gives 25.0, while available 30000
                // gives 150.0, which the next line cuts down.
                val share = available / monthlyIncome * 100
                if (share > 100.0) 100.0 else share
            } else {
                0.0
            }
            // remember has no key, so this text is created once and then keeps whatever the user
            // types across recompositions.
            val percentText = remember {
                mutableStateOf(String.format(Locale("es", "MX"), "%.1f", savingsPercent))
            }
            // Keyed on savingsPercent, so the text is overwritten with the newly formatted percent
            // only when the goal or income changes. A recomposition with the same values leaves
            // the user's typing in place.
            LaunchedEffect(savingsPercent) {
                percentText.value = String.format(Locale("es", "MX"), "%.1f", savingsPercent)
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "VALOR",
                        color = ThemeColors.TextSecondary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.6.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "$",
                            color = Color(0xFF6B7280),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(Modifier.width(2.dp))
                        // Input is filtered to digits and dots before parsing. If the result
                        // parses above available, it is replaced by available rounded to a whole
                        // number, so typing 6000 with available 5000 stores "5000". Text that does
                        // not parse, such as an empty string or one with two dots, is stored as it
                        // is. This field never updates percentText.
                        BasicTextField(
                            value = savingsInput.value,
                            onValueChange = { input ->
                                val cleaned = input.filter { it.isDigit() || it == '.' }
                                val amount = cleaned.toDoubleOrNull()
                                savingsInput.value = if (amount != null && amount > available) {
                                    available.roundToLong().toString()
                                } else {
                                    cleaned
                                }
                            },
                            modifier = Modifier
                                .focusRequester(colors)
                                .widthIn(min = 24.dp, max = 110.dp),
                            textStyle = TextStyle(
                                color = ThemeColors.TextPrimary,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.ExtraBold,
                                letterSpacing = (-1).sp
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(ComponentTokens.Accent),
                            decorationBox = { innerTextField ->
                                if (savingsInput.value.isEmpty()) {
                                    // Placeholder shown only while savingsInput is empty.
                                    // innerTextField is still called after it, so the cursor and
                                    // typing keep working underneath.
                                    Text(
                                        text = "0",
                                        color = ThemeColors.TextSecondary,
                                        fontSize = 28.sp,
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                }
                                innerTextField()
                            }
                        )
                    }
                }

                // Vertical divider between amount and percentage
                Box(
                    Modifier
                        .padding(top = 22.dp)
                        .width(1.dp)
                        .height(34.dp)
                        .background(ThemeColors.Divider)
                )

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "PORCENTAJE",
                        color = ThemeColors.TextSecondary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.6.sp
                    )
                    Spacer(Modifier.height(6.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Text that does not parse (empty, a lone dot or two dots) is kept without
                        // touching savingsInput, so clearing this field leaves the amount
                        // unchanged. A number above maxPercent is capped. Only then is the typed
                        // text replaced by the cap formatted with one decimal.
                        BasicTextField(
                            value = percentText.value,
                            onValueChange = { input ->
                                val cleaned = input.filter { it.isDigit() || it == '.' }
                                val typed = cleaned.toDoubleOrNull()
                                if (typed == null) {
                                    percentText.value = cleaned
                                } else {
                                    val capped = if (typed > maxPercent) maxPercent else typed
                                    percentText.value = if (capped == typed) {
                                        cleaned
                                    } else {
                                        String.format(Locale("es", "MX"), "%.1f", capped)
                                    }
                                    // Example: income 20000, maxPercent 25 and typed 30 give
                                    // capped 25.0, the text "25.0" and an amount of 5000. The
                                    // clamp to available keeps the stored amount within the same
                                    // limit the amount field enforces. roundToLong then stores a
                                    // whole number.
                                    val amount = monthlyIncome * capped / 100
                                    savingsInput.value =
                                        (if (amount > available) available else amount).roundToLong().toString()
                                }
                            },
                            modifier = Modifier.widthIn(min = 22.dp, max = 70.dp),
                            textStyle = TextStyle(
                                color = ComponentTokens.Accent,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.ExtraBold,
                                letterSpacing = (-1).sp
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done
                            ),
                            singleLine = true,
                            cursorBrush = SolidColor(ComponentTokens.Accent)
                        )
                        Text(
                            text = "%",
                            color = ComponentTokens.Accent,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = (-1).sp
                        )
                    }
                    // "%.1f" would print any cap of 99.95 or more as "100.0". The hint therefore
                    // appears only when the formatted limit reads below 100.
                    if (maxPercent < 99.95) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "m\u00e1x. " + String.format(Locale("es", "MX"), "%.1f", maxPercent) +
                                "% de tu ingreso mensual",
                            color = ThemeColors.TextSecondary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            Spacer(Modifier.height(20.dp))

            // The slider and summary appear only with a positive margin. With a negative
            // available, coerceIn(0f, available) would get a maximum below its minimum, which
            // Kotlin rejects with an exception. The range 0f..available would also be empty.
            if (available > 0.0) {
                Text(
                    text = "El slider representa tu disponible: \$" + formatAmount(available),
                    color = ThemeColors.TextSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
                Spacer(Modifier.height(6.dp))
                // The thumb position comes from sliderValue, not from savingsInput. Dragging
                // writes a rounded whole amount into savingsInput, but the thumb moves only when
                // the caller passes a new sliderValue. Both the position and each dragged value
                // are clamped to 0..available, matching valueRange.
                Slider(
                    value = sliderValue.toFloat().coerceIn(0f, available.toFloat()),
                    onValueChange = { value ->
                        savingsInput.value = value.coerceIn(0f, available.toFloat()).roundToLong().toString()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    valueRange = 0f..available.toFloat(),
                    colors = SliderDefaults.colors(
                        thumbColor = ComponentTokens.Accent,
                        activeTrackColor = ComponentTokens.Accent,
                        inactiveTrackColor = ThemeColors.SliderTrack
                    )
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Fixed labels that SpaceBetween spreads evenly under the track. They are not
                    // computed from available or monthlyIncome.
                    for (label in listOf("0%", "25%", "50%", "75%", "100%")) {
                        Text(
                            text = label,
                            color = ThemeColors.TextMuted,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                Spacer(Modifier.height(20.dp))

                // Summary card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .background(modifier)
                        .padding(horizontal = 20.dp, vertical = 18.dp)
                ) {
                    Column {
                        // Shows savingsGoal as passed in, not the amount being typed. The percent
                        // line below shows percentText, so it follows typing in the percent field
                        // at once.
                        Text(
                            text = "\$" + formatAmount(savingsGoal),
                            color = Color.White,
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-0.5).sp
                        )
                        if (monthlyIncome > 0.0) {
                            Spacer(Modifier.height(4.dp))
                            Text(
                                text = percentText.value + "% de tu ingreso mensual",
                                color = Color.White.copy(alpha = 0.85f),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            } else {
                // Warning shown instead of the slider and summary when available is zero or below.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(0xFFFFFBEB))
                        .border(1.dp, Color(0xFFFDE68A), RoundedCornerShape(8.dp))
                        .padding(horizontal = 10.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = "Tus gastos fijos ya usan todo tu ingreso \u2014 no queda margen libre para ahorrar sin tocar tus variables.",
                        color = Color(0xFFB45309),
                        fontSize = 11.5.sp,
                        lineHeight = 15.sp
                    )
                }
            }

            // Open only while sheetVisible is true, which the save button sets when enabled is
            // false. Dismissing the dialog or choosing Ajustar closes it and replaces savingsInput
            // with percentLimit rounded to a whole number; for example, 4999.6 becomes "5000". The
            // confirm button closes it and calls onSave with savingsGoal anyway. The body text is
            // callbacks.toString().
            if (sheetVisible.value) {
                AlertDialog(
                    onDismissRequest = {
                        sheetVisible.value = false
                        savingsInput.value = percentLimit.roundToLong().toString()
                    },
                    confirmButton = {
                        TextButton(onClick = {
                            sheetVisible.value = false
                            onSave(savingsGoal)
                        }) {
                            Text(text = "Guardar de todos modos")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            sheetVisible.value = false
                            savingsInput.value = percentLimit.roundToLong().toString()
                        }) {
                            Text(text = "Ajustar")
                        }
                    },
                    title = { Text(text = "Confirmar ahorro") },
                    text = { Text(text = callbacks.toString()) }
                )
            }
            Spacer(Modifier.height(20.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(modifier)
                    .clickable {
                        // When enabled is true, this saves at once without the dialog. Otherwise
                        // it only sets sheetVisible, and the dialog above appears on the next
                        // recomposition.
                        if (enabled) onSave(savingsGoal) else sheetVisible.value = true
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Guardar",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Passes straight to onDismiss and leaves savingsInput and sheetVisible unchanged.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Cancelar", color = ThemeColors.TextSecondary)
            }
        }
    }
}

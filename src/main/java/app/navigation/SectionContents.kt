/*
 * Small composables for a menu action, profile settings rows and a picker's cancel button. Each
 * works by writing caller-owned MutableState flags, so the caller decides which dialog or sheet is
 * shown. The profile rows read ProfileUiState and format their subtitles from it. The name and
 * cards rows ignore clicks while the profile is loading, but the fixed-expenses row stays
 * clickable.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.finance.SettingsRow as ProfileRow
import app.ui.finance.ProfileUiState
import app.ui.theme.Primary
import app.ui.theme.PrimarySoft
import java.util.Locale
import kotlin.math.roundToInt

/**
 * One click closes the menu and opens the register dialog.
 */
@Composable
internal fun RegisterExpenseAction(
    showMenu: MutableState<Boolean>,
    showRegisterDialog: MutableState<Boolean>
) {
    Text(
        text = "Registrar gasto",
        modifier = Modifier
            .clickable {
                showMenu.value = false
                showRegisterDialog.value = true
            }
            .padding(horizontal = 14.dp, vertical = 10.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge
    )
}

@Composable
internal fun ProfileNameRow(
    uiState: State<ProfileUiState>,
    showNameDialog: MutableState<Boolean>
) {
    // A null or blank name both show "Sin nombre".
    val name = uiState.value.userName?.takeUnless { it.isBlank() } ?: "Sin nombre"
    // Row is not clickable while the profile is loading
    val onClick: (() -> Unit)? = if (uiState.value.isLoading) null else {
        { showNameDialog.value = true }
    }
    ProfileRow(Icons.Filled.Person, PrimarySoft, Primary, "Nombre", name, onClick)
}

@Composable
internal fun FixedExpensesRow(
    uiState: State<ProfileUiState>,
    showFixedExpenses: MutableState<Boolean>
) {
    // Paused expenses are left out of both the count and the total.
    val activeExpenses = uiState.value.fixedExpenses.filter { !it.paused }
    // Monthly equivalent: each amount is spread over its interval (at least one month)
    var monthlyTotal = 0.0
    for (expense in activeExpenses) {
        // For example, 1200 every 3 months adds 400. An interval of 0 or below is treated as 1
        // month.
        monthlyTotal += expense.amount / expense.intervalMonths.coerceAtLeast(1)
    }
    val income = uiState.value.monthlyIncome ?: 0.0
    // For example, 400 against an income of 8000 gives 5. A missing or zero income gives null, and
    // the percentage is omitted.
    val incomeShare = if (income > 0.0) (monthlyTotal / income * 100).roundToInt() else null
    // Uses es-MX grouping with no decimals, so 12345.6 becomes "12,346".
    val formattedTotal = String.format(Locale("es", "MX"), "%,.0f", monthlyTotal)
    // The empty check uses all expenses, not just active ones. If every expense is paused, the
    // subtitle reads "0 gastos · $0".
    val subtitle = if (uiState.value.fixedExpenses.isEmpty()) {
        "Sin gastos registrados"
    } else {
        val label = if (activeExpenses.size == 1) "gasto" else "gastos"
        val share = incomeShare?.let { " \u00b7 $it%" } ?: ""
        "${activeExpenses.size} $label \u00b7 \$$formattedTotal$share"
    }
    // Unlike the other rows, this click is never disabled.
    ProfileRow(
        Icons.Filled.Receipt,
        Color(0xFFFEF2F2),
        Color(0xFFEF4444),
        "Administrar",
        subtitle,
        { showFixedExpenses.value = true }
    )
}

@Composable
internal fun CardsRow(
    uiState: State<ProfileUiState>,
    showCardSettings: MutableState<Boolean>
) {
    // Card details are shown only when the card is enabled and has a cut day. A missing payment
    // day falls back to "Tarjeta activa".
    val subtitle = if (uiState.value.creditCardEnabled && uiState.value.creditCardCutDay != null) {
        val paymentDay = uiState.value.creditCardPaymentDay
        if (paymentDay != null) {
            "Corte d\u00eda ${uiState.value.creditCardCutDay} \u00b7 Pago d\u00eda $paymentDay"
        } else {
            "Tarjeta activa"
        }
    } else {
        "Efectivo / D\u00e9bito"
    }
    // Row is not clickable while the profile is loading
    val onClick: (() -> Unit)? = if (uiState.value.isLoading) null else {
        { showCardSettings.value = true }
    }
    ProfileRow(
        Icons.Filled.CreditCard,
        Color(0xFFEFF6FF),
        Color(0xFF3B82F6),
        "Tarjetas",
        subtitle,
        onClick
    )
}

/**
 * Returns a setter that stores the picked name and category together in the caller's states.
 */
internal fun pickedSelectionSetter(
    name: MutableState<String>,
    category: MutableState<String>
): (String, String) -> Unit = { pickedName, pickedCategory ->
    name.value = pickedName
    category.value = pickedCategory
}

@Composable
internal fun CancelPickerButton(
    showPicker: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // Clears both flags, so the picker and its dialog close together.
    TextButton(
        onClick = {
            showPicker.value = false
            showDialog.value = false
        }
    ) {
        Text("Cancelar")
    }
}

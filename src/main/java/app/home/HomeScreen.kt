/*
 * Draws the home screen from four flows of the dashboard view model. The profile state chooses
 * between the decision, an error with a retry, a jump to onboarding and a spinner. The card
 * summary adds a card that opens a bottom sheet of the cycle's movements, and the card notice and
 * alert value add lines near the top. Every navigation and refresh action arrives as a callback
 * from the caller, and DecisionContent renders one decision with its projection, reserve and
 * upcoming payments. All amounts are formatted through money.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.budget.DecisionResult
import app.budget2.DashboardViewModel
import app.budget2.ErrorState
import app.budget2.Success
import app.budget2.CreditCardSheetContent
import app.budget2.SummaryCard
import app.budget2.SuccessState
import java.math.BigDecimal
import java.util.Locale

/**
 * This is the color handed to the card sheet as its first argument.
 */
private val CardSheetColor = Color(0xFF6750A4)

/**
 * Formats two decimals with Mexican Spanish grouping after a dollar sign, so 1234.5 becomes
 * $1,234.50. It is also passed by reference into the card sheet, so both places format amounts the
 * same way.
 */
private fun money(amount: BigDecimal): String = "\$" + String.format(Locale("es", "MX"), "%,.2f", amount)

/**
 * Home: "Disponible hoy" and the rest of the decision the dashboard view model holds (live or, offline,
 * the cached one marked as outdated), the card's cycle and the ways out to products, notifications,
 * alerts and sign-up (the main host's onGoToRegister, which the first commit's destinations name
 * toggleTheme). The arguments come in the order the home destination passes them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onGoToRegister: () -> Unit,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit,
    innerPadding: PaddingValues,
    backStackEntry: NavBackStackEntry,
    showTip: Boolean,
    onDismissTip: () -> Unit,
    vm: DashboardViewModel,
    isLoading: Boolean,
    onMyProducts: () -> Unit,
    onNotifications: () -> Unit,
    onAlerts: () -> Unit,
    onPaymentShown: () -> Unit
) {
    // Each collectAsState recomposes the screen when its flow emits, and each value is read once
    // per composition.
    val state = vm.profileState.collectAsState().value
    val cardSummary = vm.cardSummary.collectAsState().value
    val notice = vm.cardState.collectAsState().value
    val alerts = vm.alertState.collectAsState().value

    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Inicio", fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Row {
                TextButton(onClick = onNotifications) { Text("Notificaciones") }
                TextButton(onClick = onGoToRegister) { Text("Crear cuenta") }
            }
        }
        if (isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        if (showTip) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Registra cada gasto para que tu disponible sea exacto", modifier = Modifier.weight(1f))
                    TextButton(onClick = onDismissTip) { Text("Entendido") }
                }
            }
        }
        // A non-empty alerts value is shown inside the label; null or empty shows the bare label.
        // Both buttons lead to the same callback.
        if (!alerts.isNullOrEmpty()) {
            TextButton(onClick = onAlerts) { Text("Alertas: $alerts") }
        } else {
            TextButton(onClick = onAlerts) { Text("Alertas") }
        }
        // The card notice appears only while its flow holds a message.
        notice?.let { Text(it) }

        // Any state other than the three handled below shows only a spinner.
        when (state) {
            is Success -> DecisionContent(state.result, vm::reloadData)
            is ErrorState -> {
                Text(state.message)
                Button(onClick = vm::reloadData) { Text("Reintentar") }
            }
            // The backend asks for onboarding first: the caller's refresh takes the user there.
            is SuccessState -> LaunchedEffect(Unit) { onRefresh() }
            else -> CircularProgressIndicator()
        }

        // The card and its sheet exist only while a summary is present and enabled. When the
        // summary goes away, the remembered sheet flag leaves composition, so the sheet starts
        // closed the next time.
        if (cardSummary != null && cardSummary.enabled) {
            val cardSheetVisible = remember { mutableStateOf(false) }
            Card(modifier = Modifier.fillMaxWidth().clickable { cardSheetVisible.value = true }) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text("Tarjeta de crédito", fontWeight = FontWeight.SemiBold)
                    Text("Este ciclo: " + money(BigDecimal.valueOf(cardSummary.accumulatedThisCycle)))
                    Text("Ciclo anterior: " + money(BigDecimal.valueOf(cardSummary.previousCycleTotal)))
                    cardSummary.alertMessage?.let { Text(it) }
                }
            }
            // The card's cycle movements (paid in full next month) in the first commit's card sheet.
            if (cardSheetVisible.value) {
                val expanded = remember { mutableStateOf(false) }
                // Movements come only from a live Success decision; in any other state the sheet
                // gets an empty list.
                val movements = (state as? Success)?.result?.cardCycleItems.orEmpty()
                // The sheet content is built on each composition from the current summary and
                // total, then invoked inside the bottom sheet's column scope.
                val sheet = CreditCardSheetContent(
                    CardSheetColor, movements, cardSummary, expanded, ::money,
                    BigDecimal.valueOf(cardSummary.accumulatedThisCycle), cardSheetVisible
                )
                // Dismissing also collapses the expanded flag, so the sheet reopens collapsed.
                ModalBottomSheet(onDismissRequest = { cardSheetVisible.value = false; expanded.value = false }) { sheet(this) }
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onAddClick) { Text("Agregar gasto") }
            TextButton(onClick = onMyProducts) { Text("Mis productos") }
        }
    }
}

/**
 * Renders one decision: an offline bar with a refresh when the decision is stale, the available
 * amount, the period projection when present, the reserve and the next payments.
 */
@Composable
private fun DecisionContent(decision: DecisionResult, onReload: () -> Unit) {
    // A stale decision keeps its figures but adds the offline notice and a refresh that reloads
    // through the view model.
    if (decision.isStale) {
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            Text("Sin conexión: datos guardados", modifier = Modifier.weight(1f))
            TextButton(onClick = onReload) { Text("Actualizar") }
        }
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Disponible hoy")
            Text(money(decision.availableToday), fontSize = 32.sp, fontWeight = FontWeight.Bold)
            // The cache does not keep the daily budget, so a cached decision shows none.
            if (!decision.isStale) Text("Presupuesto diario: " + money(decision.baseDailyBudget))
            // An empty message adds no blank line.
            if (decision.message.isNotEmpty()) Text(decision.message)
        }
    }
    // For example, income 20000 with fixed expenses 5000, savings 3000 and remaining 12000 gives
    // the summary card ratios of 0.25, 0.15 and 0.6.
    decision.nextFullMonthProjection?.let { projection ->
        // Shares of the period's income; with no income every share is zero.
        fun share(amount: BigDecimal): Float =
            if (projection.income.signum() > 0) amount.toFloat() / projection.income.toFloat() else 0f
        // This flag is handed to SummaryCard as state, and the income detail line below appears
        // while it is true.
        val incomeDetailsVisible = remember { mutableStateOf(false) }
        Card(modifier = Modifier.fillMaxWidth()) {
            SummaryCard(
                title = "Proyección del período",
                incomeAmount = projection.income,
                fixedRatio = share(projection.fixedExpenses),
                savingsAmount = projection.savings,
                savingsRatio = share(projection.savings),
                fixedExpenses = projection.fixedExpenses,
                remainingAmount = projection.remaining,
                remainingRatio = share(projection.remaining),
                incomeDetailsVisible = incomeDetailsVisible
            )
        }
        if (incomeDetailsVisible.value) {
            Text("Ingreso del período: " + money(projection.income) + " (" + projection.periodStart + " – " + projection.periodEnd + ")")
        }
    }
    // Any non-zero reserve is shown, including a negative one; zero hides the line.
    if (decision.reservaAmount.signum() != 0) Text("Reserva: " + money(decision.reservaAmount))
    if (decision.nextPayments.isNotEmpty()) {
        Text("Próximos pagos", fontWeight = FontWeight.SemiBold)
        // Shows one line per payment, in list order, with the name, the due date and the formatted
        // amount.
        decision.nextPayments.forEach { Text("${it.name} · ${it.dueDate} · ${money(it.amount)}") }
    }
}

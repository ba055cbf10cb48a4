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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import app.budget.DecisionResult
import app.budget2.DashboardViewModel
import app.budget2.ErrorState
import app.budget2.Success
import app.budget2.SuccessState
import java.math.BigDecimal
import java.util.Locale

private fun money(amount: BigDecimal): String = "\$" + String.format(Locale("es", "MX"), "%,.2f", amount)

/**
 * Home: "Disponible hoy" and the rest of the decision the dashboard view model holds (live or, offline,
 * the cached one marked as outdated), the card's cycle and the ways out to products, notifications
 * and alerts. The arguments come in the order the home destination passes them.
 */
@Composable
fun HomeScreen(
    toggleTheme: () -> Unit,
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
                TextButton(onClick = toggleTheme) { Text("Tema") }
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
        if (!alerts.isNullOrEmpty()) {
            TextButton(onClick = onAlerts) { Text("Alertas: $alerts") }
        } else {
            TextButton(onClick = onAlerts) { Text("Alertas") }
        }
        notice?.let { Text(it) }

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

        if (cardSummary != null && cardSummary.enabled) {
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text("Tarjeta de crédito", fontWeight = FontWeight.SemiBold)
                    Text("Este ciclo: " + money(BigDecimal.valueOf(cardSummary.accumulatedThisCycle)))
                    Text("Ciclo anterior: " + money(BigDecimal.valueOf(cardSummary.previousCycleTotal)))
                    cardSummary.alertMessage?.let { Text(it) }
                }
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onAddClick) { Text("Agregar gasto") }
            TextButton(onClick = onMyProducts) { Text("Mis productos") }
        }
    }
}

@Composable
private fun DecisionContent(decision: DecisionResult, onReload: () -> Unit) {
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
            Text("Presupuesto diario: " + money(decision.baseDailyBudget))
            if (decision.message.isNotEmpty()) Text(decision.message)
        }
    }
    decision.nextFullMonthProjection?.let { projection ->
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text("Proyección del período", fontWeight = FontWeight.SemiBold)
                Text("Ingreso: " + money(projection.income))
                Text("Gastos fijos: " + money(projection.fixedExpenses))
                Text("Ahorro: " + money(projection.savings))
                Text("Te queda: " + money(projection.remaining))
            }
        }
    }
    if (decision.reservaAmount.signum() != 0) Text("Reserva: " + money(decision.reservaAmount))
    if (decision.nextPayments.isNotEmpty()) {
        Text("Próximos pagos", fontWeight = FontWeight.SemiBold)
        decision.nextPayments.forEach { Text("${it.name} · ${it.dueDate} · ${money(it.amount)}") }
    }
}

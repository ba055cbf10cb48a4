/*
 * Renders the credit-card tab from three view-model state flows. The subscription decides whether
 * anything beyond a spinner or the premium notice is shown, the cycle summary fills in the
 * figures, and the closing flow adds a banner. Every amount passes through money for display, and
 * the closing banner reports to the view model that its guidance was seen.
 */
package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cards.CardsViewModel

/**
 * Formats with digit grouping and two decimals under Mexican Spanish conventions and prefixes a
 * dollar sign, so 1234.5 becomes "$1,234.50".
 */
private fun money(amount: Double): String = "\$" + "%,.2f".format(java.util.Locale("es", "MX"), amount)

/**
 * The credit-card tab: the current cycle for premium users (the card is a premium feature), and the
 * closing in progress when there is one. "Ver movimientos" sets the movements filter to the card
 * and opens the movements tab ([onShowMovements]).
 */
@Composable
fun CardsScreen(innerPadding: PaddingValues, onShowMovements: () -> Unit = {}, vm: CardsViewModel = hiltViewModel()) {
    // Each collectAsState read recomposes the screen whenever that flow emits, and .value takes
    // the current snapshot.
    val subscription = vm.subscription.collectAsState().value
    val summary = vm.summary.collectAsState().value
    val closing = vm.closing.collectAsState().value
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("Tarjeta de crédito", fontSize = 22.sp, fontWeight = FontWeight.Bold)
        when {
            // A null subscription means it has not loaded yet, so only a spinner shows; the
            // branches are tried top to bottom, so premium is checked before the summary.
            subscription == null -> CircularProgressIndicator()
            !subscription.isPremium -> Text("La tarjeta de crédito es parte de Premium")
            // A missing summary and a disabled one both get the setup hint.
            summary == null || !summary.enabled -> Text("Configura tu día de corte y de pago en tu perfil")
            else -> {
                Text("Corte: día ${summary.cutDay} · Pago: día ${summary.paymentDay}")
                Text("Este ciclo: " + money(summary.accumulatedThisCycle))
                Text("Ciclo anterior: " + money(summary.previousCycleTotal))
                Text("Próximo mes: " + money(summary.projectedNextMonth))
                // The alert line appears only when the summary carries a message.
                summary.alertMessage?.let { Text(it) }
                // showCardMovements runs before onShowMovements, so the filter call always comes
                // first.
                TextButton(onClick = { vm.showCardMovements(); onShowMovements() }) { Text("Ver movimientos") }
            }
        }
        // This sits outside the when, so the closing banner shows for any subscription state,
        // including while the subscription is still loading.
        if (closing != null && closing.active) {
            // Keyed on since, the callback runs once when the banner enters composition and again
            // only when a new closing period starts, not on every recomposition.
            LaunchedEffect(closing.since) { vm.onClosingGuidanceSeen() }
            Text("Cierre de tarjeta en curso: " + money(closing.pendingBalance) + " pendientes")
        }
    }
}

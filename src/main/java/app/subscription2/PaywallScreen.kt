/*
 * Shows the Plus paywall from PaymentState: a title and the fixed feature list, then either a note
 * that Plus is owned or a subscribe button, followed by any pending purchase message and a dismiss
 * button. The subscribe button hands the current activity to the payment connector's attach.
 * Because pendingMessage's value is read during composition, the screen recomposes when a new
 * message arrives.
 */
package app.subscription2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

/** What Plus unlocks, one line each. */
val plusFeatures = listOf(
    Feature("📊", "Proyección del próximo mes"),
    Feature("💰", "Ingresos variables"),
    Feature("💳", "Tarjetas de crédito"),
    Feature("🗂️", "Planes de presupuesto"),
    Feature("⏰", "Recordatorio diario"),
    Feature("📱", "Widget en la pantalla de inicio"),
    Feature("🛒", "Mis productos")
)

/**
 * The paywall: what Plus offers and the button that starts the purchase through the payment
 * manager. A user who already has Plus sees that instead of the button.
 */
@Composable
fun PaywallScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PaymentState = hiltViewModel()
) {
    // Starts as options' current value, which is false until the repository emits; until it is
    // true, the subscribe button is shown.
    val isPremium by viewModel.options.collectAsState()
    val message = viewModel.pendingMessage.value
    // Null when no Activity is found in the context chain, and then the subscribe button does
    // nothing.
    val activity = LocalContext.current.findActivity()
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text("⭐ Saldia Plus", fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        for (feature in plusFeatures) {
            Text("${feature.emoji} ${feature.label}", fontSize = 14.sp, modifier = Modifier.fillMaxWidth())
        }
        Spacer(Modifier.height(16.dp))
        if (isPremium) {
            Text("Ya tienes Saldia Plus", fontWeight = FontWeight.Bold)
        } else {
            Button(
                onClick = { activity?.let { viewModel.checkout.attach(it) } },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Suscribirme")
            }
        }
        if (message != null) {
            Text(message, fontSize = 13.sp)
        }
        TextButton(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth()) {
            Text("Ahora no")
        }
    }
}

/**
 * Follows baseContext links until an Activity is met, and returns null on a context that is not a
 * wrapper. Activity is tested first because an Activity is itself a ContextWrapper.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

package app.budget3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Start (welcome) step, the first screen a new user sees: "Comenzar" starts onboarding, the
 * secondary action, when given, is for users who already have an account.
 */
@Composable
fun WelcomeStep(onStart: () -> Unit, onSecondaryAction: (() -> Unit)?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Bienvenido a FINORA")
        Text("¿Puedo gastar hoy sin poner en riesgo mis pagos futuros?")
        Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) {
            Text("Comenzar")
        }
        if (onSecondaryAction != null) {
            TextButton(onClick = onSecondaryAction, modifier = Modifier.fillMaxWidth()) {
                Text("Ya tengo cuenta")
            }
        }
    }
}

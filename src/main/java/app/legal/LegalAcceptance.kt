/*
 * Lays out the step shown before onboarding: a top bar with a back action and two cards that open
 * the legal documents by passing a key to the caller. Below them are a checkbox bound to state the
 * caller owns and a continue button that is enabled only while that state is true.
 */
package app.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.LegalTopBar

/**
 * Body of the legal acceptance step: links to both documents, the acceptance check and the button
 * that continues into onboarding, enabled only once accepted.
 */
@Composable
fun PaymentScreenContent(
    onBack: () -> Unit,
    onNavigateToLegal: (String) -> Unit,
    accepted: MutableState<Boolean>,
    onContinue: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier applies only to the outer column; the inner padding is fixed.
    Column(modifier = modifier.fillMaxWidth()) {
        LegalTopBar("Antes de comenzar", onBack)
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The caller turns the keys tc and privacy into destinations.
            LegalLinkCard(Icons.Outlined.Info, "Términos y Condiciones", "Reglas de uso de la app") { onNavigateToLegal("tc") }
            LegalLinkCard(Icons.Outlined.Lock, "Aviso de Privacidad", "Cómo tratamos tus datos") { onNavigateToLegal("privacy") }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox writes straight into the caller's state, so the choice outlives
                // this composable for as long as the caller keeps that state.
                Checkbox(checked = accepted.value, onCheckedChange = { accepted.value = it })
                Text("Acepto los Términos y Condiciones y el Aviso de Privacidad")
            }
            Button(onClick = onContinue, enabled = accepted.value, modifier = Modifier.fillMaxWidth()) {
                Text("Continuar")
            }
        }
    }
}

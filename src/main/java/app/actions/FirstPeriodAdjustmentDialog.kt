package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The main host's first-period adjustment dialog (its reset dialog): shown while the view model
 * says the first period still needs its remainder, or when an alert reopens it (forced).
 */
@Composable
fun FirstPeriodAdjustmentDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    forced: Boolean,
    modifier: Modifier?,
    viewModel: FirstPeriodAdjustmentViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { viewModel.load() }
    LaunchedEffect(state.finished) { if (state.finished) onConfirm() }
    if (state.isLoading || (state.shouldShow != true && !forced)) return
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier ?: Modifier,
        title = { Text("Ajusta tu primer periodo") },
        text = {
            Column {
                when (state.step) {
                    AdjustmentStep.INTRO -> Text("¿Cuánto dinero te queda hoy de tu periodo actual?")
                    AdjustmentStep.REMANENTE -> OutlinedTextField(
                        value = state.remanenteInput,
                        onValueChange = viewModel::setRemanenteInput,
                        label = { Text("Remanente") },
                    )
                    AdjustmentStep.RETROACTIVE_EXPENSES -> state.retroactiveExpenses.forEach { Text(it.name) }
                }
                state.error?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton(enabled = !state.isSaving, onClick = {
                when (state.step) {
                    AdjustmentStep.INTRO -> viewModel.goToRemanente()
                    AdjustmentStep.REMANENTE -> viewModel.onContinue()
                    AdjustmentStep.RETROACTIVE_EXPENSES -> viewModel.saveOnboarding()
                }
            }) { Text("Continuar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Después") } },
    )
}

/*
 * Shows a card screen inside a scaffold with a back-only top bar, feeding its content composable
 * the view model's collected state, a Mexican Spanish date formatter, a visibility flag and a
 * navigation callback. The screen leaves on its own once loading ends with the card-not-found
 * error. A small helper lays out a label and a bold value in one row.
 */
package app.cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.range.ScreenLambdas
import app.theme.AppColors
import app.liquidation.LiquidationViewModel as CardMovementsViewModel
import app.ui.sheet.ContentLambda

@Composable
fun CardMovementsScreen(
    onBack: () -> Unit,
    onGoToCardMovements: () -> Unit,
    vm: CardMovementsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // remember keeps one formatter across recompositions; the pattern writes the month as its full
    // Spanish name.
    val dateFmt = remember {
        java.time.format.DateTimeFormatter.ofPattern("d 'de' MMMM yyyy", java.util.Locale("es", "MX"))
    }
    val uiState = vm.state.collectAsState()
    // Whether the bottom sheet is shown
    val sheetCtrl = remember { mutableStateOf(false) }

    // Keyed on isLoading, so the check reruns only when that flag changes; only an exact match of
    // the error text triggers back navigation.
    LaunchedEffect(uiState.value.isLoading) {
        if (uiState.value.isLoading == false && uiState.value.error == "Tarjeta no encontrada") onBack()
    }

    Scaffold(
        topBar = {
            ScreenLambdas(
                onBack = onBack,
            )
        },
    ) {
        // The scaffold's padding arrives as it, and uiState is passed as a State rather than its
        // current value.
        ContentLambda(
            it = it,
            sheetController = sheetCtrl,
            vm = vm,
            uiState = uiState,
            dateFmt = dateFmt,
            context = context,
            onGoToCardMovements = onGoToCardMovements,
        )
    }
}

@Composable
fun labeledValue(label: String, value: String) {
    // Both texts share one size and sit side by side with no spacing added.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            fontSize = 12.5.sp,
            color = AppColors.textSecondary,
        )
        Text(
            text = value,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.SemiBold,
            color = AppColors.textPrimary,
        )
    }
}

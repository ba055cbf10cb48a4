/*
 * Builds a bottom-sheet gate for the paid tier. showGateFor maps a GateKind to fixed Spanish copy
 * in a GateContent and passes its fields to showGateContent. showGateContent lays out a header
 * pill, the emoji, the title, the description, the feature lines, an action button and a dismiss
 * button inside a ModalBottomSheet. PlusHeader and PlusBadge are small pieces that the sheet
 * reuses.
 */
package app.subscription2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import expenses.ui.ComposeTokens as ComponentTokens
import expenses.ui.ComposeTokens as ThemeColors
import icons.FlowOps

/**
 * Diagonal two-color fill for the header pill: Brush.linearGradient with no offsets runs from the
 * top-left corner to the bottom-right.
 */
val plusGradient: Brush = Brush.linearGradient(
    listOf(Color(4287774734L), Color(4291074620L))
)

val accentColor: Brush = ComponentTokens.primaryGradient

@Composable
fun PlusHeader() {
    // Modifier order matters here. Clipping before the background keeps the gradient inside the
    // rounded shape, and padding after the background puts painted area around the text. The Int
    // given to RoundedCornerShape is a percent of the shorter side.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20))
            .background(plusGradient)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "⭐ Saldia Plus",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun PlusBadge(modifier: Modifier = Modifier) {
    // ThemeColors and ComponentTokens alias the same ComposeTokens object, so the icon tint and
    // the chip colors come from one token source.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = FlowOps.badgeIcon(),
            contentDescription = "Plus",
            modifier = Modifier.size(12.dp),
            tint = ThemeColors.primaryColor
        )
        Spacer(Modifier.width(3.dp))
        // RoundedCornerShape(4) means four percent, not 4.dp, so the chip corners get only a small
        // radius.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4))
                .background(ComponentTokens.infoTint)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Plus",
                color = ThemeColors.primaryColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showGateContent(
    emoji: String,
    title: String,
    description: String,
    features: List<String>,
    onDismiss: () -> Unit,
    onAction: (() -> Unit)?
) {
    // The sheet stays visible for as long as this composable is in composition, so the caller must
    // stop calling it from onDismiss. skipPartiallyExpanded makes the sheet open fully, with no
    // half-height stop.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlusHeader()
            Spacer(Modifier.height(12.dp))
            Text(
                text = emoji,
                fontSize = 32.sp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = title,
                color = ThemeColors.primaryColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = description,
                color = ComponentTokens.secondaryText,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // With an empty features list this column draws nothing. The 16 dp spacers on both
            // sides still leave 32 dp of gap.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                for (feature in features) {
                    Text(
                        text = feature,
                        color = ComponentTokens.secondaryText,
                        fontSize = 12.sp
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // A null onAction leaves the button enabled, but a tap then does nothing. The button's
            // only content is the badge, so no separate label is drawn.
            Button(
                onClick = { onAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) {
                PlusBadge()
            }
            Spacer(Modifier.height(6.dp))
            // This button shares onDismiss with the sheet's own dismiss request, so a swipe, a
            // scrim tap and this button all end the same way.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Kind 0 selects the dismiss label, and the button's RowScope is passed through as
                // the argument.
                TextButtonContent(kind = 0).invoke(this)
            }
        }
    }
}

@Composable
fun showGateFor(kind: GateKind, onDismiss: () -> Unit, onAction: (() -> Unit)?) {
    // The when has no else branch, so every GateKind value needs its own case here. Each case
    // builds a new GateContent with fixed copy.
    val content = when (kind) {
        GateKind.NEXT_MONTH_PROJECTION -> GateContent(
            emoji = "📊",
            title = "Proyección Próximo Mes",
            description = "Conoce cuánto te quedará disponible el próximo mes, antes de que llegue.",
            features = listOf(
                "Por período — ve cada quincena, semana o cobro por separado",
                "Gastos fijos + ahorro descontados automáticamente",
                "Anticípate al mes que viene"
            )
        )
        GateKind.VARIABLE_INCOME -> GateContent(
            emoji = "💰",
            title = "Ingresos Variables",
            description = "Registra ingresos adicionales para mantener tu balance siempre preciso.",
            features = listOf(
                "Ingresos variables — bonos, freelance, ventas",
                "Balance más preciso — tu disponible se actualiza al instante",
                "Historial de ingresos — lleva el control de lo que ingresa"
            )
        )
    }
    // Unpacks the chosen content into separate arguments; the callbacks pass through unchanged.
    showGateContent(
        emoji = content.emoji,
        title = content.title,
        description = content.description,
        features = content.features,
        onDismiss = onDismiss,
        onAction = onAction
    )
}

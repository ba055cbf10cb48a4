package app.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import theme.AppColors

/**
 * The name and chips of a fixed-expense row in FixedExpensesSheet, written from case 3 of the
 * unbuilt merged app/ui/compose/FixedExpenseLambda.kt (its body is raw release-build Compose):
 * the name, a card chip with the card's payment day, and a chip for intervals above one month.
 */
@Composable
fun FixedExpenseLabels(dto: ProfileFixedExpenseDto, isCard: Boolean, paymentDay: Int?) {
    Text(dto.name, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    if (isCard) {
        // An example with payment day 3 is "💳 Tarjeta · pago 3".
        Chip(if (paymentDay != null) "\ud83d\udcb3 Tarjeta \u00b7 pago $paymentDay" else "\ud83d\udcb3 Tarjeta",
            Color(0xFFFEF3C7), Color(0xFF92400E))
    }
    // Only intervals above one month get a chip; 2, 3, 6 and 12 have names.
    if (dto.intervalMonths > 1) {
        val intervalText = "\ud83d\udd01 " + when (dto.intervalMonths) {
            2 -> "Bimestral"
            3 -> "Trimestral"
            6 -> "Semestral"
            12 -> "Anual"
            else -> "Cada ${dto.intervalMonths} meses"
        }
        Chip(intervalText, Color(0xFFEDE9FE), Color(0xFF7C3AED))
    }
}

@Composable
private fun Chip(text: String, background: Color, color: Color) {
    Box(Modifier.clip(RoundedCornerShape(6.dp)).background(background).padding(horizontal = 6.dp, vertical = 1.dp), contentAlignment = Alignment.Center) {
        Text(text, color = color, fontSize = 9.5.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The list's add button icon, and the locked one shown when the free plan's limit is reached. */
val AddIcon: ImageVector get() = Icons.Filled.Add
val LockedIcon: ImageVector get() = Icons.Filled.Lock

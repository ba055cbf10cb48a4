/*
 * Bridges an ordinary composable call into FixedExpenseLabelsContent: the expense, card flag and
 * payment number become its captured values, and labels runs with the current composer.
 */
package app.ui.finance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.compose.FixedExpenseLabelsContent
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto

/**
 * The name and chips of a fixed-expense row in FixedExpensesSheet: case 3 of the merged
 * app/ui/compose/FixedExpenseLambda.kt, moved out whole as [FixedExpenseLabelsContent].
 */
@Composable
fun FixedExpenseLabels(dto: ProfileFixedExpenseDto, isCard: Boolean, paymentDay: Int?) {
    // Passes null for p1 and 0 as changed, with currentComposer as the value labels casts p2 to.
    FixedExpenseLabelsContent(dto, isCard, paymentDay).labels(null, currentComposer, 0)
}

/** The list's add button icon, and the locked one shown when the free plan's limit is reached. */
val AddIcon: ImageVector get() = Icons.Filled.Add
/**
 * These are getters, so each read looks the icon up in Icons.Filled again instead of storing it.
 */
val LockedIcon: ImageVector get() = Icons.Filled.Lock

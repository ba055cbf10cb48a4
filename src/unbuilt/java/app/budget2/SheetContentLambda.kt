/*
 * Renders one of two bottom-sheet bodies from a single class that reuses its six constructor slots
 * with a different meaning for each kind. Each public constructor fixes the kind and packs its
 * arguments into the shared slots. invoke then switches on kind and casts the slots back to the
 * types that constructor stored. The budget branch formats amounts and writes null into a shared
 * state on confirmation. The deletion branch binds a text field to that same state and hands its
 * current text to the delete callback.
 */
package app.budget2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.budget.DecisionResult
import app.ui.finance.ComposableSingletons
import app.ui.content.ComposableContent
import expenses.ui.ComponentTokens
import expenses.ui.ThemeColors
import java.math.BigDecimal

// Content of two modal bottom sheets: kind 0 explains the budget status, kind 1 confirms account deletion.
class SheetContentLambda private constructor(
    private val kind: Int,
    private val warning: Boolean,
    private val formatAmount: Function1<Any?, Any?>,
    private val amount: Any,
    private val summary: Any,
    private val nameState: MutableState<Any?>,
) : ComposableContent {

    /**
     * Budget explanation, kind 0. warning chooses between the overspent and remaining texts,
     * formatAmount turns amounts into display text, and nameState is the state the confirm button
     * writes null into.
     */
    constructor(
        warning: Boolean,
        formatAmount: Function1<Any?, Any?>,
        amount: BigDecimal,
        summary: DecisionResult,
        nameState: MutableState<Any?>,
    ) : this(0, warning, formatAmount, amount, summary, nameState)

    /**
     * Deletion confirmation, kind 1. The arguments go into the shared slots out of name order:
     * canDelete into warning, onDelete into formatAmount, onDismiss into amount, and
     * passwordVisible into summary. The casts in invoke expect exactly this packing.
     */
    constructor(
        canDelete: Boolean,
        onDelete: Function1<Any?, Any?>,
        onDismiss: () -> Unit,
        nameState: MutableState<Any?>,
        passwordVisible: MutableState<Boolean>,
    ) : this(1, canDelete, onDelete, onDismiss, passwordVisible, nameState)

    /**
     * Draws the sheet body. colScope itself is not used, because each branch builds its own
     * Column.
     */
    @Composable
    override fun invoke(colScope: ColumnScope) {
        // Any kind other than 0 takes the deletion branch.
        when (kind) {
            0 -> {
                // These casts succeed because only the budget constructor sets kind 0, and it
                // stores a BigDecimal and a DecisionResult in these slots.
                val amount = amount as BigDecimal
                val budget = summary as DecisionResult
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 36.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier.size(64.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(ThemeColors.Accent.copy(alpha = 0.12f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon and both texts below switch on the same warning flag.
                        Text(text = if (warning) "⚠️" else "✅", fontSize = 30.sp)
                    }
                    Text(
                        text = if (warning) "¿Qué significa Excedido?" else "¿Qué es el Remanente?",
                        fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                        color = ComponentTokens.TextPrimary, textAlign = TextAlign.Center
                    )
                    // The warning text shows the passed amount. The other text takes its figure
                    // from monthlyRemaining of the DecisionResult and does not display the amount
                    // argument. formatAmount returns Any?, so its result is interpolated through
                    // toString.
                    Text(
                        text = if (warning) "Tus gastos superaron tu ingreso del período. Llevas ${formatAmount(amount)} por encima de tu presupuesto."
                        else "Es lo que te queda disponible en este período después de cumplir con tus gastos, tu ahorro y cualquier apartado automático para protegerte en períodos futuros.\n\nDisponible: ${formatAmount(budget.monthlyRemaining)}",
                        fontSize = 14.sp, color = ComponentTokens.TextSecondary,
                        textAlign = TextAlign.Center, lineHeight = 22.sp
                    )
                    Spacer(Modifier.height(4.dp))
                    // The button writes null into nameState. Its lambda is wrapped in remember, so
                    // one instance is kept across recompositions instead of a new click handler
                    // being built on each pass.
                    val sheetContentState = nameState
                    Box(
                        modifier = Modifier.fillMaxWidth().height(50.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(ComponentTokens.PrimaryGradient)
                            .clickable(onClick = remember { { sheetContentState.value = (null) } }),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Entendido", fontSize = 15.sp, fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                    }
                }
            }
            else -> {
                // These casts reverse the deletion constructor's packing: amount holds onDismiss,
                // summary holds passwordVisible, and formatAmount holds onDelete.
                val onDismiss = amount as () -> Unit
                val passwordVisible = summary as MutableState<Boolean>
                val onDelete = formatAmount
                // verticalScroll together with imePadding keeps the field and buttons reachable
                // when the on-screen keyboard reduces the available height.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 36.dp)
                        .verticalScroll(rememberScrollState())
                        .imePadding()
                ) {
                    Text(
                        "Eliminar cuenta",
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        color = ComponentTokens.TextPrimary
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Esta acción eliminará tu cuenta y todos tus datos (ingresos, gastos, ahorro). No se puede deshacer.",
                        fontSize = 13.sp,
                        color = Color(0xFFEF4444)
                    )
                    Spacer(Modifier.height(20.dp))
                    // nameState must hold a String here, because null or any other type makes the
                    // cast throw. Each edit is written straight back to nameState, so the field
                    // always shows what that state contains. The trailing icon flips
                    // passwordVisible, which switches the field between masked and plain text.
                    OutlinedTextField(
                        value = nameState.value as String,
                        onValueChange = remember { { text: String -> nameState.value = text } },
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableSingletons.passwordLabel,
                        trailingIcon = {
                            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                                Icon(
                                    if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                    contentDescription = null
                                )
                            }
                        },
                        isError = false,
                        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp)
                    )
                    Spacer(Modifier.height(28.dp))
                    // When canDelete is false, the button is both recolored and disabled, so
                    // onDelete cannot fire in that state.
                    val canDelete = warning
                    // The red fill is a gradient with two equal color stops, so it draws as solid
                    // red. The click handler is rebuilt only when onDelete changes. It reads
                    // nameState.value at click time, so onDelete receives the text currently in
                    // the field, not the text present when the lambda was remembered.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(52.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(
                                if (canDelete) Brush.linearGradient(listOf(Color(0xFFEF4444), Color(0xFFEF4444)))
                                else ComponentTokens.DisabledGradient
                            )
                            .clickable(
                                enabled = canDelete,
                                onClick = remember(onDelete) { { onDelete(nameState.value) } }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Eliminar cuenta", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                    }
                    // Dismissal calls onDismiss directly and does not change nameState or
                    // passwordVisible.
                    TextButton(
                        onClick = onDismiss,
                        modifier = Modifier.fillMaxWidth(),
                        content = ComposableSingletons.dismissLabel
                    )
                }
            }
        }
    }
}

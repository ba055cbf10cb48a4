/*
 * Draws the inner content of several screens' buttons, chips, rows and an amount field, choosing
 * one branch by variant. Each branch casts the shared uiState, or its value, to the type that
 * branch expects. A variant paired with state of another type throws ClassCastException during
 * composition. Branches that read uiState.value recompose when it changes, and variants 3, 7 and
 * 11 also write it from click handlers. The scope argument is used only by variant 10.
 */
package app.auth3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.edit.EditUiState
import app.edit.isSaving
import expenses.ui.categories as defaultCategories
import app.expenses.CompleteHistoryUiState
import app.expenses.MyProductsUiState
import app.checkout3.OnboardingState
import app.ui.finance.LinkRow as SettingsOptionRow
import app.expenses.ThemeColors

/**
 * Contents of buttons, cards and fields used by several screens.
 * [variant] selects which content is drawn; [uiState] holds the state that content reads.
 */
@Suppress("UNCHECKED_CAST")
class ScreenButtons(
    private val uiState: MutableState<*>,
    private val variant: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        // Variants 0 to 11 have their own branches, and every other number falls to the else
        // branch, which needs Boolean state.
        when (variant) {
            0 -> {
                // The spinner is drawn in front of the label rather than replacing it, so the
                // label stays visible while isLoading is true; the 8.dp end padding spaces the
                // spinner from that label.
                if ((uiState.value as AuthUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp).padding(end = 8.dp),
                        color = ThemeColors.primaryColor,
                        strokeWidth = 2.dp
                    )
                }
                Text(text = "Iniciar sesión", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            1 -> {
                // Same loading layout as variant 0, reading AuthUiState too; only the label
                // differs.
                if ((uiState.value as AuthUiState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp).padding(end = 8.dp),
                        color = ThemeColors.primaryColor,
                        strokeWidth = 2.dp
                    )
                }
                Text(text = "Crear cuenta", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            // Only the wording changes while isSaving is true.
            2 -> Text(text = if ((uiState.value as EditUiState).isSaving) "Guardando…" else "Confirmar")
            3 -> Box(
                // Dimmed backdrop; tapping it hides the overlay
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.35f))
                    .clickable { (uiState as MutableState<Boolean>).value = false }
            )
            4 -> {
                // Uses the theme's onPrimary colour instead of ThemeColors.primaryColor, and
                // isLoading drives both the spinner and the label text.
                if ((uiState.value as OnboardingState).isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp).padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                }
                Text(
                    text = if ((uiState.value as OnboardingState).isLoading) "Creando tu perfil…" else "Ver mi disponible",
                    style = MaterialTheme.typography.labelLarge
                )
            }
            // A blank savingsAmount, including whitespace only, counts as no savings.
            5 -> Text(
                text = if ((uiState.value as OnboardingState).savingsAmount.isBlank()) "Continuar sin ahorro" else "Continuar",
                style = MaterialTheme.typography.labelLarge
            )
            // The count is the size of selectedIds at composition, so an empty selection
            // reads "(0)".
            6 -> Text(
                text = "Asignar producto (" + (uiState.value as CompleteHistoryUiState).selectedIds.size + ")",
                fontWeight = FontWeight.Medium
            )
            // Draws one chip per entry in defaultCategories, and the shared String state holds the
            // chosen one.
            7 -> {
                val selected = uiState as MutableState<String>
                for (category in defaultCategories) {
                    // Selection is plain string equality, so a state value that matches no
                    // category, such as an empty string, highlights no chip.
                    val isSelected = category == selected.value
                    // Tapping a chip writes its category into the state, which recomposes this
                    // branch and moves the highlight to that chip.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(if (isSelected) ThemeColors.primaryColor else Color(0xFFF8FAFC))
                            .clickable { selected.value = category }
                            .padding(horizontal = 14.dp, vertical = 8.dp)
                    ) {
                        Text(
                            text = category,
                            color = if (isSelected) Color.White else Color(0xFF334155),
                            fontSize = 12.5.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
            // Same counting as variant 6, but over MyProductsUiState.selectedIds, so nothing
            // selected reads "Reclasificar (0)".
            8 -> Text(
                text = "Reclasificar (" + (uiState.value as MyProductsUiState).selectedIds.size + ")",
                fontWeight = FontWeight.Medium
            )
            // The label only reflects selectionMode, and any click handling happens in the caller.
            9 -> Text(
                text = if ((uiState.value as MyProductsUiState).selectionMode) "Cancelar" else "Seleccionar",
                color = ThemeColors.primaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            10 -> {
                // Here scope must be the inner text field passed to a decoration box, so this
                // branch works only as a text field decorator.
                val innerTextField = scope as @Composable () -> Unit
                Box {
                    val value = uiState.value as String
                    // Only an exactly empty string shows the "0.00" hint, so a value of spaces
                    // hides it.
                    if (value.isEmpty()) {
                        Text(
                            text = "0.00",
                            color = Color(0xFFD1D5DB),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-1).sp
                        )
                    }
                    // Drawn after the hint so the field sits on top of it in the same Box.
                    innerTextField()
                }
            }
            // Tapping the row sets the Boolean state to true, and variant 3's backdrop writes
            // false.
            11 -> SettingsOptionRow(
                "Cambiar contraseña",
                { (uiState as MutableState<Boolean>).value = true }
            )
            else -> {
                // Unlike variants 0 and 1, the spinner replaces the label here, so "Confirmar" is
                // hidden while the value is true.
                if (uiState.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(text = "Confirmar")
                }
            }
        }
    }
}

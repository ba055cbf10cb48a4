/*
 * Holds the change-password sheet's labels, error texts and cancel content as stored composable
 * lambdas. They are created once, when the object is first used, so every read returns the same
 * instance. They hold only fixed text and no state, so what shows and when is decided by the sheet
 * that reads them.
 */
package app.ui.finance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import expenses.ui.ComponentTokens

/**
 * The content slots of the change-password sheet (ProfileSheetContent.kt reads them as
 * ComposableSingletons.currentPasswordLabel, ...). The first commit holds them in
 * app/ui/finance/ComposableSingletons.java as contentSlotAw/Ay/Ax/Ba/Az/Bb, whose lambdas
 * (AccountSettingsLambda 27-29, SwitchLambda 0-1, ButtonLambda 28) are raw release-build Compose bodies
 * that stay out of the build; the texts and the cancel label's style are theirs.
 */
object ChangePasswordSlots {
    val currentPasswordLabel: @Composable () -> Unit = { Text("Contrase\u00f1a actual") }
    val newPasswordLabel: @Composable () -> Unit = { Text("Nueva contrase\u00f1a") }
    val newPasswordError: @Composable () -> Unit = { Text("M\u00ednimo 6 caracteres") }
    val confirmPasswordLabel: @Composable () -> Unit = { Text("Confirmar nueva contrase\u00f1a") }
    val confirmPasswordError: @Composable () -> Unit = { Text("Las contrase\u00f1as no coinciden") }
    /**
     * The RowScope receiver fits a button's content slot. focusColor's bits are used directly as
     * the Color's packed value.
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancelar", color = Color(ComponentTokens.focusColor.toULong()), fontSize = 14.sp)
    }
}

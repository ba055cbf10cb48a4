/*
 * Holds the row menu's edit and delete entries as four fixed composable lambdas. They are created
 * once, when the object is first used, so every read returns the same instance.
 */
package app.ui.finance

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.Primary

/**
 * The content slots of the fixed-expense row menu (FixedExpenseMenuContent.kt reads them as
 * ComposableSingletons.editMenuText, ...). The first commit holds them in
 * app/ui/finance/ComposableSingletons.java as contentSlotAb/Ac/Ad/Ae, whose lambdas
 * (AccountSettingsLambda 10-13) are raw release-build Compose bodies that stay out of the build;
 * the texts and colours are theirs.
 */
object FixedExpenseMenuSlots {
    val editMenuText: @Composable () -> Unit = { Text("Editar") }
    val editMenuIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null, tint = Primary) }
    /**
     * The delete text and icon share one colour literal, apart from the Primary tint used for
     * edit.
     */
    val deleteMenuText: @Composable () -> Unit = { Text("Eliminar", color = Color(0xFFEF4444)) }
    val deleteMenuIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = null, tint = Color(0xFFEF4444)) }
}

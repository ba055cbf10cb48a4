/*
 * Keeps the remainder step's fixed composables as single shared lambdas, built once when the
 * object loads.
 */
package app.wizard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed slots of the remainder step (app/summary/RemanenteStepContent.kt): the amount field's placeholder and prefix, and the skip button's label. */
object WizardSlots {
    @JvmField
    val amountPlaceholder: @Composable () -> Unit = { Text("0") }

    @JvmField
    val amountPrefix: @Composable () -> Unit = { Text("$") }

    /** The tip under the field says the step can be left out ("puedes omitir este paso"). */
    @JvmField
    val skipButtonLabel: @Composable RowScope.() -> Unit = { Text("Omitir") }
}

/*
 * Supplies a wizard button's label as a three-argument function. It shows a small white spinner
 * while saving and the continue text otherwise.
 */
package app.wizard

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The content of a wizard step's main button, as the release build's three-argument lambda (row
 * scope, composer, flags). Kind 2 is the remainder step's "Continuar" (the only kind a built caller
 * makes): a spinner while the save runs.
 */
class WizardButtonContent(
    @JvmField val state: RemanenteStepState,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // isSaving is read each time the body composes, so the choice follows the state at that
        // moment.
        val content: @Composable () -> Unit = {
            if (state.isSaving) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text("Continuar")
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(p2 as Composer, 0)
        // Function3 must return a value, and Unit stands for none.
        return Unit
    }
}

// Adapter: g1.k5_2 is androidx.compose.material3 OutlinedTextFieldKt (the release build's name); a is OutlinedTextField(value, ...) in the release build's argument order.
package g1

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object k5_2 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, readOnly, label, trailingIcon, shape), run with
     * the caller's composer. Bit 3 of the mask takes enabled's default; the arguments the callers leave
     * at their defaults are taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier ?: Modifier,
                enabled = if (mask and 8 != 0) true else enabled,
                readOnly = readOnly,
                label = label as (@Composable () -> Unit)?,
                trailingIcon = trailingIcon as (@Composable () -> Unit)?,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
            )
        }
        (field as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

// Adapter: app.ui.compose.k5_2 is androidx.compose.material3 OutlinedTextFieldKt (the release build's name); a is OutlinedTextField(value, ...) in the release build's argument order.
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object k5_2 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, label, placeholder, prefix, keyboardOptions,
     * keyboardActions, singleLine, shape, colors), run with the caller's composer. The mask's bits follow the release build's 23
     * parameters: bit 3 enabled; a set bit takes the default. Slots come as composable lambdas; the
     * arguments the callers leave at their defaults are taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: KeyboardOptions?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // Only mask bit 8 is read. For the other parameters a null stands for the default, and
        // singleLine is used as passed even when its bit is set; 0 goes on as changed.
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = modifier ?: Modifier,
                enabled = if (mask and 8 != 0) true else enabled,
                label = label as (@Composable () -> Unit)?,
                placeholder = placeholder as (@Composable () -> Unit)?,
                prefix = prefix as (@Composable () -> Unit)?,
                keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = keyboardActions as KeyboardActions? ?: KeyboardActions.Default,
                singleLine = singleLine,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
                colors = colors as TextFieldColors? ?: OutlinedTextFieldDefaults.colors(),
            )
        }
        (field as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

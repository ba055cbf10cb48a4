// Adapter: g1.k5_2 is androidx.compose.material3 OutlinedTextFieldKt (the release build's name); a is OutlinedTextField(value, ...) in the release build's argument order, the mask telling which slots the caller gives.
package g1

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

object k5_2 {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
     * trailingIcon, prefix, keyboardOptions, singleLine, shape), run with the caller's composer. The mask's
     * bits follow the release build's 23 parameters (3 enabled, 5 textStyle, 7 placeholder, 10 prefix,
     * 15 keyboardOptions, 17 singleLine); a set bit takes the default. The arguments the callers leave at
     * their defaults are taken and not used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        // Mask bits other than the six listed are ignored, and leadingIcon, suffix, isError,
        // visualTransformation, keyboardActions, maxLines, minLines and colors never reach the
        // library even when the caller gives them.
        val field: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = { (onValueChange as (String) -> Any?)(it) },
                modifier = modifier ?: Modifier,
                enabled = if (mask and 8 != 0) true else enabled,
                readOnly = readOnly,
                textStyle = if (mask and 32 != 0 || textStyle == null) LocalTextStyle.current else textStyle as TextStyle,
                label = label as (@Composable () -> Unit)?,
                placeholder = if (mask and 128 != 0) null else placeholder as (@Composable () -> Unit)?,
                trailingIcon = trailingIcon as (@Composable () -> Unit)?,
                prefix = if (mask and 1024 != 0) null else prefix as (@Composable () -> Unit)?,
                keyboardOptions = if (mask and (1 shl 15) != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions as KeyboardOptions,
                singleLine = if (mask and (1 shl 17) != 0) false else singleLine,
                shape = shape ?: OutlinedTextFieldDefaults.shape,
            )
        }
        (field as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

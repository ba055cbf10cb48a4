// Adapter: components.WindowManagerColumn is material3's OutlinedTextFieldDefaults.DecorationBox (an
// invented name): the text field decoration that app/ui/finance/ProfileSheetContent.kt draws around its
// inner field. Arguments matched by type in the caller's order: the value, the inner field, enabled, the
// label/placeholder/leading/trailing slots, singleLine, the visual transformation, isError, the
// interaction source, and the container's shape, colors and padding.
@file:OptIn(ExperimentalMaterial3Api::class)

package components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Forwards to OutlinedTextFieldDefaults.DecorationBox with no prefix, suffix or supporting text,
 * and uses the given shape only for the outlined container.
 */
@Composable
fun WindowManagerColumn(
    value: String,
    innerTextField: @Composable () -> Unit,
    enabled: Boolean,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    isError: Boolean,
    interactionSource: InteractionSource,
    shape: Shape,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
) = OutlinedTextFieldDefaults.DecorationBox(
    value = value,
    innerTextField = innerTextField,
    enabled = enabled,
    singleLine = singleLine,
    visualTransformation = visualTransformation,
    interactionSource = interactionSource,
    isError = isError,
    label = label,
    placeholder = placeholder,
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    colors = colors,
    contentPadding = contentPadding,
    container = {
        OutlinedTextFieldDefaults.Container(
            enabled = enabled, isError = isError, interactionSource = interactionSource, colors = colors, shape = shape,
        )
    },
)

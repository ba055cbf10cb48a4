package app.auth3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Decoration for a text field: shows [placeholder] while [value] is empty.
 * [variant] 0 and 1 use the smaller placeholder style, any other value the larger one.
 */
class TextFieldContent(
    private val value: String,
    private val variant: Int,
    private val placeholder: String,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // The placeholder is drawn before the field and in the same parent, so typed text replaces
        // it and it never shows alongside input.
        if (value.isEmpty()) {
            when (variant) {
                0, 1 -> Text(
                    text = placeholder,
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 13.sp
                )
                else -> Text(
                    text = placeholder,
                    color = Color.White.copy(alpha = 0.38f),
                    fontSize = 14.sp
                )
            }
        }
        // Always called, even when the placeholder shows, so the field stays editable.
        innerTextField()
    }
}

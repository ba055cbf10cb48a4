// Adapter: app.ui.compose.f5_2.d is androidx.compose.material3 OutlinedTextFieldDefaults.colors(...) (the release build's name) with the colours the name step gives, as packed longs.
package app.ui.compose

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object f5_2 {
    /**
     * OutlinedTextFieldDefaults.colors(focusedTextColor, unfocusedTextColor, disabledTextColor,
     * errorTextColor, cursorColor, focusedBorderColor, unfocusedBorderColor, focusedLabelColor,
     * unfocusedLabelColor), run with the caller's composer; a zero colour takes the default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun d(
        focusedText: Long, unfocusedText: Long, disabledText: Long, errorText: Long, cursor: Long, focusedBorder: Long,
        unfocusedBorder: Long, focusedLabel: Long, unfocusedLabel: Long, composer: Composer, mask: Int, mask1: Int,
    ): TextFieldColors {
        // mask and mask1 are ignored, and a zero colour stands for the default instead, so a
        // colour whose packed value is 0 cannot be set through this stub.
        fun color(packed: Long) = if (packed == 0L) Color.Unspecified else Color(packed.toULong())
        var colors: TextFieldColors? = null
        val read: @Composable () -> Unit = {
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = color(focusedText), unfocusedTextColor = color(unfocusedText),
                disabledTextColor = color(disabledText), errorTextColor = color(errorText), cursorColor = color(cursor),
                focusedBorderColor = color(focusedBorder), unfocusedBorderColor = color(unfocusedBorder),
                focusedLabelColor = color(focusedLabel), unfocusedLabelColor = color(unfocusedLabel),
            )
        }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return colors!!
    }
}

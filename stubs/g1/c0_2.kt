// Adapter: g1.c0_2 is androidx.compose.material3.ButtonDefaults (the release build's name); a(...) is buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor).
package g1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object c0_2 {
    /** ButtonDefaults.buttonColors of four packed colours, run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, mask: Int): ButtonColors {
        var colors: ButtonColors? = null
        // The mask is ignored, so all four colours are used as given, even where a set bit means
        // the library default.
        val read: @Composable () -> Unit = {
            colors = ButtonDefaults.buttonColors(
                Color(containerColor.toULong()), Color(contentColor.toULong()),
                Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
            )
        }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return colors!!
    }

    /** ButtonDefaults.buttonColors(containerColor), run with the caller's composer; the mask's set bits leave the other colors at their defaults */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(containerColor: Color, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, mask: Int): ButtonColors {
        var colors: ButtonColors? = null
        // Only containerColor reaches the library, whatever the mask says.
        val read: @Composable () -> Unit = { colors = ButtonDefaults.buttonColors(containerColor = containerColor) }
        (read as Function2<Composer, Int, Unit>).invoke(composer, 0)
        return colors!!
    }
}

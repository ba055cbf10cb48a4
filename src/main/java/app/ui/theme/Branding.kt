/*
 * Draws the app logo as a square image of a caller-given dp size, run on the composer passed in.
 */
package app.ui.theme

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalvitra.finanzas.directo.R

/** The app's brand marks. */
object Branding {
    /**
     * The logo at size dp, run with the caller's composer (the name step calls it with no
     * modifier). The logo's art is missing: res/drawable/logo_placeholder.xml stands in.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Logo(modifier: Modifier?, size: Int, composer: Composer, changed: Int) {
        // A null modifier falls back to the empty Modifier, and the size is chained after the
        // caller's modifier, so 48 becomes 48.dp. The caller's changed flags are not forwarded; 0
        // is passed.
        val logo: @Composable () -> Unit = {
            Image(painterResource(R.drawable.logo_placeholder), null, (modifier ?: Modifier).size(size.dp))
        }
        (logo as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

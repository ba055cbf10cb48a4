/*
 * Wraps a back-arrow icon as a plain two-argument function of composer and change flags, so code
 * that holds a Composer can emit it directly.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Shared icon content; 21 is the back arrow of the alerts and revive screens' top bars. */
class l1_2(val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver") }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

package dashboard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** OnboardingScreens' shared content (mode 26): the add icon of the home options button. */
class DashboardLambdas(private val mode: Int, private val unused: Byte) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val call: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

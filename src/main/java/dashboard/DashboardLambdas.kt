package dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalvitra.finanzas.directo.R

/**
 * OnboardingScreens' shared content (mode 26): the face of the home options button. Its icon is
 * missing art, so a plain placeholder shape and a word stand in; the button gives a transparent
 * content colour, so both are white on its accent.
 */
class DashboardLambdas(private val mode: Int, private val unused: Byte) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val call: @Composable () -> Unit = {
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.fab_placeholder), contentDescription = null)
                Text("Opciones", color = Color.White)
            }
        }
        (call as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

/*
 * Runs home twice on one onboarded account. First it runs live, showing the available amount,
 * daily budget and projection from the server's decision. Then it runs with the fake backend
 * stopped, where the cached amount shows under the offline notice but the daily budget does not. A
 * second test follows home's sign-up button.
 */
package app.home

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvitra.finanzas.FromTheStart
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home shows the backend's decision for the income entered at onboarding, and the cached one offline; its "Crear cuenta" leads to sign-up. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : FromTheStart() {
    /**
     * Formats as Mexican Spanish money with grouping and two decimals after a dollar sign, so
     * 1234.5 becomes "$1,234.50".
     */
    private fun money(x: Double) = "\$" + String.format(Locale("es", "MX"), "%,.2f", BigDecimal.valueOf(x))

    @Test
    fun homeShowsTheDecisionLiveAndFromTheCacheOffline() {
        val decision = onboardOnTheServer()
        launch()
        waitForText(money(decision.availableToday))
        waitForText("Presupuesto diario: " + money(decision.dailyBudget))
        waitForText("Proyección del período")

        backend.stop()
        launch()
        waitForText("Sin conexión: datos guardados")
        waitForText(money(decision.availableToday))
        rule.onNodeWithText("Presupuesto diario", substring = true).assertDoesNotExist()
    }

    @Test
    fun homesCreateAccountButtonLeadsToSignUp() {
        onboardOnTheServer()
        launch()
        waitForText("Agregar gasto")
        rule.waitForIdle()
        // Matching the sibling picks the button that sits beside the notifications entry, out of
        // any other "Crear cuenta" texts on screen.
        rule.onNode(hasText("Crear cuenta") and hasAnySibling(hasText("Notificaciones"))).performClick()
        waitForText("Confirmar contraseña")
    }
}

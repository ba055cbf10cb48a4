package app.ui.finance

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.polling.repository.TokenStore
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.dto.LoginRequestDto
import com.dalvitra.finanzas.data.remote.dto.OnboardingRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J11, J14, J18: the profile tab's sheets, from the start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : FromTheStart() {
    private val tokens = TokenStore(context)

    private fun until(check: suspend () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { runCatching { check() }.getOrDefault(false) } }

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun type(label: String, value: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)

    private fun openProfile() {
        waitForText("Perfil")
        rule.onNodeWithText("Perfil").performClick()
        waitForText("MI DINERO")
    }

    @Test
    fun fixedExpenseIsAddedEditedPausedDeletedAndRevived() {
        launch()
        openProfile()
        click("Gastos fijos")
        rule.onNodeWithText("Agregar gasto fijo").performClick()
        type("Nombre", "Renta")
        type("Monto", "400")
        type("D\u00eda de pago", "5")
        rule.onAllNodesWithText("Guardar").onLast().performClick()
        until { appApi.getProfile().fixedExpenses.single().name == "Renta" }

        waitForText("Renta")
        rule.onNodeWithText("Renta").performClick()
        type("Monto", "450")
        rule.onAllNodesWithText("Guardar").onLast().performClick()
        until { appApi.getProfile().fixedExpenses.single().amount == 450.0 }

        rule.onNodeWithText("Pausar").performClick()
        until { appApi.getProfile().fixedExpenses.single().paused }
        rule.onAllNodesWithText("Eliminar").onLast().performClick()
        rule.onAllNodesWithText("Eliminar").onLast().performClick()
        until { appApi.getProfile().fixedExpenses.isEmpty() && appApi.getDeletedFixedExpenses().items.single().name == "Renta" }

        // Home's alerts link the deleted expense to the revive screen.
        rule.onNodeWithText("Cerrar").performClick()
        rule.onNodeWithText("Inicio").performClick()
        waitForText("Alertas", substring = true)
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("1 gasto fijo eliminado")
        rule.onNodeWithText("1 gasto fijo eliminado").performClick()
        waitForText("Reactivar")
        rule.onNodeWithText("Reactivar").performClick()
        until { appApi.getProfile().fixedExpenses.single().name == "Renta" && appApi.getDeletedFixedExpenses().items.isEmpty() }
    }

    @Test
    fun incomeSavingsAndBudgetPlanAreSaved() {
        launch()
        // A test's own paid purchase makes the user Plus: budget plans are a Plus feature.
        backend.markPaid("compra-1")
        runBlocking { SubscriptionRepository(context, appApi).verifyGooglePurchase("plus", "compra-1") }
        openProfile()
        click("Ingreso mensual")
        rule.onNode(hasSetTextAction()).performTextReplacement("1000")
        rule.onNodeWithText("Guardar").performClick()
        until { appApi.getProfile().monthlyIncome == 1000.0 }

        click("Ahorro mensual")
        // The sheet's first field is the amount; the second, the share of the income.
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("150")
        rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
        until { appApi.getProfile().monthlySavings == 150.0 }

        click("Plan de presupuesto")
        rule.onNodeWithText("70/20/10").performClick()
        until { appApi.getProfile().budgetPlan == "SEVENTY_TWENTY_TEN" }
        // The sheet closes and the plan's row shows the label the sheet listed.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Sin plan").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodesWithText("70/20/10").fetchSemanticsNodes().size == 1
        }
        // Savings above the plan's 20% ask first; "Ajustar" brings the amount down to the limit.
        click("Ahorro mensual")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("300")
        rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
        waitForText("Confirmar ahorro")
        rule.onNodeWithText("Ajustar").performClick()
        rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
        until { appApi.getProfile().monthlySavings == 200.0 }

        // Once the account is onboarded, a new pay frequency is confirmed and the server defers it to the next
        // period; the sheet's opening balance (what was left of the last cycle) is saved with it.
        runBlocking { appApi.submitOnboarding(OnboardingRequestDto(1000.0, 1, "MXN", emptyList(), 150.0)) }
        click("Frecuencia de ingreso")
        rule.onAllNodesWithText("Mensual").onLast().performClick()
        rule.onNodeWithText("Quincenal").performClick()
        rule.onNode(hasSetTextAction() and hasText("te qued\u00f3", substring = true)).performTextReplacement("800")
        rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
        rule.onNodeWithText("Confirmar").performClick()
        until { appApi.getProfile().let { it.incomeSchedule.size == 2 && it.lastClosedCicloRemainder == 800.0 } }
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast()?.startsWith("Tu cambio a frecuencia quincenal aplicar\u00e1 el") == true }
    }

    @Test
    fun accountIsRenamedRepasswordedAndDeleted() {
        launch()
        signUp("ana@example.com", "secreto12")
        openProfile()
        waitForText("ana@example.com")
        click("Nombre")
        rule.onNode(hasSetTextAction()).performTextReplacement("Ana")
        rule.onNodeWithText("Guardar").performClick()
        until { appApi.getProfile().name == "Ana" }

        // A wrong current password is refused with the server's message.
        click("Cambiar contrase\u00f1a")
        type("Contrase\u00f1a actual", "equivocada1")
        type("Nueva contrase\u00f1a", "nuevo1234")
        type("Confirmar nueva contrase\u00f1a", "nuevo1234")
        rule.onNodeWithText("Guardar contrase\u00f1a").performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Contrase\u00f1a actual incorrecta" }

        click("Cambiar contrase\u00f1a")
        type("Contrase\u00f1a actual", "secreto12")
        type("Nueva contrase\u00f1a", "nuevo1234")
        type("Confirmar nueva contrase\u00f1a", "nuevo1234")
        rule.onNodeWithText("Guardar contrase\u00f1a").performClick()
        until { appApi.login(LoginRequestDto("ana@example.com", "nuevo1234")).token.isNotEmpty() }

        click("Eliminar cuenta")
        rule.onNodeWithText("Continuar").performClick()
        type("Contrase\u00f1a", "nuevo1234")
        rule.onAllNodesWithText("Eliminar cuenta").onLast().performClick()
        // Local session wiped, back to sign-in, and the account is gone.
        waitForText("Bienvenido de nuevo")
        assertNull(runBlocking { tokens.getAccessToken() })
        // Sign-in is an auth path: the app's authenticator does not sign in again there.
        assertTrue(runCatching { runBlocking { appApi.login(LoginRequestDto("ana@example.com", "nuevo1234")) } }.isFailure)
    }

    @Test
    fun logoutWipesTheDeviceAndReturnsToSignIn() {
        launch()
        openProfile()
        click("Cerrar sesi\u00f3n")
        rule.onAllNodesWithText("Cerrar sesi\u00f3n").onLast().performClick()
        waitForText("Bienvenido de nuevo")
        assertNull(runBlocking { tokens.getAccessToken() })
    }
}

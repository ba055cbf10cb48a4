package app.ui.finance

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.polling.repository.TokenStore
import app.creditcard.ProfileCache
import app.network.NetworkStatusMonitor
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.reminder.FixedExpenseAlarmScheduler
import app.sync.SyncEventBus
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.ProfileFixedExpenseDto
import domain.ProductDataSource
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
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

/** The profile tab's sheets, from the start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : FromTheStart() {
    private val tokens = TokenStore(context)

    private fun until(check: suspend () -> Boolean) = rule.waitUntil(10_000) { rule.waitForIdle(); runBlocking { runCatching { check() }.getOrDefault(false) } }

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun type(label: String, value: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(value)

    /** The row menu button of the fixed-expense list's row at index (the buttons beside the row texts). */
    private fun openRowMenu(index: Int) =
        rule.onAllNodes(hasClickAction() and hasParent(hasAnyChild(hasText("Renta"))))[index].performClick()

    @Test
    fun fixedExpenseIsAddedEditedPausedDeletedAndRevived() {
        // Onboarded without savings: onboardOnTheServer's savings row ($1,000.00) would pass the fixed total's check below.
        runBlocking { appApi.submitOnboarding(OnboardingRequestDto(12000.0, 1, "MXN", emptyList(), 0.0)) }
        launch()
        openProfile()
        click("Gastos fijos")
        // A monthly expense through the first commit's form (AddFixedExpenseContent).
        rule.onNodeWithText("Agregar gasto").performClick()
        waitForText("Ingresa los datos del gasto recurrente")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Renta")
        type("ej. 2999", "400")
        // A due day outside 1..31 is refused where it is parsed: the form does not add it.
        type("ej. 6", "40")
        rule.onNodeWithText("Agregar").assertIsNotEnabled()
        type("40", "5")
        click("Agregar")
        until { appApi.getProfile().fixedExpenses.single().let { it.name == "Renta" && it.dueDay == 5 && it.totalInstallments == null } }

        // An installment plan: 12 payments of a 12,000 purchase, saved through createMsiExpense.
        waitForText("Renta")
        rule.onNodeWithText("Agregar gasto").performClick()
        waitForText("Ingresa los datos del gasto recurrente")
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("Laptop")
        rule.onNodeWithText("Recurrente").performClick()
        rule.onNodeWithText("MSI").performClick()
        waitForText("MONTO TOTAL")
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("12000")
        type("ej.: 48", "12")
        waitForText("$1000.00")
        click("Agregar")
        until {
            appApi.getProfile().fixedExpenses.any {
                it.name == "Laptop" && it.amount == 1000.0 && it.totalInstallments == 12 &&
                    it.endDate == java.time.LocalDate.now().plusMonths(11).toString()
            }
        }

        waitForText("Laptop")
        openRowMenu(0)
        rule.onNodeWithText("Editar").performClick()
        type("Monto", "450")
        type("D\u00eda de pago", "45")
        rule.onAllNodesWithText("Guardar").onLast().assertIsNotEnabled()
        type("D\u00eda de pago", "5")
        rule.onAllNodesWithText("Guardar").onLast().performClick()
        until { appApi.getProfile().fixedExpenses.first { it.name == "Renta" }.amount == 450.0 }

        // Pausing one and then deleting the other keeps the first paused: the delete sends the list as it stands.
        openRowMenu(0)
        rule.onNodeWithText("Pausar").performClick()
        until { appApi.getProfile().fixedExpenses.first { it.name == "Renta" }.paused }
        // The app holds the pause too (the profile's fixed total leaves Renta out) before the delete sends its list.
        waitForText("$1,000.00")
        openRowMenu(1)
        rule.onNodeWithText("Eliminar").performClick()
        until { appApi.getProfile().fixedExpenses.single().let { it.name == "Renta" && it.paused } }
        until { appApi.getDeletedFixedExpenses().items.single().name == "Laptop" }
        openRowMenu(0)
        rule.onNodeWithText("Reanudar").performClick()
        until { !appApi.getProfile().fixedExpenses.single().paused }

        // Home's alerts link the deleted expense to the revive screen.
        rule.onNodeWithText("Cerrar").performClick()
        rule.onNodeWithText("Inicio").performClick()
        waitForText("Alertas", substring = true)
        rule.onNodeWithText("Alertas", substring = true).performClick()
        waitForText("1 gasto fijo eliminado")
        rule.onNodeWithText("1 gasto fijo eliminado").performClick()
        waitForText("Reactivar")
        rule.onNodeWithText("Reactivar").performClick()
        until { appApi.getProfile().fixedExpenses.any { it.name == "Laptop" } && appApi.getDeletedFixedExpenses().items.isEmpty() }
    }

    /** Fault: a pause not yet reloaded was undone by the next change, which sends the whole list. */
    @Test
    fun aDeleteBeforeThePauseIsReloadedKeepsThePause() {
        onboardOnTheServer()
        launch()
        // The view model's reloads after the first hang, as a slow answer would.
        var holdLoads = false
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
            if (holdLoads && method.name == "getProfile") COROUTINE_SUSPENDED
            else try { method.invoke(appApi, *(args ?: emptyArray())) } catch (e: InvocationTargetException) { throw e.targetException }
        } as ApiService
        val c = component
        val vm = PlannerViewModel(
            c.tokenStoreProvider.get() as TokenStore, api, c.fixedExpenseAlarmSchedulerProvider.get() as FixedExpenseAlarmScheduler,
            c.syncEventBusProvider.get() as SyncEventBus, c.profileCacheProvider.get() as ProfileCache,
            c.networkStatusMonitorProvider.get() as NetworkStatusMonitor, c.subscriptionRepositoryProvider.get() as SubscriptionRepository,
            c.anonymousSessionProvider.get() as AnonymousSession, c.getAccountDao(), c.onboardingRepositoryProvider.get() as OnboardingRepository,
            c.databaseProvider.get() as FinanzasDatabase, c.productRepositoryProvider.get() as ProductDataSource, context,
        )
        val state = vm.uiStateFlow
        until { !state.value.isLoading }
        assertNull(state.value.error)
        vm.addFixedExpense(state.value.fixedExpenses, ProfileFixedExpenseDto(name = "Renta", amount = 400.0, dueDay = 5))
        until { state.value.fixedExpenses.size == 1 }
        vm.addFixedExpense(state.value.fixedExpenses, ProfileFixedExpenseDto(name = "Luz", amount = 300.0, dueDay = 10))
        until { state.value.fixedExpenses.size == 2 }
        holdLoads = true
        vm.toggleFixedExpensePaused(state.value.fixedExpenses, 0)
        until { !state.value.isSaving && appApi.getProfile().fixedExpenses[0].paused }
        vm.deleteFixedExpense(state.value.fixedExpenses, 1)
        until { appApi.getProfile().fixedExpenses.size == 1 }
        assertTrue(runBlocking { appApi.getProfile() }.fixedExpenses.single().paused)
    }

    @Test
    fun incomeSavingsAndBudgetPlanAreSaved() {
        onboardOnTheServer()
        launch()
        // A test's own paid purchase makes the user Plus: budget plans are a Plus feature.
        backend.markPaid("compra-1")
        runBlocking { SubscriptionRepository(context, appApi).verifyGooglePurchase("plus", "compra-1") }
        openProfile()
        // A text that is not an amount is refused with the app's message; the app stays up.
        click("Ingreso mensual")
        rule.onNode(hasSetTextAction()).performTextReplacement("18,750")
        rule.onNodeWithText("Guardar").performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Monto inv\u00e1lido" }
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

        // The account is onboarded: a new pay frequency is confirmed and the server defers it to the next
        // period; the sheet's opening balance (what was left of the last cycle) is saved with it.
        click("Frecuencia de ingreso")
        // Weekly pay shows the weekday menu; a picked day replaces the box's text and closes the menu.
        rule.onAllNodesWithText("Mensual").onLast().performClick()
        rule.onNodeWithText("Semanal").performClick()
        rule.onNodeWithText("Lunes").performClick()
        rule.onNodeWithText("Viernes").performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Viernes").fetchSemanticsNodes().size == 1 &&
                rule.onAllNodesWithText("Martes").fetchSemanticsNodes().isEmpty()
        }
        rule.onAllNodesWithText("Semanal").onLast().performClick()
        rule.onNodeWithText("Quincenal").performClick()
        rule.onNode(hasSetTextAction() and hasText("te qued\u00f3", substring = true)).performTextReplacement("800")
        rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
        rule.onNodeWithText("Confirmar").performClick()
        until { appApi.getProfile().let { it.incomeSchedule.size == 2 && it.lastClosedCicloRemainder == 800.0 } }
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast()?.startsWith("Tu cambio a frecuencia quincenal aplicar\u00e1 el") == true }
    }

    @Test
    fun accountIsRenamedRepasswordedAndDeleted() {
        onboardOnTheServer()
        launch()
        signUp("ana@example.com", "secreto12")
        openProfile()
        waitForText("ana@example.com")
        click("Nombre")
        // The onboarding named the user Ana: the new name is another.
        rule.onNode(hasSetTextAction()).performTextReplacement("Beatriz")
        rule.onNodeWithText("Guardar").performClick()
        until { appApi.getProfile().name == "Beatriz" }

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

        // A wrong password is refused with the server's message; the session stays.
        click("Eliminar cuenta")
        rule.onNodeWithText("Continuar").performClick()
        type("Contrase\u00f1a", "equivocada1")
        rule.onAllNodesWithText("Eliminar cuenta").onLast().performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Contrase\u00f1a incorrecta" }
        until { appApi.getProfile().email == "ana@example.com" }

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
        onboardOnTheServer()
        launch()
        // Log out is offered to signed-in users; a guest resets the account instead.
        signUp("ana@example.com", "secreto12")
        openProfile()
        click("Cerrar sesi\u00f3n")
        rule.onAllNodesWithText("Cerrar sesi\u00f3n").onLast().performClick()
        waitForText("Bienvenido de nuevo")
        assertNull(runBlocking { tokens.getAccessToken() })
    }
}

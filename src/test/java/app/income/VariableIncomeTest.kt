package app.income

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import app.di2.AppComponent
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.dumpOnFail
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** J13: variable incomes sit behind Plus; once paid they are added, listed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class VariableIncomeTest : FromTheStart() {
    private val app get() = (context as FinanzasApp).generatedComponent() as AppComponent
    private fun onServer() = runBlocking { appApi.getVariableIncomes() }

    private fun openIncomeOption() {
        val fab = hasClickAction() and SemanticsMatcher("has no text") { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }
        rule.onAllNodes(fab).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Ingreso variable").performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aPaidUserAddsListsAndDeletesAVariableIncome() {
        dumpOnFail {
            launch()
            waitForText("Inicio")
            openIncomeOption()
            waitForText("Ingresos Variables")
            rule.onNodeWithText("Ahora no").performClick()

            backend.markPaid("tok-income")
            runBlocking { (app.subscriptionRepositoryProvider.get() as SubscriptionRepository).verifyGooglePurchase("saldia_plus_monthly", "tok-income") }
            openIncomeOption()
            rule.onNodeWithText("Monto").performTextInput("1200")
            rule.onNodeWithText("Descripci\u00f3n").performTextInput("Freelance")
            rule.onNodeWithText("Guardar").performClick()
            rule.waitUntil(10_000) { onServer().size == 1 }
            assertEquals("Freelance", onServer().single().description)

            rule.onNodeWithText("Gastos").performClick()
            waitForText("Freelance")
            rule.onNodeWithText("Freelance").performTouchInput { swipeLeft(endX = centerX - 900f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            rule.waitUntil(10_000) { onServer().isEmpty() }
        }
    }
}

/*
 * Places the app's Glance widget through Robolectric's AppWidgetManager shadow and keeps one
 * composition of GlanceWidgetUpdater running, storing each RemoteViews it emits in views.
 * widgetShows applies the latest RemoteViews to a FrameLayout, and texts walks the inflated tree,
 * so checks match the strings a launcher would draw. becomePlus marks a token paid on the backend
 * and verifies it through the app's SubscriptionRepository. That switches the widget from its
 * placeholder to today's figures. The second test drives the pin request from the Perfil screen.
 */
package app.ui.budget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.runComposition
import app.budget.Expense
import app.budget.OnboardingInput
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home-screen widget: placeholder for a free user, today's figures for Plus, pinned from the profile. */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetFromTheStartTest : FromTheStart() {
    /**
     * The receiver declared in the manifest, named as the widget's provider.
     */
    private val provider get() = ComponentName(context, DalvitraWidgetReceiver::class.java)

    /**
     * TextViews give their text, groups are walked depth-first, and any other view or null adds
     * nothing.
     */
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The test's own payment, verified by the app as the paywall does. */
    private fun becomePlus() = runBlocking {
        backend.markPaid("tok-w")
        (component.subscriptionRepositoryProvider.get() as SubscriptionRepository).verifyGooglePurchase("saldia_plus_monthly", "tok-w")
    }

    @Test
    fun freeUserSeesThePlaceholderAndAPlusUsersWidgetFollowsEachSavedExpense() {
        val decision = runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("12000"), payDay = 1, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
            )
            appApi.getDecision()
        }
        // Formatted in the es-MX locale with grouping and two decimals; the dollar sign is escaped
        // so it is not read as a string template.
        val available = "\$" + String.format(Locale("es", "MX"), "%,.2f", decision.availableToday)
        launch()
        // Home shows the decision and keeps it in the app's cache, which the widget reads.
        waitForText(available)
        // The launcher places the app's widget (the manifest's receiver) as widget 1; one composition
        // of it stays open for the whole test, as a Glance session does.
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(1, AppWidgetProviderInfo().apply { provider = this@WidgetFromTheStartTest.provider })
        val id = runBlocking { GlanceAppWidgetManager(context).getGlanceIdBy(1) }
        val views = MutableStateFlow<RemoteViews?>(null)
        // The job is collected on Dispatchers.Default and cancelled in the finally block, so the
        // composition ends even when a check fails.
        val session = CoroutineScope(Dispatchers.Default).launch {
            GlanceWidgetUpdater().runComposition(context, id).collect { views.value = it }
        }
        fun widgetShows(vararg shown: String) = rule.waitUntil(10_000) {
            texts(views.value?.apply(context, FrameLayout(context))).containsAll(shown.toList())
        }
        try {
            // For a free user, the value line shows a dash and the spent figure shows $0.
            widgetShows("DALVITRA", "Disponible hoy", "—", "GASTADO HOY", "\$0", "PR\u00d3X. PAGO")
            // The real available amount must not appear in the placeholder.
            assertFalse(available in texts(views.value?.apply(context, FrameLayout(context))))

            becomePlus()
            // Once the user is Plus, the available amount and the period's payment dates appear.
            widgetShows(available, GlanceWidgetUpdater.formatPaymentDates(decision.currentPeriodStart, decision.currentPeriodEnd))
            val expenses = component.expenseSyncRepositoryProvider.get() as ExpenseSyncRepository
            // Each cash expense saved for today adds to the spent figure: 200 + 50 = $250.
            for (amount in listOf("200", "50")) runBlocking {
                expenses.saveExpense(Expense(0, null, BigDecimal(amount), "Comida", null, LocalDate.now(), false,
                    "CASH", null, null, null, null, null, null, "MANUAL", null))
            }
            widgetShows("GASTADO HOY", "\$250")
        } finally {
            session.cancel()
        }
    }

    @Test
    fun profilesWidgetRowAsksTheLauncherToPinTheWidgetOnce() {
        onboardOnTheServer()
        launch()
        waitForText("Inicio")
        becomePlus()
        val manager = AppWidgetManager.getInstance(context)
        // The shadow reports pin support, so the row's pin request is accepted and a widget id
        // appears for the provider.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        rule.onNodeWithText("Perfil").performClick()
        waitForText("Widget")

        rule.onNodeWithText("Widget").performScrollTo().performClick()
        rule.waitUntil(10_000) { manager.getAppWidgetIds(provider).isNotEmpty() }
        // With the widget on the home screen, the row says so instead of asking again.
        rule.onNodeWithText("Widget").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == "El widget ya est\u00e1 en tu pantalla de inicio" }
        // The second tap added no second widget.
        assertEquals(1, manager.getAppWidgetIds(provider).size)
    }
}

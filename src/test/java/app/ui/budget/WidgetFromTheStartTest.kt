package app.ui.budget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.ui.widget.DalvitraWidgetReceiver
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: a Plus user's home-screen widget shows today's spending entered in the app. */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetFromTheStartTest : FromTheStart() {
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun plusUsersWidgetShowsTodaysSpendingEnteredInTheApp() {
        launch()
        waitForText("Inicio")
        backend.markPaid("tok-w")
        runBlocking {
            (component.subscriptionRepositoryProvider.get() as SubscriptionRepository).verifyGooglePurchase("saldia_plus_monthly", "tok-w")
            val expenses = component.expenseSyncRepositoryProvider.get() as ExpenseSyncRepository
            for (amount in listOf("200", "50")) {
                expenses.saveExpense(Expense(0, null, BigDecimal(amount), "Comida", null, LocalDate.now(), false,
                    "CASH", null, null, null, null, null, null, "MANUAL", null))
            }
        }

        // The launcher places the app's widget (the manifest's receiver) as widget 1.
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, DalvitraWidgetReceiver::class.java) }
        shadowOf(AppWidgetManager.getInstance(context)).addBoundWidget(1, info)
        val shown = runBlocking {
            val views = GlanceWidgetUpdater().compose(context, GlanceAppWidgetManager(context).getGlanceIdBy(1))
            texts(views.apply(context, FrameLayout(context)))
        }
        assertTrue(shown.toString(), "$250" in shown)
    }
}

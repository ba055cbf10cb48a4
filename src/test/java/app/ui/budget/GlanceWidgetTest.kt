package app.ui.budget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.subscription.subscriptionStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.DecisionCacheEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.NextPaymentDto
import com.google.gson.Gson
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J22: the widget shows today's available amount and spending from Room, for premium users only. */
@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class GlanceWidgetTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private suspend fun widgetTexts(): List<String> {
        val root = GlanceWidgetUpdater().compose(context).apply(context, FrameLayout(context))
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(root)
    }

    private suspend fun setPremium(premium: Boolean) =
        context.subscriptionStore.edit { it[androidx.datastore.preferences.core.booleanPreferencesKey("is_premium")] = premium }

    @Test
    fun premiumWidgetShowsAvailableAndTodaysSpendingAndFreeOneStaysEmpty() = runBlocking {
        val backend = FakeBackend()
        val api = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        val db = FinanzasDatabase.getDatabase(context)
        val payments = Gson().toJson(listOf(NextPaymentDto("Renta", "2026-12-20", 3500.0)))
        db.decisionCacheDao().saveDecision(DecisionCacheEntity(1, 1234.5, "WARNING", "HIGH", "", payments,
            "2026-12-01T00:00:00Z", 10, 0L, 20000.0, 8000.0, 3000.0, 55, 10, 35, 2000.0, 7000.0, null, 0.0, true,
            null, null, "Ana", null, null, "2026-12-01", "2026-12-15", 0.0, null, 0.0, 0.0, 0.0, 0, null, null,
            null, 8000.0, 3000.0, "BALANCED", 0, 0.0, null, 0L, false, 0.0, 0.0, 0))
        val expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), api, SyncEventBus(), context)
        val today = LocalDate.now()
        for ((amount, date) in listOf("200" to today, "50" to today, "999" to today.minusDays(1))) {
            expenses.saveExpense(Expense(0, null, BigDecimal(amount), "Comida", null, date, false,
                "CASH", null, null, null, null, null, null, "MANUAL", null))
        }
        backend.stop()

        setPremium(false)
        val free = widgetTexts()
        assertFalse(free.contains("$1,234.50"))
        assertTrue(free.containsAll(listOf("—", "$0")))

        setPremium(true)
        val shown = widgetTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf("$1,234.50", "$250", "$3,500")))
    }
}

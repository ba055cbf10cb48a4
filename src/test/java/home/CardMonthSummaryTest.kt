package home

import alerts.AlertSource
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alerts.AccountAlertsCollector
import app.auth.AuthInterceptor
import app.budget.AlertType
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import app.library.ContentLayoutHolder
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import services.ExpenseService
import update.UpdateStore

/** J8: the alerts route's view model lists what the collector finds; a dismissed alert stays hidden until the next refresh. */
@RunWith(RobolectricTestRunner::class)
class CardMonthSummaryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()

    @After
    fun tearDown() = backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun alertsAreListedDismissedAndBackOnRefresh() {
        val tokens = TokenStore(context)
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        val api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        runBlocking {
            tokens.clearAll()
            AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
            OnboardingRepository(api).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Luis")
            )
        }
        val session = CardClosingSession()
        val updates = AppUpdateRepository(api, UpdateStore(context), context)
        val vm = CardMonthSummary(AccountAlertsCollector(api, updates, session), ContentLayoutHolder(api),
            AlertSource(api, 0), ExpenseService(session), updates)
        idleUntil { !vm.uiState.value.isLoading }
        val alert = vm.uiState.value.alerts.single()
        assertEquals(AlertType.FIRST_PERIOD_ADJUSTMENT, alert.type)

        vm.dismiss(alert)
        assertEquals(emptyList<Any>(), vm.uiState.value.alerts)
        vm.refresh()
        idleUntil { vm.uiState.value.alerts.isNotEmpty() }
        assertEquals(listOf(alert), vm.uiState.value.alerts)
    }
}

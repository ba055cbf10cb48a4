package app.alerts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.AlertType
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.UpdateOpeningBalanceDto
import dp.c
import dp.invoke
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import update.UpdateStore

/** J8: the home alerts as AccountAlertsCollector builds them from the backend stand-in's state. */
@RunWith(RobolectricTestRunner::class)
class AccountAlertsCollectorTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private lateinit var api: ApiService
    private lateinit var collector: AccountAlertsCollector

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        collector = AccountAlertsCollector(api, AppUpdateRepository(api, UpdateStore(context), context), CardClosingSession())
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun firstPeriodAlertShowsUntilTheRemainderIsGiven() = runBlocking {
        OnboardingRepository(api).submitOnboarding(
            OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Luis")
        )
        assertEquals(listOf(AlertType.FIRST_PERIOD_ADJUSTMENT), collector.collectAlerts().map { it.type })

        api.updateOpeningBalance(UpdateOpeningBalanceDto(amount = 1500.0))
        assertEquals(emptyList<AlertType>(), collector.collectAlerts().map { it.type })
    }
}

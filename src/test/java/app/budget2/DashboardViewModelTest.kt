package app.budget2

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.alerts.AccountAlertsCollector
import app.auth.AuthInterceptor
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.creditcard.CreditCardSummaryCache
import app.decision.DecisionRepository
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import app.network.NetworkStatusMonitor
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import dp.c
import dp.invoke
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import update.UpdateStore

/** J7: the dashboard reloads the decision when expenses change, and asks for onboarding without one. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).allowMainThreadQueries().build()
    private val events = SyncEventBus()
    private lateinit var api: ApiService
    private lateinit var tokens: TokenStore

    @Before
    fun setUp(): Unit = runBlocking {
        tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    private fun viewModel(): DashboardViewModel {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        return DashboardViewModel(
            context, DecisionRepository(api, db.accountDao()),
            AccountAlertsCollector(api, AppUpdateRepository(api, UpdateStore(context), context), CardClosingSession()),
            tokens, events, ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), api, events, context),
            cm, api, CreditCardSummaryCache(context), NetworkStatusMonitor(cm), RepositoryBuffer()
        )
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun DashboardViewModel.decision() = (profileState.value as? Success)?.result

    @Test
    fun decisionIsReloadedWhenExpensesChange() = runBlocking {
        OnboardingRepository(api).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = 1, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        val vm = viewModel()
        idleUntil { vm.decision() != null }
        val first = vm.decision()!!

        api.createExpense("k1", ExpenseRequestDto(150.0, "FOOD", "Comida", Instant.now().toString(), "CASH", null, null))
        events.notifyChanged()
        idleUntil { vm.decision()?.availableToday != first.availableToday }
        assertEquals(BigDecimal.valueOf(api.getDecision().availableToday), vm.decision()!!.availableToday)
    }

    @Test
    fun withoutOnboardingTheHomeAsksForIt() {
        val vm = viewModel()
        idleUntil { vm.profileState.value !is IdleState }
        assertEquals(SuccessState.INSTANCE, vm.profileState.value)
    }
}

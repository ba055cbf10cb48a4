package app.actions

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.OnboardingInput
import app.creditcard.FirstPeriodPromptRepository
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J6 rule: when days of the period have already gone, they are reviewed before saving. */
@RunWith(RobolectricTestRunner::class)
class FirstPeriodAdjustmentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val prompt = FirstPeriodPromptRepository(context)
    private lateinit var api: ApiService

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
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

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /** Onboards with the given pay day and loads the view model as ServiceFactory case 6 builds it. */
    private fun loadedViewModel(payDay: Int): FirstPeriodAdjustmentViewModel = runBlocking {
        OnboardingRepository(api).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = payDay, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        val bus = SyncEventBus()
        val expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), api, bus, context)
        FirstPeriodAdjustmentViewModel(api, expenses, bus, prompt).apply {
            load()
            idleUntil { !uiState.value.isLoading }
        }
    }

    @Test
    fun daysAlreadyGoneAreReviewedBeforeSaving() = runBlocking {
        val today = LocalDate.now()
        val viewModel = loadedViewModel(payDay = today.minusDays(1).dayOfMonth)
        assertTrue(viewModel.uiState.value.hasElapsedDays)

        viewModel.onContinue()

        assertEquals(AdjustmentStep.RETROACTIVE_EXPENSES, viewModel.uiState.value.step)
        assertFalse(viewModel.uiState.value.finished)
        assertNull(api.getProfile().lastClosedCicloRemainder)
    }
}

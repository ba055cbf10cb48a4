package app.checkout3

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.decision.ProductRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.reminder.RemoteSource
import appupdate.PrefsRequest
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J5 rules: confirming without a valid income, or while the backend is down, leaves onboarding undone. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val done = OnboardingRepository(context)
    private lateinit var api: ApiService
    private lateinit var viewModel: DiscountViewModel

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        done.clear()
        // As ServiceFactory case 12 builds it.
        viewModel = DiscountViewModel(PrefsRequest(app.decision.OnboardingRepository(api), done), ProductRepository(db.productDao(), api), RemoteSource(api))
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

    @Test
    fun anEmptyIncomeIsRefusedAndNothingIsSubmitted() = runBlocking {
        viewModel.calculateTotal()

        assertEquals("Ingresa un ingreso válido", viewModel.uiState.value.error)
        assertFalse(api.getProfile().onboardingCompleted)
        assertFalse(done.onboardingFlow.first())
    }

    @Test
    fun aFailedSubmitShowsItsErrorAndLeavesOnboardingUndone() = runBlocking {
        viewModel.uiState.update { it.copy(monthlyIncome = "12000") }
        backend.stop()
        viewModel.calculateTotal()
        idleUntil { viewModel.uiState.value.error != null }

        assertTrue(viewModel.uiState.value.error!!.startsWith("Error al configurar presupuesto"))
        assertFalse(viewModel.uiState.value.isLoading)
        assertFalse(done.onboardingFlow.first())
    }
}

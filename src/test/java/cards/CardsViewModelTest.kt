package cards

import alerts.AlertSource
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.decision.OnboardingRepository
import app.entries.summary.ControllerHolder
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import dp.c
import dp.invoke
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import services.ExpenseService

/** J12: the card tab shows the cycle of the card set up in the profile; the card stays a premium feature. */
@RunWith(RobolectricTestRunner::class)
class CardsViewModelTest {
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
    fun cardCycleFollowsTheProfileAndCardExpenses() {
        val tokens = TokenStore(context)
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        val api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        runBlocking {
            tokens.clearAll()
            AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
            OnboardingRepository(api).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Eva")
            )
            api.updateCreditCard(UpdateCreditCardDto(true, 15, 5))
            api.createExpense("c1", ExpenseRequestDto(320.0, "FOOD", "Súper", Instant.now().toString(), "CARD", null, null))
        }
        val vm = CardsViewModel(AlertSource(api, 0), AlertSource(api, 1), ExpenseService(api), ExpenseService(CardClosingSession()), ControllerHolder())
        idleUntil { vm.summary.value != null && vm.subscription.value != null }

        val summary = vm.summary.value!!
        assertEquals(15, summary.cutDay)
        assertEquals(5, summary.paymentDay)
        assertEquals(320.0, summary.accumulatedThisCycle + summary.previousCycleTotal, 0.001)
        assertFalse(vm.subscription.value!!.isPremium)
    }
}

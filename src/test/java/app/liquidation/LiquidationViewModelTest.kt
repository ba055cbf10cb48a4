package app.liquidation

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.OnboardingInput
import app.decision.OnboardingRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import dp.c
import dp.invoke
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J12: the card movements screen gives a free account no card data (the card is premium). */
@RunWith(RobolectricTestRunner::class)
class LiquidationViewModelTest {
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

    private fun signedUpApi(premium: Boolean): ApiService {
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
            if (premium) {
                backend.markPaid("tok-1")
                api.verifyGooglePurchase(GooglePurchaseRequestDto("premium_monthly", "tok-1"))
            }
        }
        return api
    }

    @Test
    fun freeAccountGetsNoCardData() {
        val api = signedUpApi(premium = false)
        runBlocking { api.updateCreditCard(UpdateCreditCardDto(true, 15, 5)) }
        val vm = LiquidationViewModel(api)
        idleUntil { !vm.state.value.isLoading }
        assertFalse(vm.state.value.isPremium)
        assertNull(vm.state.value.summary)
    }
}

/*
 * Signs up a free account through OnboardingRepository, turns its card on through appApi, and
 * builds LiquidationViewModel on it. Once loading ends, the state must say not premium and carry
 * no summary. signedUpApi can add a paid purchase, but this test asks for none.
 */
package app.liquidation

import android.os.Looper
import app.budget.OnboardingInput
import app.decision.OnboardingRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.GooglePurchaseRequestDto
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The card movements screen gives a free account no card data (the card is premium). */
@RunWith(RobolectricTestRunner::class)
class LiquidationViewModelTest : FromTheStart() {
    /**
     * Runs up to 1200 passes of main-looper idling and 25 ms sleeps, about thirty seconds. On
     * timeout it returns without failing, leaving the assertions to judge the state.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun signedUpApi(premium: Boolean): ApiService {
        runBlocking {
            OnboardingRepository(appApi).submitOnboarding(
                OnboardingInput(BigDecimal("9000"), fixedExpenses = emptyList(), monthlySavings = BigDecimal.ZERO, name = "Eva")
            )
            if (premium) {
                backend.markPaid("tok-1")
                appApi.verifyGooglePurchase(GooglePurchaseRequestDto("premium_monthly", "tok-1"))
            }
        }
        return appApi
    }

    @Test
    fun freeAccountGetsNoCardData() {
        val api = signedUpApi(premium = false)
        // The card is enabled with values first, so the empty summary comes from the free account
        // rather than from a missing card.
        runBlocking { api.updateCreditCard(UpdateCreditCardDto(true, 15, 5)) }
        val vm = LiquidationViewModel(api)
        idleUntil { !vm.state.value.isLoading }
        assertFalse(vm.state.value.isPremium)
        assertNull(vm.state.value.summary)
    }
}

/*
 * Checks that PaymentState's premium gate, options, follows the subscription status
 * SubscriptionRepository caches from the backend. The status arrives first through direct
 * verification and then through BillingManager's purchase handling. The repository uses the app
 * API and backend supplied by FromTheStart, and the cached status is cleared before every test.
 * waitFor idles the main looper and polls for up to 5 s, since the gate updates asynchronously.
 */
package app.subscription

import android.os.Looper
import androidx.activity.ComponentActivity
import app.connection.BillingManager
import app.connection.StripePaymentManager
import app.subscription2.PaymentState
import com.android.billingclient.api.Purchase
import com.dalvitra.finanzas.FromTheStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : FromTheStart() {

    private val repository by lazy { SubscriptionRepository(context, appApi) }

    @Before
    fun clearCachedStatus() = runBlocking { repository.clear() }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun premiumGateFollowsTheStatusTheBackendGives() {
        val payment = PaymentState(repository, StripePaymentManager(context, repository))
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is cached after clear(), so the gate starts closed.
        assertFalse(payment.options.value)

        // The test's own payment, verified by the backend and cached.
        backend.markPaid("tok-1")
        runBlocking { repository.verifyGooglePurchase("saldia_plus_monthly", "tok-1") }
        waitFor { payment.options.value }

        // Logout forgets it; a refresh reads it back from the backend.
        runBlocking { repository.clear() }
        waitFor { !payment.options.value }
        payment.refresh()
        waitFor { payment.options.value }
        // The refreshed status is ACTIVE, as the backend reports it.
        assertEquals("ACTIVE", runBlocking { repository.statusFlow.first() })
    }

    @Test
    fun playBillingIsUnavailableUntilAPurchaseIsVerified() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val billing = BillingManager(context, repository)
        val payment = PaymentState(repository, billing)

        payment.checkout.attach(activity)
        waitFor { payment.pendingMessage.value != null }
        // Attaching the checkout to an activity cannot reach Google Play here, and the pending
        // message says so.
        assertEquals("No se pudo conectar con Google Play. Intenta de nuevo.", payment.pendingMessage.value)

        // A purchase Play delivers but that was never paid stays unpaid after verification.
        val unpaid = Purchase("""{"productId":"saldia_plus_monthly","purchaseToken":"tok-0","purchaseState":1}""", "")
        billing.handlePurchases(q8.e_2(0, ""), listOf(unpaid))
        waitFor { payment.pendingMessage.value == "El pago no se completó." }
        assertFalse(payment.options.value)

        // The test's own paid purchase opens the gate.
        backend.markPaid("tok-2")
        val paid = Purchase("""{"productId":"saldia_plus_monthly","purchaseToken":"tok-2","purchaseState":1}""", "")
        billing.handlePurchases(q8.e_2(0, ""), listOf(paid))
        waitFor { payment.pendingMessage.value == "¡Bienvenido a Saldia Plus!" && payment.options.value }
        // The verified purchase is recorded with GOOGLE_PLAY as its source.
        assertEquals("GOOGLE_PLAY", runBlocking { repository.sourceFlow.first() })
    }
}

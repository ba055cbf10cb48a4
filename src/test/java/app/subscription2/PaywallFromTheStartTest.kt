/*
 * Runs the whole app from onboarding and opens Mis productos as a free user to check the paywall.
 * A purchase attempt ends in the cancelled message and leaves the subscribe button in place.
 * Verifying a paid token through the app's own SubscriptionRepository then turns the screen to the
 * subscribed state.
 */
package app.subscription2

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.subscription.SubscriptionRepository
import com.dalvitra.finanzas.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A free user is sent to the paywall; a canceled purchase changes nothing; a paid one opens the gate. */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the paywall's button to sit above the bottom bar.
@Config(qualifiers = "w360dp-h1000dp")
class PaywallFromTheStartTest : FromTheStart() {
    @Test
    fun myProductsLeadsAFreeUserToThePaywallUntilAPurchaseIsVerified() {
        onboardOnTheServer()
        launch()
        waitForText("Mis productos")
        rule.onNodeWithText("Mis productos").performClick()
        waitForText("Suscribirme")
        // The account prompt over the main host is put off first.
        waitForText("Crea tu cuenta")
        rule.onAllNodesWithText("Ahora no").onLast().performClick()

        rule.onNodeWithText("Suscribirme").performClick()
        waitForText("Compra cancelada.")
        rule.onNodeWithText("Suscribirme").assertExists()

        // The test's own payment, which the backend verifies.
        backend.markPaid("tok-1")
        // The repository comes from the app's component, so the verified status reaches the screen
        // that observes it.
        val repository = component.subscriptionRepositoryProvider.get() as SubscriptionRepository
        runBlocking { repository.verifyGooglePurchase("saldia_plus_monthly", "tok-1") }
        waitForText("Ya tienes Saldia Plus")
    }
}

/*
 * Checks DiscountViewModel's onboarding submit through calculateTotal, built as the app wires it.
 * The view model gets a PrefsRequest over the server onboarding repository and the local
 * onboarding flag held in done. The flag is cleared before each test, so a true value can only
 * come from the submit under test. An empty income must fail with a message before any request is
 * made. A submit against a stopped backend must surface its error, drop the loading state, and
 * leave both the server profile and the local flag undone.
 */
package app.checkout3

import android.os.Looper
import androidx.room.Room
import app.decision.ProductRepository
import app.polling.repository.OnboardingRepository
import app.reminder.RemoteSource
import appupdate.PrefsRequest
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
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

/** Rules: confirming without a valid income, or while the backend is down, leaves onboarding undone. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    /**
     * This OnboardingRepository takes a context and exposes onboardingFlow, the local flag. The
     * one built in setUp takes appApi and talks to the server.
     */
    private val done = OnboardingRepository(context)
    private lateinit var viewModel: DiscountViewModel

    @Before
    fun setUp(): Unit = runBlocking {
        // Tests share the context's storage, so a flag left by an earlier run is cleared first.
        done.clear()
        // As ServiceFactory case 12 builds it.
        viewModel = DiscountViewModel(PrefsRequest(app.decision.OnboardingRepository(appApi), done), ProductRepository(db.productDao(), appApi), RemoteSource(appApi))
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Polls the main looper at most 1200 times, about 30 seconds, and gives up silently; the
     * assertions that follow catch a timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun anEmptyIncomeIsRefusedAndNothingIsSubmitted() = runBlocking {
        // No income was set, so the default empty value must be refused before any request.
        viewModel.calculateTotal()

        assertEquals("Ingresa un ingreso válido", viewModel.uiState.value.error)
        assertFalse(appApi.getProfile().onboardingCompleted)
        assertFalse(done.onboardingFlow.first())
    }

    @Test
    fun aFailedSubmitShowsItsErrorAndLeavesOnboardingUndone() = runBlocking {
        // Only the income is filled in, so the submit reaches the network before failing.
        viewModel.uiState.update { it.copy(monthlyIncome = "12000") }
        backend.stop()
        viewModel.calculateTotal()
        idleUntil { viewModel.uiState.value.error != null }

        assertTrue(viewModel.uiState.value.error!!.startsWith("Error al configurar presupuesto"))
        // Loading must be turned off again after a failure, not only after success.
        assertFalse(viewModel.uiState.value.isLoading)
        assertFalse(done.onboardingFlow.first())
    }
}

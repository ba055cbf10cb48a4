package app.actions

import android.os.Looper
import androidx.room.Room
import app.budget.OnboardingInput
import app.creditcard.FirstPeriodPromptRepository
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6 rule: when days of the period have already gone, they are reviewed before saving. */
@RunWith(RobolectricTestRunner::class)
class FirstPeriodAdjustmentTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val prompt = FirstPeriodPromptRepository(context)

    @After
    fun tearDown() {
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
        OnboardingRepository(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = payDay, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        val bus = SyncEventBus()
        val expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), appApi, bus, context)
        FirstPeriodAdjustmentViewModel(appApi, expenses, bus, prompt).apply {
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

        assertEquals(FirstPeriodStep.DATE_PICKER, viewModel.uiState.value.step)
        assertFalse(viewModel.uiState.value.finished)
        assertNull(appApi.getProfile().lastClosedCicloRemainder)
    }
}

/*
 * Checks which expenses the first-period adjustment lists for days already gone. It uses an
 * in-memory Room database and the test base's API. The test onboards with a pay period that began
 * two days ago, turns on a card whose cut-off day was ten days ago, saves four expenses, loads the
 * view model and compares the listed descriptions.
 */
package app.actions

import android.os.Looper
import androidx.room.Room
import app.budget.Expense
import app.budget.OnboardingInput
import app.creditcard.FirstPeriodPromptRepository
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.dto.UpdateCreditCardDto
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rule: the expenses reviewed for the days already gone run from the period's start to
 * yesterday; card expenses from the card's cut-off period when it began earlier.
 */
@RunWith(RobolectricTestRunner::class)
class FirstPeriodAdjustmentTest : FromTheStart() {
    /**
     * A new in-memory database per test instance, so no rows carry over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Runs queued main-looper work up to 1200 times with 25 ms pauses, about 30 seconds. It
     * returns quietly on timeout, which leaves the assertion after it to report the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * Every expense is 50 in one category; only the description, payment method and date differ.
     */
    private fun expense(description: String, method: String, date: LocalDate) = Expense(
        0, null, BigDecimal("50"), "Alimento", description, date, true, method,
        null, null, description, null, null, null, "MANUAL", null
    )

    @Test
    fun cardExpensesCountFromTheCardsCutOffPeriod() = runBlocking {
        // Read once, so every date in the test is relative to the same day.
        val today = LocalDate.now()
        // The pay period began two days ago; the card's cut-off period nine days ago.
        OnboardingRepository(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = today.minusDays(2).dayOfMonth, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        // Cut-off day ten days back puts the card's cut-off period start before the pay period's.
        appApi.updateCreditCard(UpdateCreditCardDto(true, today.minusDays(10).dayOfMonth, null))
        val bus = SyncEventBus()
        val expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), appApi, bus, context)
        // Card, five days back: before the pay period but inside the card's cut-off period, so it
        // is listed.
        expenses.saveExpense(expense("Gasolina", "CARD", today.minusDays(5)))
        // Cash, five days back: before the pay period, and cash does not get the card's earlier
        // start, so it is left out.
        expenses.saveExpense(expense("Mercado", "CASH", today.minusDays(5)))
        // Cash, yesterday: inside the pay period and before today, so it is listed.
        expenses.saveExpense(expense("Pan", "CASH", today.minusDays(1)))
        // Card, today: the range ends yesterday, so it is left out.
        expenses.saveExpense(expense("Cine", "CARD", today))

        val viewModel = FirstPeriodAdjustmentViewModel(appApi, expenses, bus, FirstPeriodPromptRepository(context))
        viewModel.load()
        // Waits until the asynchronous load has filled the list.
        idleUntil { viewModel.uiState.value.retroactiveExpenses.isNotEmpty() }

        // List equality checks order too, so the older card expense must come before yesterday's.
        assertEquals(listOf("Gasolina", "Pan"), viewModel.uiState.value.retroactiveExpenses.map { it.description })
    }
}

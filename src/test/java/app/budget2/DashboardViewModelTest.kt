/*
 * Builds a DashboardViewModel by hand against an in-memory Room database and the test backend,
 * then drives the main looper until its profile state settles. One test onboards on the server,
 * waits for a decision, then creates an expense and signals the shared SyncEventBus. The view
 * model must reload and show the server's new availableToday. The other test never onboards and
 * expects the state to become SuccessState.INSTANCE. The same events instance goes to both the
 * view model and ExpenseSyncRepository, so notifyChanged reaches the view model.
 */
package app.budget2

import android.net.ConnectivityManager
import android.os.Looper
import androidx.room.Room
import app.alerts.AccountAlertsCollector
import app.budget.OnboardingInput
import app.creditcard.CardClosingSession
import app.creditcard.CreditCardSummaryCache
import app.decision.DecisionRepository
import app.decision.ExpenseSyncRepository
import app.decision.OnboardingRepository
import app.hilt.AppUpdateRepository
import app.network.NetworkStatusMonitor
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import update.UpdateStore

/** The dashboard reloads the decision when expenses change, and asks for onboarding without one. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest : FromTheStart() {
    /**
     * Room rejects queries on the main thread unless allowed, and idleUntil runs the main looper
     * where the view model's work may query.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).allowMainThreadQueries().build()
    private val events = SyncEventBus()

    @After
    fun tearDown() = db.close()

    private fun viewModel(): DashboardViewModel {
        // The same ConnectivityManager feeds both the view model and NetworkStatusMonitor, so both
        // see one network state.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        return DashboardViewModel(
            context, DecisionRepository(appApi, db.accountDao()),
            AccountAlertsCollector(appApi, AppUpdateRepository(appApi, UpdateStore(context), context), CardClosingSession()),
            TokenStore(context), events, ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), appApi, events, context),
            cm, appApi, CreditCardSummaryCache(context), NetworkStatusMonitor(cm), RepositoryBuffer()
        )
    }

    /**
     * Polls at most 1200 times with 25 ms sleeps, about 30 seconds. It returns silently on
     * timeout, so the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Null unless the state is Success, so polling on it waits out idle and loading states.
     */
    private fun DashboardViewModel.decision() = (profileState.value as? Success)?.result

    @Test
    fun decisionIsReloadedWhenExpensesChange() = runBlocking {
        // Income 12000 and savings 1000 with no fixed expenses give the server a decision to
        // return.
        OnboardingRepository(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = 1, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        val vm = viewModel()
        idleUntil { vm.decision() != null }
        // Kept to detect the reload: the next wait ends only once availableToday differs from this
        // value.
        val first = vm.decision()!!

        // The 150 cash expense goes straight to the server, so only the bus signal below can make
        // the view model notice it.
        appApi.createExpense("k1", ExpenseRequestDto(150.0, "FOOD", "Comida", Instant.now().toString(), "CASH", null, null))
        events.notifyChanged()
        idleUntil { vm.decision()?.availableToday != first.availableToday }
        // The server gives availableToday as a double, and BigDecimal.valueOf turns it into a
        // decimal for comparison with the view model's BigDecimal.
        assertEquals(BigDecimal.valueOf(appApi.getDecision().availableToday), vm.decision()!!.availableToday)
    }

    @Test
    fun withoutOnboardingTheHomeAsksForIt() {
        val vm = viewModel()
        // Waits only until the state leaves IdleState, so the assertion sees whatever the first
        // load produced.
        idleUntil { vm.profileState.value !is IdleState }
        assertEquals(SuccessState.INSTANCE, vm.profileState.value)
    }
}

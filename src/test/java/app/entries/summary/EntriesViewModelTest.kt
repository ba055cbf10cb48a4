package app.entries.summary

import android.os.Looper
import androidx.room.Room
import app.budget.ExpenseEntry
import app.budget.Income
import app.decision.ExpenseSyncRepository
import app.decision.VariableIncomeRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import income.IncomeViewModel
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13: variable incomes are added and deleted on the server. */
@RunWith(RobolectricTestRunner::class)
class EntriesViewModelTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val bus = SyncEventBus()
    private val ui = CoroutineScope(Dispatchers.Main)
    private lateinit var expenses: ExpenseSyncRepository
    private lateinit var incomes: VariableIncomeRepository

    @Before
    fun setUp() {
        expenses = ExpenseSyncRepository(db.expenseDao(), db.productDao(), db.storeDao(), appApi, bus, context)
        incomes = VariableIncomeRepository(db.variableIncomeDao(), appApi, bus)
    }

    @After
    fun tearDown() {
        ui.cancel()
        db.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun variableIncomeIsAddedAndDeletedOnTheServer() = runBlocking {
        val viewModel = IncomeViewModel(incomes)
        ui.launch { viewModel.incomes.collect { } }
        viewModel.addIncome(BigDecimal("1200"), " Freelance ")
        idleUntil { viewModel.incomes.value.isNotEmpty() && runBlocking { db.variableIncomeDao().getPendingVariableIncomeCreates() }.isEmpty() }
        assertEquals("Freelance", appApi.getVariableIncomes().single().description)

        viewModel.deleteIncome(viewModel.incomes.value.single().id)
        idleUntil { runBlocking { incomes.getAllIncome().first() }.isEmpty() }
        assertEquals(emptyList<Any>(), appApi.getVariableIncomes())
        assertTrue(incomes.getAllIncome().first().isEmpty())
    }
}

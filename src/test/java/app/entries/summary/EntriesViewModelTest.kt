package app.entries.summary

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.ExpenseEntry
import app.budget.Income
import app.decision.ExpenseSyncRepository
import app.decision.VariableIncomeRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J13: variable incomes are added and deleted on the server. */
@RunWith(RobolectricTestRunner::class)
class EntriesViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private val bus = SyncEventBus()
    private val ui = CoroutineScope(Dispatchers.Main)
    private lateinit var api: ApiService
    private lateinit var expenses: ExpenseSyncRepository
    private lateinit var incomes: VariableIncomeRepository

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        expenses = ExpenseSyncRepository(db.expenseDao(), db.productDao(), db.storeDao(), api, bus, context)
        incomes = VariableIncomeRepository(db.variableIncomeDao(), api, bus)
    }

    @After
    fun tearDown() {
        ui.cancel()
        backend.stop()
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
        assertEquals("Freelance", api.getVariableIncomes().single().description)

        viewModel.deleteIncome(viewModel.incomes.value.single().id)
        idleUntil { runBlocking { incomes.getAllIncome().first() }.isEmpty() }
        assertEquals(emptyList<Any>(), api.getVariableIncomes())
        assertTrue(incomes.getAllIncome().first().isEmpty())
    }
}

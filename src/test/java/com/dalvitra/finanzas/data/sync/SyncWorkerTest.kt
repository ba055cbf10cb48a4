package com.dalvitra.finanzas.data.sync

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SynchronousExecutor
import app.auth.AuthInterceptor
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.decision.ProductRepository
import app.decision.StoreRepository
import app.decision.VariableIncomeRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import dp.c
import dp.invoke
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J21: the sync work pushes an expense saved offline and pulls the server's expenses into Room. */
@RunWith(RobolectricTestRunner::class)
// A plain application: FinanzasApp sets up WorkManager with its own factory at start, and this
// test gives the worker its repositories on the backend stand-in itself.
@Config(application = Application::class)
class SyncWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var baseUrl: String
    private lateinit var api: ApiService
    private lateinit var expenses: ExpenseSyncRepository

    @Before
    fun setUp(): Unit = runBlocking {
        baseUrl = backend.start()
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), api, SyncEventBus(), context)
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    private fun expense(amount: String) = Expense(0, null, BigDecimal(amount), "Comida", "Tacos", LocalDate.now(), false,
        "CASH", null, null, null, null, null, null, "MANUAL", null)

    @Test
    fun expenseSavedOfflineIsPushedAndServerExpensesArePulled() = runBlocking {
        api.createExpense("k-1", ExpenseRequestDto(amount = 80.0, category = "Transporte", description = null,
            occurredAt = "2026-03-02T18:00:00Z", paymentMethod = "CASH", productId = null, storeId = null))

        backend.stop()
        val today = LocalDate.now()
        val saved = expenses.saveExpense(expense("125.5"))
        assertTrue(saved.pendingSync)
        backend.start(java.net.URI(baseUrl).port)

        WorkManager.initialize(context, Configuration.Builder().setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    SyncWorker(appContext, workerParameters, expenses,
                        VariableIncomeRepository(db.variableIncomeDao(), api, SyncEventBus()),
                        ProductRepository(db.productDao(), api), StoreRepository(db.storeDao(), api), api,
                        db.savingsRecordDao(), db.incomeRecordDao())
            }).build())
        val request = OneTimeWorkRequestBuilder<SyncWorker>().build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        var info = workManager.getWorkInfoById(request.id).get()
        repeat(250) {
            if (info?.state?.isFinished != true) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                info = workManager.getWorkInfoById(request.id).get()
            }
        }
        val server = api.getExpenses().items

        assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
        assertEquals(setOf(80.0, 125.5), server.map { it.amount }.toSet())
        val local = db.categoryDao().getAll()
        assertEquals(server.map { it.id }.toSet(), local.map { it.remoteId }.toSet())
        assertTrue(local.none { it.pendingSync })
        assertEquals(today.toString(), local.single { it.amount == 125.5 }.date)
    }

    @Test
    fun expenseDeletedOfflineIsDeletedOnTheServerByTheNextPush() = runBlocking {
        val saved = expenses.saveExpense(expense("60"))
        assertEquals(1, api.getExpenses().items.size)

        backend.stop()
        expenses.deleteExpense(saved.id)
        assertTrue(db.categoryDao().getExpenseByIdSuspend(saved.id)!!.pendingDelete)
        backend.start(java.net.URI(baseUrl).port)
        expenses.pullExpenses()
        assertTrue(db.categoryDao().getExpenseByIdSuspend(saved.id)!!.pendingDelete)

        expenses.pushPendingExpenses()
        assertTrue(api.getExpenses().items.isEmpty())
        assertTrue(db.categoryDao().getAll().isEmpty())
    }
}

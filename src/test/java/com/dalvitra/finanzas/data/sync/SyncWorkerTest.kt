/*
 * Robolectric tests of ExpenseSyncRepository against FakeBackend over HTTP and an in-memory Room
 * database. A delete or edit made while the backend is stopped must stay pending locally, survive
 * a pull, and be sent by pushPendingExpenses. setUp wires Retrofit through AuthInterceptor over a
 * cleared TokenStore, then starts a fresh anonymous session so calls carry a token. Each test
 * stops and restarts the backend on the same port to go offline and back.
 */
package com.dalvitra.finanzas.data.sync

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.Expense
import app.decision.ExpenseSyncRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.invoke
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sync's expense step: a delete or an edit made offline waits in Room and reaches the server with the next push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private val backend = FakeBackend()
    /**
     * An in-memory database per test instance, closed in tearDown, so no rows carry between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var baseUrl: String
    private lateinit var api: ApiService
    private lateinit var expenses: ExpenseSyncRepository

    @Before
    fun setUp(): Unit = runBlocking {
        baseUrl = backend.start()
        // Clearing stored tokens keeps a previous test's session from being sent to this backend.
        val tokens = TokenStore(context).apply { clearAll() }
        val client = OkHttpClient(OkHttpClient.Builder().apply { interceptors().add(AuthInterceptor(RepositoryBuffer(), tokens) as Interceptor) })
        api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        // clear comes before ensureSession so a new anonymous session is created on this backend,
        // not reused.
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        expenses = ExpenseSyncRepository(db.categoryDao(), db.productDao(), db.storeDao(), api, SyncEventBus(), context)
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    /**
     * The amount is parsed from a string into BigDecimal, so "60" stays exact.
     */
    private fun expense(amount: String) = Expense(0, null, BigDecimal(amount), "Comida", "Tacos", LocalDate.now(), false,
        "CASH", null, null, null, null, null, null, "MANUAL", null)

    @Test
    fun expenseDeletedOfflineIsDeletedOnTheServerByTheNextPush() = runBlocking {
        val saved = expenses.saveExpense(expense("60"))
        // Confirms the expense reached the server before going offline, so the later push has a
        // server row to delete.
        assertEquals(1, api.getExpenses().items.size)

        backend.stop()
        expenses.deleteExpense(saved.id)
        assertTrue(db.categoryDao().getExpenseByIdSuspend(saved.id)!!.pendingDelete)
        // The restart reuses the old port because the Retrofit client's base URL was fixed in
        // setUp.
        backend.start(java.net.URI(baseUrl).port)
        expenses.pullExpenses()
        // The pull must not clear pendingDelete, even though the server still returns the expense.
        assertTrue(db.categoryDao().getExpenseByIdSuspend(saved.id)!!.pendingDelete)

        expenses.pushPendingExpenses()
        assertTrue(api.getExpenses().items.isEmpty())
        // After the push, the local row is removed as well as the server one.
        assertTrue(db.categoryDao().getAll().isEmpty())
    }

    @Test
    fun expenseEditedOfflineKeepsItsEditThroughAPullAndReachesTheServerByTheNextPush() = runBlocking {
        val saved = expenses.saveExpense(expense("60"))
        // editExpense takes the server's id, not the local saved.id.
        val remoteId = api.getExpenses().items.single().id

        backend.stop()
        expenses.editExpense(remoteId, 75.0, "Comida", "CASH", LocalDate.now().toString(), null, null)
        backend.start(java.net.URI(baseUrl).port)
        expenses.pullExpenses()
        // The zero delta requires the pulled row to keep exactly the offline edit's 75.0, not the
        // server's 60.
        assertEquals(75.0, db.categoryDao().getExpenseByIdSuspend(saved.id)!!.amount, 0.0)

        expenses.pushPendingExpenses()
        assertEquals(listOf(75.0), api.getExpenses().items.map { it.amount })
        // pendingSync is cleared once the push has sent the edit.
        assertEquals(false, db.categoryDao().getExpenseByIdSuspend(saved.id)!!.pendingSync)
    }
}

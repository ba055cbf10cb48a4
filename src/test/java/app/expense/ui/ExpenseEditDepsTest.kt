package app.expense.ui

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.decision.ExpenseSyncRepository
import app.decision.ProductRepository
import app.decision.StoreRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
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
import services.ExpenseService

/** J9 rules of the expense sheet's view model: installments (MSI) and refused amounts. */
@RunWith(RobolectricTestRunner::class)
class ExpenseEditDepsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var api: ApiService
    private lateinit var repository: ExpenseSyncRepository
    private lateinit var products: ProductRepository
    private lateinit var viewModel: ExpenseEditDeps

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        val bus = SyncEventBus()
        repository = ExpenseSyncRepository(db.expenseDao(), db.productDao(), db.storeDao(), api, bus, context)
        products = ProductRepository(db.productDao(), api)
        viewModel = ExpenseEditDeps(ExpenseService(repository), api, repository, products, StoreRepository(db.storeDao(), api), bus)
        idleUntil { false }
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun serverExpenses() = runBlocking { api.getExpenses().items }

    @Test
    fun installmentPurchaseCreatesTheMsiNotAnExpense() = runBlocking {
        viewModel.selectProduct(products.resolveProduct("Laptop", "Hogar"))
        viewModel.uiState.update { it.copy(amount = "900", msiInstallments = "3") }
        viewModel.setAutoCalculate(true)
        viewModel.submitPurchase()
        idleUntil { runBlocking { api.getProfile() }.fixedExpenses.isNotEmpty() }
        assertEquals(300.0, api.getProfile().fixedExpenses.single().amount, 0.0)
        assertTrue(serverExpenses().isEmpty())
    }

    @Test
    fun emptyAmountIsRefused() = runBlocking {
        viewModel.selectProduct(products.resolveProduct("Leche", "Alimento"))
        viewModel.submitPurchase()
        idleUntil { false }
        assertEquals("Monto inválido", viewModel.uiState.value.error)
        assertTrue(repository.observeExpenses().first().isEmpty())
    }
}

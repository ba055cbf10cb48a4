/*
 * Tests ExpenseEditDeps, the view model behind the expense sheet, wired to in-memory Room
 * repositories, the test backend, and one shared SyncEventBus. A purchase with installments must
 * turn into a monthly fixed expense on the profile and create no expense. A purchase with no
 * amount must be refused with an error and leave Room empty. idleUntil runs the main looper for at
 * most 40 rounds of 25 ms, about one second, so a condition that is never true simply drains
 * pending work.
 */
package app.expense.ui

import android.os.Looper
import androidx.room.Room
import app.decision.ExpenseSyncRepository
import app.decision.ProductRepository
import app.decision.StoreRepository
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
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
import services.ExpenseService

/** Rules of the expense sheet's view model: installments (MSI) and refused amounts. */
@RunWith(RobolectricTestRunner::class)
class ExpenseEditDepsTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var repository: ExpenseSyncRepository
    private lateinit var products: ProductRepository
    private lateinit var viewModel: ExpenseEditDeps

    @Before
    fun setUp() {
        val bus = SyncEventBus()
        repository = ExpenseSyncRepository(db.expenseDao(), db.productDao(), db.storeDao(), appApi, bus, context)
        products = ProductRepository(db.productDao(), appApi)
        viewModel = ExpenseEditDeps(ExpenseService(repository), appApi, repository, products, StoreRepository(db.storeDao(), appApi), bus)
        // Lets the view model's start-up work finish before any test acts on it.
        idleUntil { false }
    }

    @After
    fun tearDown() {
        db.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun serverExpenses() = runBlocking { appApi.getExpenses().items }

    @Test
    fun installmentPurchaseCreatesTheMsiNotAnExpense() = runBlocking {
        // The product is resolved under the chosen category, then selected, so the submit has a
        // product.
        viewModel.selectProduct(products.resolveProduct("Laptop", "Hogar"))
        viewModel.uiState.update { it.copy(amount = "900", msiInstallments = "3") }
        viewModel.setAutoCalculate(true)
        viewModel.submitPurchase()
        idleUntil { runBlocking { appApi.getProfile() }.fixedExpenses.isNotEmpty() }
        // 900 split into 3 installments gives a fixed expense of 300.
        assertEquals(300.0, appApi.getProfile().fixedExpenses.single().amount, 0.0)
        assertTrue(serverExpenses().isEmpty())
    }

    @Test
    fun emptyAmountIsRefused() = runBlocking {
        viewModel.selectProduct(products.resolveProduct("Leche", "Alimento"))
        viewModel.submitPurchase()
        // Always waits the full second, so a submit that wrongly went ahead would have saved by
        // the time Room is read.
        idleUntil { false }
        assertEquals("Monto inválido", viewModel.uiState.value.error)
        assertTrue(repository.observeExpenses().first().isEmpty())
    }
}

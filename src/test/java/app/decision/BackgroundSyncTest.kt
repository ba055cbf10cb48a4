/*
 * Runs, in order, the push and pull steps the background sync performs, against the test backend
 * and an in-memory Room database. Rows created locally and still pending must be pushed before the
 * server's rows are pulled. Then the pull links pushed rows to their server ids instead of storing
 * them a second time. The second test deletes an income while the backend is down. The row must be
 * kept as a pending delete, then removed from both server and Room by the next push once the
 * backend is back.
 */
package app.decision

import androidx.room.Room
import app.sync.SyncEventBus
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The steps of SyncWorker.doWork that its repositories run, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    @Test
    fun pendingRowsArePushedBeforeServerRowsArePulled() = runBlocking {
        val products = ProductRepository(db.productDao(), appApi)
        val stores = StoreRepository(db.storeDao(), appApi)
        val incomes = VariableIncomeRepository(db.variableIncomeDao(), appApi, SyncEventBus())
        // Each local row is inserted without a server id, which makes it pending until pushed.
        db.productDao().insertProduct(ProductEntity(name = "Leche", normalizedName = "leche", category = "Alimento"))
        db.storeDao().insertStore(StoreEntity(name = "Soriana", normalizedName = "soriana"))
        db.variableIncomeDao().insertVariableIncome(
            VariableIncomeEntity(amount = 300.0, description = "Venta", occurredAt = Instant.now().toString())
        )
        // These two exist only on the server, so only the pulls can bring them into Room.
        appApi.createStore(CreateStoreRequestDto("Oxxo"))
        appApi.createVariableIncome(RegisterVariableIncomeDto(amount = 50.0, description = "Propina"))

        // Products and stores are pushed before they are refreshed, so the pull already finds them
        // on the server with ids.
        products.pushPendingProducts()
        stores.pushPendingStores()
        products.refreshProducts()
        stores.syncStores()
        incomes.pushPendingChanges()
        incomes.syncVariableIncomes()

        // single fails if the pull added the pushed product a second time.
        val product = db.productDao().getAllProducts().single()
        assertEquals(appApi.getProducts().items.single().productId, product.remoteId)
        assertTrue(db.productDao().getPendingProducts().isEmpty())
        // Both the pushed local store and the server-only store end up in Room.
        assertEquals(listOf("Oxxo", "Soriana"), db.storeDao().getAllStores().map { it.name })
        assertTrue(db.storeDao().getPendingStores().isEmpty())
        // The pushed income is matched by its remote id when pulling, so it is not stored twice.
        val local = db.variableIncomeDao().getAllVariableIncomesForSync()
        assertEquals(appApi.getVariableIncomes().map { it.id }.toSet(), local.map { it.remoteId }.toSet())
        // One pushed income and one pulled income; a duplicate from the pull would make three.
        assertEquals(2, local.size)
        assertTrue(db.variableIncomeDao().getPendingVariableIncomeCreates().isEmpty())
    }

    @Test
    fun incomeDeletedOfflineIsDeletedOnTheServerByTheNextPush() = runBlocking {
        val incomes = VariableIncomeRepository(db.variableIncomeDao(), appApi, SyncEventBus())
        // Created while the backend is up, so the income already exists on the server.
        val income = incomes.createVariableIncome(java.math.BigDecimal("120"), "Venta")
        assertEquals(1, appApi.getVariableIncomes().size)

        backend.stop()
        incomes.deleteVariableIncome(income.id)
        // Offline, the delete marks the row as a pending delete rather than removing it.
        assertEquals(income.id, db.variableIncomeDao().getPendingVariableIncomeDeletes().single().id)

        // Restarts on the port in the configured API url, so appApi, built on that url, reaches
        // the new server.
        backend.start(java.net.URI(System.getProperty("finanzas.api.url")).port)
        incomes.pushPendingChanges()
        assertTrue(appApi.getVariableIncomes().isEmpty())
        // After the push succeeds, the row marked for deletion is removed from Room as well.
        assertTrue(db.variableIncomeDao().getAllVariableIncomesForSync().isEmpty())
    }
}

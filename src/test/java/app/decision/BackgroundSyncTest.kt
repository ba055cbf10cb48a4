package app.decision

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import app.sync.SyncEventBus
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.local.entity.ProductEntity
import com.dalvitra.finanzas.data.local.entity.StoreEntity
import com.dalvitra.finanzas.data.local.entity.VariableIncomeEntity
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import com.dalvitra.finanzas.data.remote.dto.RegisterVariableIncomeDto
import dp.c
import dp.invoke
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The steps of SyncWorker.doWork that its repositories run, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var api: ApiService
    private lateinit var baseUrl: String

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        baseUrl = backend.start()
        api = Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    @Test
    fun pendingRowsArePushedBeforeServerRowsArePulled() = runBlocking {
        val products = ProductRepository(db.productDao(), api)
        val stores = StoreRepository(db.storeDao(), api)
        val incomes = VariableIncomeRepository(db.variableIncomeDao(), api, SyncEventBus())
        db.productDao().insertProduct(ProductEntity(name = "Leche", normalizedName = "leche", category = "Alimento"))
        db.storeDao().insertStore(StoreEntity(name = "Soriana", normalizedName = "soriana"))
        db.variableIncomeDao().insertVariableIncome(
            VariableIncomeEntity(amount = 300.0, description = "Venta", occurredAt = Instant.now().toString())
        )
        api.createStore(CreateStoreRequestDto("Oxxo"))
        api.createVariableIncome(RegisterVariableIncomeDto(amount = 50.0, description = "Propina"))

        products.pushPendingProducts()
        stores.pushPendingStores()
        products.refreshProducts()
        stores.syncStores()
        incomes.pushPendingChanges()
        incomes.syncVariableIncomes()

        val product = db.productDao().getAllProducts().single()
        assertEquals(api.getProducts().items.single().productId, product.remoteId)
        assertTrue(db.productDao().getPendingProducts().isEmpty())
        assertEquals(listOf("Oxxo", "Soriana"), db.storeDao().getAllStores().map { it.name })
        assertTrue(db.storeDao().getPendingStores().isEmpty())
        // The pushed income is matched by its remote id when pulling, so it is not stored twice.
        val local = db.variableIncomeDao().getAllVariableIncomesForSync()
        assertEquals(api.getVariableIncomes().map { it.id }.toSet(), local.map { it.remoteId }.toSet())
        assertEquals(2, local.size)
        assertTrue(db.variableIncomeDao().getPendingVariableIncomeCreates().isEmpty())
    }

    @Test
    fun incomeDeletedOfflineIsDeletedOnTheServerByTheNextPush() = runBlocking {
        val incomes = VariableIncomeRepository(db.variableIncomeDao(), api, SyncEventBus())
        val income = incomes.createVariableIncome(java.math.BigDecimal("120"), "Venta")
        assertEquals(1, api.getVariableIncomes().size)

        backend.stop()
        incomes.deleteVariableIncome(income.id)
        assertEquals(income.id, db.variableIncomeDao().getPendingVariableIncomeDeletes().single().id)

        backend.start(java.net.URI(baseUrl).port)
        incomes.pushPendingChanges()
        assertTrue(api.getVariableIncomes().isEmpty())
        assertTrue(db.variableIncomeDao().getAllVariableIncomesForSync().isEmpty())
    }
}

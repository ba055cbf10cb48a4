package app.expenses

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.decision.ProductRepository
import app.decision.StoreRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenAuthenticator
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import dp.c
import dp.g
import dp.invoke
import dp.u
import dp.v
import dp.w
import expenses.ExpensesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J19 rules: bulk category and popular stores reach the backend; a ninth favorite is refused. */
@RunWith(RobolectricTestRunner::class)
class MyProductsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var api: ApiService

    @Before
    fun setUp() = runBlocking {
        val tokenStore = TokenStore(context)
        lateinit var session: AnonymousSession
        val apiDelegate = gn.b_2<ApiService>()
        val client = dp.b0_2(dp.a0_2().apply {
            c.add(AuthInterceptor(RepositoryBuffer(), tokenStore) as dp.v_2)
            g = TokenAuthenticator(tokenStore, apiDelegate, hn.a_2 { session })
        })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        gn.b_2.a(apiDelegate, gn.i_2 { api })
        session = AnonymousSession(context, api, tokenStore)
        tokenStore.clearAll()
        session.ensureSession()
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun viewModel() = ExpensesViewModel(ProductRepository(db.productDao(), api), StoreRepository(db.storeDao(), api))

    private fun remote(name: String) = runBlocking { api.getProducts() }.items.single { it.name == name }

    @Test
    fun bulkCategoryAndPopularStoreReachTheBackend() = runBlocking<Unit> {
        api.createProduct(CreateProductRequestDto("Leche", "Super"))
        api.createProduct(CreateProductRequestDto("Pan", "Super"))
        api.createStore(CreateStoreRequestDto("Oxxo"))
        val vm = viewModel()
        idleUntil { vm.uiState.value.products.size == 2 && vm.uiState.value.stores.size == 1 }
        val (milk, bread) = vm.uiState.value.products.sortedBy { it.name }

        vm.toggleStorePopular(vm.uiState.value.stores.single())
        vm.toggleSelectionMode()
        vm.onProductClick(milk)
        vm.onProductClick(bread)
        vm.openBulkCategorySheet()
        vm.applyBulkCategory("Hogar")
        idleUntil { remote("Leche").category == "Hogar" && remote("Pan").category == "Hogar" }

        assertEquals("Hogar", remote("Leche").category)
        assertEquals("Hogar", remote("Pan").category)
        assertTrue(api.searchStores().items.single().popular)
        assertFalse(vm.uiState.value.selectionMode)
    }

    @Test
    fun aNinthFavoriteIsRefused() = runBlocking<Unit> {
        "ABCDEFGHI".forEach { api.createProduct(CreateProductRequestDto("Producto $it", "Super")) }
        api.getProducts().items.filter { it.name != "Producto I" }.forEach { api.markProductFavorite(it.productId) }
        val vm = viewModel()
        idleUntil { vm.uiState.value.products.size == 9 }

        vm.toggleFavorite(vm.uiState.value.products.single { it.name == "Producto I" })

        assertEquals("Ya tienes 8 favoritos. Quita uno para agregar otro.", vm.uiState.value.favoriteLimitMessage)
        assertFalse(remote("Producto I").favorite)
    }
}

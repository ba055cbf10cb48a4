/*
 * Tests ExpensesViewModel, the Mis productos screen's view model, built over in-memory Room
 * repositories that load from the test backend. The first test loads two products and one store,
 * marks the store popular, and sets both products to one category in bulk. The server must then
 * hold all three changes and selection mode must end. The second test fills the favorite limit
 * with eight of nine products and checks that the ninth is refused with a message and never sent.
 * idleUntil drives the main looper for at most about 30 seconds while the view model loads.
 */
package app.expenses

import android.os.Looper
import androidx.room.Room
import app.decision.ProductRepository
import app.decision.StoreRepository
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.dto.CreateProductRequestDto
import com.dalvitra.finanzas.data.remote.dto.CreateStoreRequestDto
import expenses.ExpensesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules: bulk category and popular stores reach the backend; a ninth favorite is refused. */
@RunWith(RobolectricTestRunner::class)
class MyProductsTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    private fun idleUntil(done: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * A new view model per test, so each loads only the rows that test created on the server.
     */
    private fun viewModel() = ExpensesViewModel(ProductRepository(db.productDao(), appApi), StoreRepository(db.storeDao(), appApi))

    /**
     * Server's copy of a product by name; single fails if the name is missing or repeated.
     */
    private fun remote(name: String) = runBlocking { appApi.getProducts() }.items.single { it.name == name }

    @Test
    fun bulkCategoryAndPopularStoreReachTheBackend() = runBlocking<Unit> {
        appApi.createProduct(CreateProductRequestDto("Leche", "Super"))
        appApi.createProduct(CreateProductRequestDto("Pan", "Super"))
        appApi.createStore(CreateStoreRequestDto("Oxxo"))
        val vm = viewModel()
        idleUntil { vm.uiState.value.products.size == 2 && vm.uiState.value.stores.size == 1 }
        // Sorted by name so the destructuring gives the Leche product first and the Pan product
        // second.
        val (milk, bread) = vm.uiState.value.products.sortedBy { it.name }

        vm.toggleStorePopular(vm.uiState.value.stores.single())
        // Clicks select products only in selection mode, so it is entered before the two clicks.
        vm.toggleSelectionMode()
        vm.onProductClick(milk)
        vm.onProductClick(bread)
        vm.openBulkCategorySheet()
        vm.applyBulkCategory("Hogar")
        idleUntil { remote("Leche").category == "Hogar" && remote("Pan").category == "Hogar" }

        assertEquals("Hogar", remote("Leche").category)
        assertEquals("Hogar", remote("Pan").category)
        assertTrue(appApi.searchStores().items.single().popular)
        // Applying the bulk category leaves selection mode.
        assertFalse(vm.uiState.value.selectionMode)
    }

    @Test
    fun aNinthFavoriteIsRefused() = runBlocking<Unit> {
        "ABCDEFGHI".forEach { appApi.createProduct(CreateProductRequestDto("Producto $it", "Super")) }
        // Eight favorites on the server, every product except the one named with I.
        appApi.getProducts().items.filter { it.name != "Producto I" }.forEach { appApi.markProductFavorite(it.productId) }
        val vm = viewModel()
        idleUntil { vm.uiState.value.products.size == 9 }

        vm.toggleFavorite(vm.uiState.value.products.single { it.name == "Producto I" })

        // The refusal is reported in favoriteLimitMessage instead of being sent to the server.
        assertEquals("Ya tienes 8 favoritos. Quita uno para agregar otro.", vm.uiState.value.favoriteLimitMessage)
        assertFalse(remote("Producto I").favorite)
    }
}

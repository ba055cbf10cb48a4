package app.expenses

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.decision.ProductRepository
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenAuthenticator
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.ExpenseRequestDto
import dp.c
import dp.g
import dp.invoke
import dp.u
import dp.v
import dp.w
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J19: the complete history assigns a favorite product to the selected past expenses. */
@RunWith(RobolectricTestRunner::class)
class ProductSelectionTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()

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

    @Test
    fun selectedExpensesGetTheChosenProduct() = runBlocking {
        val tokenStore = TokenStore(context)
        lateinit var session: AnonymousSession
        val apiDelegate = gn.b_2<ApiService>()
        val client = dp.b0_2(dp.a0_2().apply {
            c.add(AuthInterceptor(RepositoryBuffer(), tokenStore) as dp.v_2)
            g = TokenAuthenticator(tokenStore, apiDelegate, hn.a_2 { session })
        })
        val api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        gn.b_2.a(apiDelegate, gn.i_2 { api })
        session = AnonymousSession(context, api, tokenStore)
        tokenStore.clearAll()
        session.ensureSession()
        val expense = api.createExpense("k1", ExpenseRequestDto(80.0, "Super", null, "2026-12-01T10:00:00Z", "CASH", null, null))
        val products = ProductRepository(db.productDao(), api)
        val milk = products.resolveProduct("Leche", "Super")

        val viewModel = ProductSelectionViewModel(api, products)
        idleUntil { viewModel.stateFlow.value.isLoaded }
        viewModel.toggleSelect(expense.id)
        viewModel.selectProduct(milk)
        idleUntil { runBlocking { api.getHistory("purchasedAt_asc") }.single().productId != null }

        assertEquals(milk.remoteId, api.getHistory("purchasedAt_asc").single().productId)
        assertEquals(null, viewModel.stateFlow.value.errorMessage)
    }
}

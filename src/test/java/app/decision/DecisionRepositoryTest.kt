package app.decision

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J7: without onboarding or a cached decision the failure carries the backend's code. */
@RunWith(RobolectricTestRunner::class)
class DecisionRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = FakeBackend()
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var api: ApiService
    private lateinit var repository: DecisionRepository

    @Before
    fun setUp(): Unit = runBlocking {
        val tokens = TokenStore(context).apply { clearAll() }
        val client = dp.b0_2(dp.a0_2().apply { c.add(AuthInterceptor(RepositoryBuffer(), tokens) as dp.v_2) })
        api = Retrofit.Builder().baseUrl(backend.start()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        AnonymousSession(context, api, tokens).run { clear(); ensureSession() }
        repository = DecisionRepository(api, db.accountDao())
    }

    @After
    fun tearDown() {
        backend.stop()
        db.close()
    }

    @Test
    fun withoutOnboardingOrCacheTheFailureCarriesItsCode() = runBlocking {
        val failure = runCatching { repository.fetchDecisionOrCache() }.exceptionOrNull()
        assertEquals("ONBOARDING_REQUIRED", failure?.message)
    }
}

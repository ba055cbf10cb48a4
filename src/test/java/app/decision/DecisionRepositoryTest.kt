package app.decision

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthInterceptor
import app.budget.DecisionState
import app.budget.OnboardingInput
import app.polling.repository.AnonymousSession
import app.polling.repository.RepositoryBuffer
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import com.dalvitra.finanzas.data.remote.ApiService
import dp.c
import dp.invoke
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J7: the home decision comes from the backend stand-in, is cached in Room and read from there offline. */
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
    fun decisionIsCachedAndServedFromTheCacheWhenOffline() = runBlocking {
        OnboardingRepository(api).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = 1, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        val served = api.getDecision()

        val live = repository.fetchDecisionOrCache()!!
        assertEquals(BigDecimal.valueOf(served.availableToday), live.availableToday)
        assertEquals(DecisionState.POSITIVE, live.state)
        assertFalse(live.isStale)
        assertEquals(served.availableToday, db.accountDao().getDecision()!!.availableToday, 0.0)

        backend.stop()
        val offline = repository.fetchDecisionOrCache()!!
        assertTrue(offline.isStale)
        assertEquals(live.availableToday, offline.availableToday)
        assertEquals(live.nextFullMonthProjection, offline.nextFullMonthProjection)
    }

    @Test
    fun withoutOnboardingOrCacheTheFailureCarriesItsCode() = runBlocking {
        val failure = runCatching { repository.fetchDecisionOrCache() }.exceptionOrNull()
        assertEquals("ONBOARDING_REQUIRED", failure?.message)
    }
}

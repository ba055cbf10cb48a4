/*
 * Checks that DecisionRepository, given an unonboarded account and an empty database, fails with
 * the backend's error code as the exception message. fetchDecisionOrCache finds nothing cached in
 * the fresh in-memory database, so the server's refusal is what surfaces.
 */
package app.decision

import androidx.room.Room
import com.dalvitra.finanzas.FromTheStart
import com.dalvitra.finanzas.data.local.FinanzasDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Without onboarding or a cached decision the failure carries the backend's code. */
@RunWith(RobolectricTestRunner::class)
class DecisionRepositoryTest : FromTheStart() {
    private val db = Room.inMemoryDatabaseBuilder(context, FinanzasDatabase::class.java).build()
    private lateinit var repository: DecisionRepository

    @Before
    fun setUp() {
        repository = DecisionRepository(appApi, db.accountDao())
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun withoutOnboardingOrCacheTheFailureCarriesItsCode() = runBlocking {
        // runCatching keeps the exception as a value, so its message can be compared.
        val failure = runCatching { repository.fetchDecisionOrCache() }.exceptionOrNull()
        assertEquals("ONBOARDING_REQUIRED", failure?.message)
    }
}

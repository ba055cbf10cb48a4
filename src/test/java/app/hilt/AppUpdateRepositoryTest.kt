/*
 * Tests AppUpdateRepository on a real UpdateStore. A release code above the installed one is saved
 * and can be read back, while the installed code itself is rejected. A CardPaymentViewModel built
 * on the same store and repository exposes the saved release and, after retryPendingPayment,
 * leaves the store at that version. The update DataStore is wiped before each test, so nothing
 * carries over.
 */
package app.hilt

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.viewModelScope
import app.payment.CardPaymentViewModel
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.AppUpdateDto
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import update.UpdateStore
import update.updateDataStore

/** A release newer than the installed 10801 is stored and offered; the prompt records itself. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = UpdateStore(context)
    private val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
    private val repository = AppUpdateRepository(api, store, context)

    private fun release(versionCode: Int) = AppUpdateDto(versionCode, "1.9.0", "Mejoras", "cuentia.apk", "ab12", null)

    @Before
    fun clear() = runBlocking<Unit> { context.updateDataStore.edit { it.clear() } }

    @Test
    fun newerReleaseIsStoredAndOfferedUntilItsPopupIsShown() = runBlocking {
        // 10900 is above the installed 10801, so it is saved; being saved is not the same as being
        // ready, as isUpdateReady shows.
        assertTrue(repository.saveIfNewer(release(10900)))
        assertEquals("1.9.0", repository.getLatestUpdate()?.versionName)
        assertFalse(repository.isUpdateReady())

        val prompt = CardPaymentViewModel(store, repository)
        awaitTrue { prompt.pendingStateFlow.value?.versionCode == 10900 }
        prompt.retryPendingPayment()
        awaitTrue { store.isVersionAtLeast(10900) }
        // Cancelling the view model's scope keeps its coroutines from outliving the test.
        prompt.viewModelScope.cancel()
    }

    /**
     * Polls under a five-second timeout, idling the main looper and waiting 10 ms between checks
     * so work posted there can run.
     */
    private suspend fun awaitTrue(check: suspend () -> Boolean) = withTimeout(5000) {
        while (!check()) { shadowOf(Looper.getMainLooper()).idle(); delay(10) }
    }

    @Test
    fun installedVersionIsNotStored() = runBlocking {
        // An equal code is not newer: 10801 is refused and nothing is stored.
        assertFalse(repository.saveIfNewer(release(10801)))
        assertNull(repository.getLatestUpdate())
    }
}

/*
 * Checks two unlock paths under Robolectric. First, the lock settings sheet is composed in a real
 * FragmentActivity with an AuthViewModel, and the timeout it picks is read back from
 * AppLockManager. Second, tryBiometricUnlock runs against the androidx biometric host, and the
 * test calls the host's registered callback directly to simulate failed, successful and cancelled
 * prompts. Every activity comes from activity(), which records its controller so tearDown can
 * dispose compositions and end lifecycles. The main looper is idled by hand after each step
 * because view model and prompt work is posted there.
 */
package app.lock

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.creditcard.ProfileCache
import app.lock2.AppLockManager
import app.polling.repository.TokenStore
import applock.AppLockSessionHolder
import com.dalvitra.finanzas.data.remote.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import com.dalvitra.finanzas.backend.FakeBackend
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class UnlockScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One manager serves the whole test, so the lock flag set before the view model exists is the
     * state the sheet reads.
     */
    private val manager = AppLockManager(context)

    private val backend = FakeBackend()
    /**
     * The backend is started while this field is initialized, so its URL exists before Retrofit is
     * built; tearDown stops it.
     */
    private val api = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create())
        .build().create(ApiService::class.java)

    /**
     * Each call builds a fresh view model over the shared manager and API.
     */
    private fun viewModel() = AuthViewModel(manager, AppLockSessionHolder(), ProfileCache(context), TokenStore(context), api)

    private val controllers = mutableListOf<ActivityController<FragmentActivity>>()

    /**
     * setup() takes the activity to resumed, and its controller is kept so tearDown can dispose
     * and destroy it.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()

    @After
    fun tearDown() {
        // Compositions are released so that no recomposer of these screens outlives the test.
        controllers.forEach {
            (it.get().findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView)?.disposeComposition()
            // The lifecycle is ended in framework order: pause, then stop, then destroy.
            it.pause().stop().destroy()
        }
        backend.stop()
    }

    @Test
    fun lockSettingsSheetSetsTheTimeoutPickedWhileTheLockIsOn() {
        // The lock is switched on before the sheet is shown, since the timeout is being set while
        // the lock is on.
        runBlocking { manager.setLockEnabled(true) }
        val vm = viewModel()
        // Keeping the sheet behind this state lets the test take it out of composition at the end.
        val shown = mutableStateOf(true)
        activity().setContent { if (shown.value) lock.LockSettingsSheet({}, {}, {}, true, vm) }
        // Waits up to 20 s for the option to be composed before touching it.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("30 minutos").fetchSemanticsNodes().isNotEmpty() }
        // The option is scrolled into view first, since it may lie below the sheet's visible area.
        rule.onNodeWithText("30 minutos").performScrollTo().performClick()
        rule.waitUntil(20_000) {
            // Idling the main looper on every poll runs the coroutines the click posted, and the
            // poll ends once the stored timeout reads 30.
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { manager.timeoutFlow.first() } == 30
        }
        // The sheet's window is closed before the next test's screens.
        shown.value = false
        rule.waitForIdle()
    }

    @Test
    fun fingerprintPromptUnlocksOnlyOnTheHostsSuccessResult() {
        val activity = activity()
        val busy = mutableStateOf(false)
        var unlocked = 0
        // busy turns true while the prompt is pending, and the lambda counts unlocks.
        tryBiometricUnlock(true, CoroutineScope(Dispatchers.Main), mutableStateOf(true), busy, activity) { unlocked++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(busy.value)

        // The prompt's host hands results to the callback the app registered with it.
        val host = ViewModelProvider(activity)[BiometricViewModel::class.java]
        // The host's client callback is reached by reflection and made accessible, so results can
        // be delivered to it as the prompt would.
        val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
            .apply { isAccessible = true }.invoke(host) as BiometricPrompt.AuthenticationCallback
        // A rejected finger leaves the prompt open: busy stays true and nothing unlocks.
        callback.onAuthenticationFailed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(busy.value)
        assertEquals(0, unlocked)

        // The result is built with no crypto object and the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as BiometricPrompt.AuthenticationResult)
        shadowOf(Looper.getMainLooper()).idle()
        // Only success clears busy and runs the unlock lambda, so unlocked goes from 0 to 1.
        assertFalse(busy.value)
        assertEquals(1, unlocked)

        // A cancel of a new prompt completes the wait without unlocking.
        tryBiometricUnlock(true, CoroutineScope(Dispatchers.Main), mutableStateOf(true), busy, activity) { unlocked++ }
        shadowOf(Looper.getMainLooper()).idle()
        (BiometricViewModel::class.java.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(host) as BiometricPrompt.AuthenticationCallback)
            .onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "cancel")
        // After the cancel, busy is false again, but unlocked stays at 1 from the earlier success.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(busy.value)
        assertEquals(1, unlocked)
    }
}

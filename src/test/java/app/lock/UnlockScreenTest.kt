package app.lock

import android.content.Context
import android.os.Looper
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.test.core.app.ApplicationProvider
import app.creditcard.ProfileCache
import app.lock2.AppLockManager
import app.polling.repository.TokenStore
import applock.AppLockSessionHolder
import com.dalvitra.finanzas.data.remote.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class UnlockScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AppLockManager(context)

    private fun viewModel(): AuthViewModel {
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
        return AuthViewModel(manager, AppLockSessionHolder(), ProfileCache(context), TokenStore(context), api)
    }

    private fun typePin(pin: String) = pin.forEach { rule.onNodeWithText(it.toString()).performClick() }

    @Test
    fun lockOnWithPinRefusesAWrongPinAndLetsTheRightOneIn() {
        runBlocking {
            manager.setLockEnabled(true)
            manager.setPin("482913")
        }
        // The view model is made for the screen's store the way the activity's factory makes it.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, viewModelFactory { initializer { viewModel() } })[AuthViewModel::class.java]
        var unlocked = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                unlockScreen(activity) { unlocked = true }
            }
        }

        typePin("482914")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("PIN incorrecto, intenta de nuevo").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(unlocked)

        typePin("482913")
        rule.waitUntil(5_000) { unlocked }
    }

    @Test
    fun fingerprintPromptUnlocksOnlyOnTheHostsSuccessResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val busy = mutableStateOf(false)
        var unlocked = 0
        tryBiometricUnlock(true, CoroutineScope(Dispatchers.Main), mutableStateOf(true), busy, activity) { unlocked++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(busy.value)

        // The prompt's host hands results to the callback the app registered with it.
        val host = ViewModelProvider(activity)[BiometricViewModel::class.java]
        val callback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback")
            .apply { isAccessible = true }.invoke(host) as BiometricPrompt.AuthenticationCallback
        callback.onAuthenticationFailed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(busy.value)
        assertEquals(0, unlocked)

        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as BiometricPrompt.AuthenticationResult)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(busy.value)
        assertEquals(1, unlocked)

        // A cancel of a new prompt completes the wait without unlocking.
        tryBiometricUnlock(true, CoroutineScope(Dispatchers.Main), mutableStateOf(true), busy, activity) { unlocked++ }
        shadowOf(Looper.getMainLooper()).idle()
        (BiometricViewModel::class.java.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(host) as BiometricPrompt.AuthenticationCallback)
            .onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "cancel")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(busy.value)
        assertEquals(1, unlocked)
    }
}

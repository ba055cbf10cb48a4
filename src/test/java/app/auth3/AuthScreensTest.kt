/*
 * Checks the rules and error paths of sign-up and sign-in against a backend the test starts on
 * loopback, with view models built directly from their collaborators. The Compose clock is
 * advanced by hand in waitFor, because a spinning progress indicator never lets Compose go idle.
 * show places a ready view model in a ViewModelStore so a screen can be composed around it. signUp
 * registers and verifies through AuthViewModel for the tests that need an existing account.
 */
package app.auth3

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.creditcard.ProfileCache
import app.lock.LoginViewModel
import app.lock2.AppLockManager
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.RepositoryHelper
import app.polling.repository.TokenStore
import applock.AppLockSessionHolder
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The rules and error paths of sign-up and sign-in, against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    /**
     * An empty rule: the activities are built by hand in show.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance gets its own backend, stopped in tearDown.
     */
    private val backend = FakeBackend()
    private val tokenStore = TokenStore(context)
    private lateinit var api: ApiService
    private val email = "ana@example.com"

    @Before
    fun setUp() = runBlocking {
        // The clock moves only when waitFor advances it.
        rule.mainClock.autoAdvance = false
        // start returns the base URL that Retrofit calls.
        api = Retrofit.Builder().baseUrl(backend.start()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        // Clears the tokens and onboarding state left by earlier tests in the same process.
        tokenStore.clearAll()
        OnboardingRepository(context).clear()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Built directly with its collaborators, without dependency injection.
     */
    private fun authViewModel() =
        AuthViewModel(api, tokenStore, AnonymousSession(context, api, tokenStore), OnboardingRepository(context), RepositoryHelper())

    private fun loginViewModel() =
        LoginViewModel(AppLockManager(context), AppLockSessionHolder(), ProfileCache(context), tokenStore, api)

    /** Shows [content] with [viewModel] already in the screen's store, as the activity's factory would place it. */
    private inline fun <reified T : ViewModel> show(viewModel: T, noinline content: @Composable () -> Unit) {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // The provider's initializer puts the given instance into the store under T's class, so a
        // screen asking the owner for T gets this instance.
        ViewModelProvider(owner, viewModelFactory { initializer { viewModel } })[T::class.java]
        // The owner is provided to the content, so the screen's view model lookups go to that
        // store.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() } }
    }

    /** Runs frames and the main looper by hand: a spinning progress indicator never lets Compose idle. */
    private fun waitFor(condition: () -> Boolean) {
        // Ten-second deadline; check throws IllegalStateException with "timed out" once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs queued main-looper work, then one Compose frame, before checking again.
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeByFrame()
            Thread.sleep(10)
        }
    }

    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Signs up and verifies with the code the backend kept (the journey itself is AuthJourneyTest). */
    private fun signUp(password: String) {
        // A fresh AuthViewModel for each sign-up.
        val vm = authViewModel()
        vm.updateEmail(email)
        vm.updatePassword(password)
        vm.updateConfirmPassword(password)
        vm.register()
        // Waits for the register call to finish, which makes the backend hold a code.
        waitFor { !vm.uiState.value.isLoading }
        vm.updateOtpCode(backend.verificationCode(email)!!)
        vm.sendCode()
        // success set means the code was accepted.
        waitFor { vm.uiState.value.success }
    }

    @Test
    fun signInRefusesAWrongPasswordWithTheMappedMessage() = runBlocking {
        signUp("secreto123")
        // Clears the sign-up tokens, so the null check below shows the failed login stored
        // nothing.
        tokenStore.clearAll()
        // login returns a Result; its exception carries the mapped message, not the server's raw
        // error.
        val result = loginViewModel().login(email, "otraclave9")
        assertEquals("Email o contraseña incorrectos", result.exceptionOrNull()?.message)
        assertNull(tokenStore.getAccessToken())
    }

    @Test
    fun suspendedLoginShowsTheBanner() {
        // The message is passed straight in as LoginScreen's last argument, and the banner must
        // show it.
        val message = "Tu cuenta ha sido suspendida. Escríbenos a soporte@cuentas.example"
        show(loginViewModel()) { LoginScreen({}, {}, {}, {}, message) }
        waitForText(message)
    }

    @Test
    fun signUpRefusesAnInvalidEmailAndDifferingPasswordsBeforeAnyCall() {
        val vm = authViewModel()
        // A domain without a dot is rejected as invalid.
        vm.updateEmail("ana@example")
        vm.register()
        assertEquals("Correo electrónico inválido", vm.uiState.value.error)
        vm.updateEmail(email)
        vm.updatePassword("secreto123")
        vm.updateConfirmPassword("secreto124")
        // The emails are valid now, but the confirmation differs by one character.
        vm.register()
        assertEquals("Las contraseñas no coinciden", vm.uiState.value.error)
        // Loading never started, and no code exists for the email, so no request reached the
        // backend.
        assertEquals(false, vm.uiState.value.isLoading)
        assertNull(backend.verificationCode(email))
    }

    @Test
    fun aTakenEmailAndAWrongCodeShowTheirMessages() {
        // Creates the account first, so registering the same email again is refused.
        signUp("secreto123")
        val vm = authViewModel()
        vm.updateEmail(email)
        vm.updatePassword("otraclave9")
        vm.updateConfirmPassword("otraclave9")
        vm.register()
        waitFor { !vm.uiState.value.isLoading }
        assertEquals("Este email ya está registrado", vm.uiState.value.error)

        // A fixed code that the test expects the backend to reject.
        vm.updateOtpCode("000000")
        vm.sendCode()
        waitFor { !vm.uiState.value.isLoading }
        assertEquals("Código incorrecto o expirado", vm.uiState.value.error)
        // A rejected code leaves success false.
        assertEquals(false, vm.uiState.value.success)
    }
}

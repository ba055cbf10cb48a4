package com.dalvitra.finanzas

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.budget.OnboardingInput
import app.decision.OnboardingRepository as DecisionOnboarding
import app.di2.AppComponent
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import com.dalvitra.finanzas.data.remote.ApiService
import com.dalvitra.finanzas.data.remote.dto.RegisterRequestDto
import com.dalvitra.finanzas.data.remote.dto.VerifyCodeRequestDto
import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.math.BigDecimal
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Runs jobs as a user does: the launcher starts MainActivity against FakeBackend on loopback. */
abstract class FromTheStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    val backend = FakeBackend()
    val context: Context = ApplicationProvider.getApplicationContext()
    private var controller: ActivityController<MainActivity>? = null
    val component get() = (context as FinanzasApp).generatedComponent() as AppComponent

    /** The app's own ApiService, signed in with the app's anonymous session: data entered through the app. */
    val appApi: ApiService by lazy {
        runBlocking { (component.anonymousSessionProvider.get() as AnonymousSession).ensureSession() }
        component.bindingsDelegate.get()
    }

    /** Signs this device's anonymous account up as [email] with the code the backend sent; the app then holds its tokens. */
    fun signUp(email: String, password: String) = runBlocking {
        val session = component.anonymousSessionProvider.get() as AnonymousSession
        session.signInAnonymously()
        appApi.register(RegisterRequestDto(email, password, session.getOrCreateDeviceId()))
        val auth = appApi.verifyCode(VerifyCodeRequestDto(email, backend.verificationCode(email)!!))
        TokenStore(context).saveTokens(auth.token, auth.refreshToken)
    }

    /**
     * The server holds Ana's onboarding, so home has a decision to show: without one, home sends the
     * user to the onboarding's welcome step.
     */
    fun onboardOnTheServer() = runBlocking {
        DecisionOnboarding(appApi).submitOnboarding(
            OnboardingInput(BigDecimal("12000"), payDay = 1, fixedExpenses = emptyList(), monthlySavings = BigDecimal("1000"), name = "Ana")
        )
        appApi.getDecision()
    }

    @Before
    fun startBackend() {
        System.setProperty("finanzas.api.url", backend.start())
        // The device is online: WorkManager runs work that needs a validated connection.
        val network = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
    }

    @After
    fun stopBackend() {
        controller?.close()
        backend.stop()
        System.clearProperty("finanzas.api.url")
    }

    /** Starts the app; with [onboarded] the user has finished onboarding on this device. */
    fun launch(onboarded: Boolean = true) {
        if (onboarded) {
            // An onboarded device holds its session: one is ensured before the start, as appApi does.
            runBlocking { OnboardingRepository(context).setOnboardingCompleted() }
            appApi
        }
        controller?.close()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(30_000) { runBlocking { TokenStore(context).getToken() } != null }
    }

    /** Runs what the app posted to the main thread (as a device does by itself), then reads [block]. */
    fun <T> settled(block: suspend () -> T): T {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { block() }
    }

    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 10_000) {
        rule.waitUntil(timeoutMillis) {
            rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Opens the profile tab; when it does not show, fails with what the screen and the app's threads show. */
    fun openProfile() {
        waitForText("Perfil")
        rule.onNodeWithText("Perfil").performClick()
        try {
            waitForText("FINANZAS")
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("The profile did not show: " + screenReport(), e)
        }
    }

    /** What the screen shows and where the app's background threads stand, on one line, for a wait that times out. */
    fun screenReport(): String {
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }.distinct().take(40)
        val spinners = rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().size
        val token = runBlocking { withTimeoutOrNull(2_000) { TokenStore(context).getAccessToken() != null } }
        val own = listOf("app.", "com.dalvitra.", "androidx.datastore.", "okhttp3.internal.connection.RealCall")
        val threads = Thread.getAllStackTraces().filterKeys { it != Thread.currentThread() }.mapNotNull { (thread, stack) ->
            stack.firstOrNull { frame -> own.any { frame.className.startsWith(it) } }?.let { "${thread.state} ${stack.first()} <- $it" }
        }.groupingBy { it }.eachCount().entries.joinToString("; ") { "${it.value}x ${it.key}" }
        return "texts=$texts spinners=$spinners token=$token threads=[$threads]"
    }
}

package com.dalvitra.finanzas

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.backend.FakeBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: FinanzasApp builds its component, MainActivity is injected and shows the graph. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val backend = FakeBackend()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        System.setProperty("finanzas.api.url", backend.start())
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("finanzas.api.url")
    }

    @Test
    fun aNewUserGetsAnAnonymousSessionAndStartsOnTheWelcomeStep() {
        assertTrue(context is FinanzasApp)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { runBlocking { TokenStore(context).getToken() } != null }
        rule.onNodeWithText("Comenzar").performClick()
        rule.onNodeWithText("Acepto", substring = true).assertExists()
        controller.close()
    }

    @Test
    fun anOnboardedUserStartsOnTheMainHostWithHome() {
        runBlocking { OnboardingRepository(context).setOnboardingCompleted() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Inicio").fetchSemanticsNodes().isNotEmpty() }
        controller.close()
    }
}

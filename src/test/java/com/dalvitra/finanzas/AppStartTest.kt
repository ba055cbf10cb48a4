/*
 * Checks the two ways the app can start: a new device lands on the welcome step with an anonymous
 * session, and an onboarded one lands on home. launch waits until a token is stored, so a session
 * exists in both cases.
 */
package com.dalvitra.finanzas

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: FinanzasApp builds its component, MainActivity is injected and shows the graph. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : FromTheStart() {
    @Test
    fun aNewUserGetsAnAnonymousSessionAndStartsOnTheWelcomeStep() {
        // The test application is the app's own Application class, which is where the component
        // comes from.
        assertTrue(context is FinanzasApp)
        launch(onboarded = false)
        rule.onNodeWithText("Empezar gratis").performClick()
        rule.onNodeWithText("Acepto", substring = true).assertExists()
    }

    @Test
    fun anOnboardedUserStartsOnTheMainHostWithHome() {
        onboardOnTheServer()
        launch()
        waitForText("Inicio")
        // A start begins no purchase: the backend got no checkout intent.
        assertEquals(0, backend.checkoutIntents())
    }
}

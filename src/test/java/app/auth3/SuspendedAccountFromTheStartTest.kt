/*
 * Drives the real app through its UI to check how it handles an account the server suspends
 * mid-session. The test onboards on the server, signs up, and reaches home. It then suspends that
 * account on the backend and taps a tab so the app makes its next call. That call must land on
 * sign-in with the suspension banner and no home tab. A second launch must start a fresh,
 * unonboarded account and walk it through onboarding to home. The local click helper waits for its
 * text first, so taps after a screen change do not race the UI.
 */
package app.auth3

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dalvitra.finanzas.FromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The server suspends the signed-in account; the app's next call leads to sign-in with the banner.
 * Opened again, the app has a new anonymous account the server has not onboarded: it goes to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SuspendedAccountFromTheStartTest : FromTheStart() {
    /**
     * Waits before clicking because each of these taps follows a navigation, and onNodeWithText
     * fails at once if the node is not composed yet.
     */
    private fun click(text: String) {
        waitForText(text)
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun aSuspendedAccountIsSentToSignInWithTheBannerAndTheReopenedAppToTheOnboarding() {
        onboardOnTheServer()
        launch()
        signUp("ana@example.com", "secreto123")
        waitForText("Disponible hoy")
        // The account is suspended only after home has shown, so the suspension is seen on a later
        // request rather than during sign-up.
        backend.suspendAccount("ana@example.com")
        // Opening Perfil is the call that meets the suspension; the banner text is matched as a
        // substring because it may carry more text.
        rule.onNodeWithText("Perfil").performClick()
        waitForText("Tu cuenta ha sido suspendida", substring = true)
        rule.onNodeWithText("Bienvenido de nuevo").assertExists()
        // Home's tab must be gone, proving the session was dropped rather than the banner drawn
        // over home.
        rule.onNodeWithText("Inicio").assertDoesNotExist()

        // The device keeps its onboarding flag; home finds no onboarding (nor takes Ana's cached decision).
        launch()
        click("Empezar gratis")
        // The only toggleable node on this step is the legal acceptance, which Continuar needs.
        rule.onNode(isToggleable()).performClick()
        click("Continuar")
        rule.onNodeWithText("Tu nombre").performTextInput("Luis")
        click("Continuar")
        // Only an income is entered here; the next two steps are skipped with Siguiente, so the
        // new account is onboarded with no fixed expenses.
        rule.onNode(hasSetTextAction()).performTextInput("9000")
        click("Continuar")
        click("Siguiente")
        click("Siguiente")
        click("Ver mi disponible")
        waitForText("Disponible hoy")
    }
}

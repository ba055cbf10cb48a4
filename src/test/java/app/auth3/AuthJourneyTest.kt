/*
 * Walks a new user through the auth screens as a user would: sign up, verify with the code the
 * backend kept, reset the password, and sign in with the new one. Token checks go through a
 * TokenStore over the app's own storage. The second test checks that an address containing a plus
 * sign is verified exactly as typed.
 */
package app.auth3

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.polling.repository.TokenStore
import com.dalvitra.finanzas.FromTheStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up, reset and sign-in as a new user meets them: sign up and verify, reset the password, sign in with it; the
 * account never onboarded, so the sign-in leads to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJourneyTest : FromTheStart() {
    private val email = "ana@example.com"
    /**
     * Reads the same token storage the app writes.
     */
    private val tokens = TokenStore(context)

    /**
     * Fills the text fields in screen order after waiting for idle; the values must follow the
     * fields' order, e.g. email, password, confirmation.
     */
    private fun type(vararg values: String) {
        rule.waitForIdle()
        values.forEachIndexed { i, v -> rule.onAllNodes(hasSetTextAction())[i].performTextInput(v) }
    }

    /**
     * Waits for the text to appear and for idle before clicking, so the click does not hit a
     * screen still changing.
     */
    private fun click(text: String) {
        waitForText(text)
        rule.waitForIdle()
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun aNewUserSignsUpVerifiesResetsThePasswordAndSignsInWithIt() {
        // Starts without onboarding, so the start screen offers sign-in.
        launch(onboarded = false)
        click("Ya tengo cuenta — Iniciar sesión")
        click("¿No tienes cuenta? Regístrate")
        waitForText("Crea tu cuenta")
        type(email, "secreto123", "secreto123")
        click("Crear cuenta")
        waitForText("Verifica tu correo")
        // The code is read from the backend; the !! fails at once if no code was sent for that
        // address.
        type(backend.verificationCode(email)!!)
        click("Verificar")
        // Verified: the account's tokens are stored and the app is back at its start.
        click("Ya tengo cuenta — Iniciar sesión")
        // The refresh token stored by verification, kept to compare after the later sign-in.
        val signedUp = runBlocking { tokens.getRefreshToken() }
        assertNotNull(signedUp)

        click("¿Olvidaste tu contraseña?")
        type(email)
        click("Enviar código")
        waitForText("Cambiar contraseña")
        // The reset code, then the new password twice.
        type(backend.verificationCode(email)!!, "nuevaClave7", "nuevaClave7")
        click("Cambiar contraseña")

        // After the password change, the sign-in screen shows.
        waitForText("Bienvenido de nuevo")
        type(email, "nuevaClave7")
        click("Iniciar sesión")
        // The account never onboarded: home's "onboarding required" takes the user to the welcome step.
        waitForText("Empezar gratis")
        rule.onNodeWithText("Inicio").assertDoesNotExist()
        // The sign-in stored a new refresh token, not the one from sign-up.
        assertNotEquals(signedUp, runBlocking { tokens.getRefreshToken() })
    }

    @Test
    fun anEmailWithAPlusIsVerifiedAsTyped() {
        // The backend holds the code under the exact address typed, so an altered address would
        // give null and fail at the !!.
        val plus = "ana+gastos@example.com"
        launch(onboarded = false)
        click("Ya tengo cuenta — Iniciar sesión")
        click("¿No tienes cuenta? Regístrate")
        waitForText("Crea tu cuenta")
        type(plus, "secreto123", "secreto123")
        click("Crear cuenta")
        waitForText("Verifica tu correo")
        type(backend.verificationCode(plus)!!)
        click("Verificar")
        click("Ya tengo cuenta — Iniciar sesión")
        // A stored refresh token shows the verification succeeded.
        assertNotNull(runBlocking { tokens.getRefreshToken() })
    }
}

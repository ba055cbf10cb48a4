package app.auth3

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvitra.finanzas.FromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: the server suspends the signed-in account; the app's next call leads to sign-in with the banner. */
@RunWith(RobolectricTestRunner::class)
class SuspendedAccountFromTheStartTest : FromTheStart() {
    @Test
    fun aSuspendedAccountIsSentToSignInWithTheBanner() {
        launch()
        signUp("ana@example.com", "secreto123")
        waitForText("Inicio")
        backend.suspendAccount("ana@example.com")
        rule.onNodeWithText("Perfil").performClick()
        waitForText("Tu cuenta ha sido suspendida", substring = true)
        rule.onNodeWithText("Bienvenido de nuevo").assertExists()
        rule.onNodeWithText("Inicio").assertDoesNotExist()
    }
}

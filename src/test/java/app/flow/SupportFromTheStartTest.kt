/*
 * Drives support end to end: an onboarded user opens the profile, fills in the support form's
 * email and message, sends it, and waits for the confirmation before reading what the fake backend
 * stored.
 */
package app.flow

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.dalvitra.finanzas.FromTheStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "Ayuda y soporte" on the profile sends the form to the backend, which stores it. */
@RunWith(RobolectricTestRunner::class)
class SupportFromTheStartTest : FromTheStart() {
    @Test
    fun theProfileSupportFormReachesTheBackend() {
        onboardOnTheServer()
        launch()
        rule.onNodeWithText("Perfil").performClick()
        // The profile entry is awaited first because the screen fills in after launch.
        // performScrollTo then brings it into view, since clicking a node outside the viewport
        // fails.
        waitForText("Ayuda y soporte")
        rule.onNodeWithText("Ayuda y soporte").performScrollTo().performClick()
        rule.onNodeWithText("Tu correo para que te respondamos").performTextInput("ana@correo.example")
        rule.onNodeWithText("Cuéntanos qué pasó").performTextInput("No carga mi saldo")
        rule.onNodeWithText("Enviar mensaje").performScrollTo().performClick()
        waitForText("¡Mensaje enviado!")

        // single() also fails if the send reached the backend twice or not at all.
        val stored = backend.supportMessages.single()
        assertEquals("ana@correo.example", stored.email)
        assertEquals("No carga mi saldo", stored.message)
    }
}

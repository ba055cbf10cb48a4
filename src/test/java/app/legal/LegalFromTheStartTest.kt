/*
 * Starts without onboarding and, from the first step, opens the terms, goes back, then opens the
 * privacy notice. The notice's heading must show while the terms' heading is gone, so each link
 * opens its own text.
 */
package app.legal

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvitra.finanzas.FromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legal acceptance step opens the terms and the privacy notice, each its own document. */
@RunWith(RobolectricTestRunner::class)
class LegalFromTheStartTest : FromTheStart() {
    @Test
    fun theAcceptanceStepLinksBothDocuments() {
        launch(onboarded = false)
        rule.onNodeWithText("Empezar gratis").performClick()
        rule.onNodeWithText("Términos y Condiciones").performClick()
        waitForText("1. Descripción del servicio")
        // Back is found by its content description, as the icon has no text.
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithText("Aviso de Privacidad").performClick()
        waitForText("1. Responsable")
        rule.onNodeWithText("1. Descripción del servicio").assertDoesNotExist()
    }
}

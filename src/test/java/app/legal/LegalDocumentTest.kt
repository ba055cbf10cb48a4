package app.legal

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: legal/view/{type} shows the terms for tc and the privacy notice for privacy. */
@RunWith(RobolectricTestRunner::class)
class LegalDocumentTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun eachTypeShowsItsOwnDocument() {
        val context: Context = ApplicationProvider.getApplicationContext()
        shadowOf(context.packageManager)
            .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val type = mutableStateOf("tc")
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { LegalDocument(type.value, onBack = {}) }
        }
        rule.onNodeWithText("Términos y Condiciones").assertExists()
        rule.onNodeWithText("1. Descripción del servicio").assertExists()

        type.value = "privacy"
        rule.onNodeWithText("Aviso de Privacidad").assertExists()
        rule.onNodeWithText("1. Responsable").assertExists()
        assertEquals(0, rule.onAllNodesWithText("1. Descripción del servicio").fetchSemanticsNodes().size)
    }
}

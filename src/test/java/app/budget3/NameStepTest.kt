package app.budget3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NameStepTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun blankNameShowsItsMessageAndATypedNameIsSubmitted() {
        val submitted = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { NameStep(onNameSubmitted = { submitted += it }, onSkip = {}) }

        rule.onNodeWithText("Continuar").performClick()
        rule.onNodeWithText("Ingresa tu nombre").assertExists()
        assertEquals(emptyList<String>(), submitted)

        rule.onNodeWithText("Tu nombre").performTextInput(" Ana ")
        rule.onNodeWithText("Continuar").performClick()
        assertEquals(listOf("Ana"), submitted)
    }
}

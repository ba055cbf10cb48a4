package app.ui.finance

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.dalvitra.finanzas.FromTheStart
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The income sheet under a comma locale, from the start, in a JVM of its own. As ProfileTest's sixth case it
 * followed the Plus case, which can end while its last profile reload is being saved: DataStore runs the save's
 * transform on the caller's main thread, Robolectric drops that thread's queue between tests, and the profile
 * cache (a DataStore that outlives each test's app) then never took another write, so this case's profile never
 * loaded.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileIncomeLocaleTest : FromTheStart() {
    @Test
    fun anIncomeRowPrefilledUnderACommaLocaleIsSaved() {
        onboardOnTheServer()
        launch()
        openProfile()
        // A device in Spain writes decimals with a comma; the sheet's prefilled amount must still parse.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("es", "ES"))
        try {
            rule.onNodeWithText("Frecuencia de ingreso").performScrollTo().performClick()
            rule.onNode(hasSetTextAction() and hasText("D\u00eda")).performTextReplacement("5")
            rule.onAllNodesWithText("Guardar").onLast().performScrollTo().performClick()
            rule.onNodeWithText("Confirmar").performClick()
            rule.waitUntil(10_000) {
                rule.waitForIdle()
                runBlocking { runCatching { appApi.getProfile() }.getOrNull() }?.incomeSchedule?.singleOrNull()
                    ?.let { it.day == 5 && it.amount == 12000.0 } == true
            }
        } finally {
            Locale.setDefault(locale)
        }
    }
}

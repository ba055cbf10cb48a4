/*
 * Walks an onboarded free account through the profile tab to its budget-plan row. It then checks
 * that the tap leads to a plans screen that lists no "Sin plan" choice, which marks it as the Pro
 * prompt rather than the plan picker.
 */
package app.ui.finance

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalvitra.finanzas.FromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's budget-plan row (BudgetPlanAction): a free user is offered Pro instead of the plans. */
@RunWith(RobolectricTestRunner::class)
class BudgetPlanRowTest : FromTheStart() {
    @Test
    fun aFreeUserTappingBudgetPlanGetsTheUpgradePrompt() {
        onboardOnTheServer()
        launch()
        rule.onNodeWithText("Perfil").performClick()
        waitForText("Plan de presupuesto")
        rule.onNodeWithText("Plan de presupuesto").performScrollTo().performClick()
        waitForText("Planes de presupuesto")
        // The plan picker for paid users offers "Sin plan", so its absence is what tells the two
        // screens apart.
        rule.onNodeWithText("Sin plan").assertDoesNotExist()
    }
}

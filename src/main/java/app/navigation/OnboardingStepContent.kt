/*
 * Composable content for the onboarding steps that picks a screen by step and builds the callbacks
 * each screen needs. Each callback is kept in the composer's remembered slots. It is rebuilt only
 * when changedInstance reports a new navController (or, for the name callback, a new viewModel) or
 * when the slot is still empty. Slots are consumed in call order, so each branch must read and
 * write them in the same sequence on every composition. The callbacks are NavigationAction2,
 * NavigationAction, OnboardingNavAction and NavGraphBuilder instances, which carry out the
 * navigation and the name update.
 */
package app.navigation

import androidx.compose.runtime.Composer
import app.budget3.CategorySelectionCard
import app.budget3.OnboardingScreens
import app.budget3.SavingsGoalSection
import app.checkout3.DiscountViewModel
import androidx.navigation.NavHostController

/** Render onboarding step screens that need the DiscountViewModel. */
class OnboardingStepContent private constructor(
    val step: Int,
    val navController: NavHostController,
    val viewModel: DiscountViewModel,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The two-argument form fixes step 0; the three-argument form takes the step explicitly.
     */
    constructor(viewModel: DiscountViewModel, navController: NavHostController) : this(0, navController, viewModel)
    constructor(navController: NavHostController, viewModel: DiscountViewModel, step: Int) : this(step, navController, viewModel)

    /**
     * Steps 0 to 3 map to name, income, expenses and savings; any other value renders the
     * confirmation step.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val hc = composer as Composer
        // Composer.Empty marks a slot that has never been written, which forces the first build of
        // each callback.
        val empty = Composer.Empty
        when (step) {
            0 -> {
                // The non-short-circuit or runs both checks every time, so each records its input
                // even when the first already reports a change.
                val submitChanged = hc.changedInstance(viewModel) or hc.changedInstance(navController)
                var onNameSubmitted = hc.rememberedValue()
                if (submitChanged || onNameSubmitted === empty) {
                    // This argument order selects NavGraphBuilder's mode 1, which stores the
                    // submitted name and navigates to "onboarding/income".
                    onNameSubmitted = NavGraphBuilder(viewModel, navController)
                    hc.updateRememberedValue(onNameSubmitted)
                }
                val nextChanged = hc.changedInstance(navController)
                var onNext = hc.rememberedValue()
                if (nextChanged || onNext === empty) {
                    // Kind 8 also navigates to "onboarding/income".
                    onNext = NavigationAction2(navController, 8)
                    hc.updateRememberedValue(onNext)
                }
                OnboardingScreens.ShowFixedExpensesStep(onNameSubmitted as (String) -> Unit, onNext as () -> Unit, hc, 0)
            }
            1 -> {
                val nextChanged = hc.changedInstance(navController)
                var onNext = hc.rememberedValue()
                if (nextChanged || onNext === empty) {
                    onNext = NavigationAction(navController, 18)
                    hc.updateRememberedValue(onNext)
                }
                OnboardingScreens.ShowIncomeStep(onNext as () -> Unit, viewModel, hc, 512)
            }
            2 -> {
                val nextChanged = hc.changedInstance(navController)
                var onNext = hc.rememberedValue()
                if (nextChanged || onNext === empty) {
                    onNext = NavigationAction(navController, 26)
                    hc.updateRememberedValue(onNext)
                }
                // Each changedInstance call compares against its own stored value, so the second
                // remembered callback repeats the check rather than reusing nextChanged.
                val callbackChanged = hc.changedInstance(navController)
                var callback = hc.rememberedValue()
                if (callbackChanged || callback === empty) {
                    callback = OnboardingNavAction(navController, 5)
                    hc.updateRememberedValue(callback)
                }
                // The fixed-expense step is a compiler-plugin composable, reached through a
                // composable lambda invoked with this composer.
                val expensesStep: @androidx.compose.runtime.Composable () -> Unit = {
                    CategorySelectionCard(onNext as () -> Unit, callback as (Int) -> Unit, viewModel)
                }
                (expensesStep as Function2<Composer, Int, Any?>).invoke(hc, 0)
            }
            3 -> {
                val nextChanged = hc.changedInstance(navController)
                var onNext = hc.rememberedValue()
                if (nextChanged || onNext === empty) {
                    // Kind 9 navigates to "onboarding/confirm", the route whose step 4 is rendered
                    // by the else branch.
                    onNext = NavigationAction2(navController, 9)
                    hc.updateRememberedValue(onNext)
                }
                val callbackChanged = hc.changedInstance(navController)
                var callback = hc.rememberedValue()
                if (callbackChanged || callback === empty) {
                    callback = OnboardingNavAction(navController, 8)
                    hc.updateRememberedValue(callback)
                }
                val savingsStep: @androidx.compose.runtime.Composable () -> Unit = {
                    SavingsGoalSection(onNext as () -> Unit, callback as (Int) -> Unit, viewModel)
                }
                (savingsStep as Function2<Composer, Int, Any?>).invoke(hc, 0)
            }
            else -> {
                // Step 4 and any step outside 0 to 3 land here.
                val nextChanged = hc.changedInstance(navController)
                var onNext = hc.rememberedValue()
                if (nextChanged || onNext === empty) {
                    // Kind 1 calls navController.b with "main" and NavConfigurer(6).
                    onNext = NavigationAction2(navController, 1)
                    hc.updateRememberedValue(onNext)
                }
                val callbackChanged = hc.changedInstance(navController)
                var callback = hc.rememberedValue()
                if (callbackChanged || callback === empty) {
                    callback = OnboardingNavAction(navController, 6)
                    hc.updateRememberedValue(callback)
                }
                // The callback goes through a star-projected Function1 cast, so its parameter type
                // is not checked here.
                OnboardingScreens.ShowConfirmationStep(onNext as () -> Unit, callback as kotlin.jvm.functions.Function1<*, *>, viewModel, hc, 512)
            }
        }
        return Unit
    }
}

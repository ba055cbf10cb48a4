/*
 * Serves as a single callback with two behaviours, fixed at construction by mode. In mode 0 its
 * argument is cast to a navigation graph builder, and each onboarding, legal, login, registration,
 * verification, premium and main route string goes to pn.b_2.d with its content object. Most
 * routes use ComposableDestination; the five onboarding steps use OnboardingStepContent. In mode 1
 * its argument is a submitted name, which is written into the view model's onboarding state before
 * moving on to the income step. OnboardingStepContent builds this mode as the name step's submit
 * callback.
 */
package app.navigation

import app.checkout3.DiscountViewModel
import app.checkout3.OnboardingState
import androidx.navigation.NavHostController

class NavGraphBuilder private constructor(
    val mode: Int,
    val navController: NavHostController,
    val viewModel: DiscountViewModel,
) : (Any?) -> Any? {
    /**
     * Placing navController first selects mode 0, the graph-building branch.
     */
    constructor(navController: NavHostController, viewModel: DiscountViewModel) : this(0, navController, viewModel)
    /**
     * Placing viewModel first selects mode 1, the name-submission branch. Because the primary
     * constructor is private, mode is only ever 0 or 1.
     */
    constructor(viewModel: DiscountViewModel, navController: NavHostController) : this(1, navController, viewModel)

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val nav = arg as androidx.navigation.NavGraphBuilder
                // Routes without an argument list pass null and end with 254; routes that pass a
                // list end with 252.
                pn.b_2.d(nav, "onboarding/welcome", null, t1.d_2(ComposableDestination(navController, 12), true, -218935353), 254)
                pn.b_2.d(nav, "legal/accept", null, t1.d_2(ComposableDestination(navController, 10), true, -1203505346), 254)
                // The list names the route's {type} placeholder and pairs it with NavConfigurer(1)
                // through q4.n_2.u.
                val typeArguments = listOf(q4.n_2.u("type", NavConfigurer(1)))
                pn.b_2.d(nav, "legal/view/{type}", typeArguments, t1.d_2(ComposableDestination(navController, 11), true, -403930817), 252)
                // The name step uses the two-argument constructor, which gives step 0; the later
                // steps pass 1 to 4 explicitly.
                pn.b_2.d(nav, "onboarding/name", null, t1.d_2(OnboardingStepContent(viewModel, navController), true, 395643712), 254)
                pn.b_2.d(nav, "onboarding/income", null, t1.d_2(OnboardingStepContent(navController, viewModel, 1), true, 1195218241), 254)
                pn.b_2.d(nav, "onboarding/expenses", null, t1.d_2(OnboardingStepContent(navController, viewModel, 2), true, 1994792770), 254)
                pn.b_2.d(nav, "onboarding/savings", null, t1.d_2(OnboardingStepContent(navController, viewModel, 3), true, -1500599997), 254)
                pn.b_2.d(nav, "onboarding/confirm", null, t1.d_2(OnboardingStepContent(navController, viewModel, 4), true, -701025468), 254)
                // Both optional query placeholders of the register route are listed, and fromPlus
                // uses NavConfigurer(2), as it does in the verification route.
                val registerArguments = listOf(
                    q4.n_2.u("fromPlus", NavConfigurer(2)),
                    q4.n_2.u("prefillEmail", NavConfigurer(3)),
                )
                pn.b_2.d(
                    nav,
                    "register?fromPlus={fromPlus}&prefillEmail={prefillEmail}",
                    registerArguments,
                    t1.d_2(ComposableDestination(navController, 13), true, 98549061),
                    252,
                )
                val loginArguments = listOf(q4.n_2.u("suspended", NavConfigurer(9)))
                pn.b_2.d(nav, "login?suspended={suspended}", loginArguments, t1.d_2(ComposableDestination(navController, 14), true, 898123590), 252)
                pn.b_2.d(nav, "forgot_password", null, t1.d_2(ComposableDestination(navController, 15), true, -424403150), 254)
                // Here email is a path placeholder and fromPlus a query one, so the route needs an
                // entry for each.
                val verificationArguments = listOf(
                    q4.n_2.u("email", NavConfigurer(0)),
                    q4.n_2.u("fromPlus", NavConfigurer(2)),
                )
                pn.b_2.d(
                    nav,
                    "email_verification/{email}?fromPlus={fromPlus}",
                    verificationArguments,
                    t1.d_2(ComposableDestination(navController, 7), true, 375171379),
                    252,
                )
                pn.b_2.d(nav, "premium/upgrade", null, t1.d_2(ComposableDestination(navController, 8), true, 1174745908), 254)
                pn.b_2.d(nav, "main", null, t1.d_2(ComposableDestination(navController, 9), true, 1974320437), 254)
            }
            else -> {
                // Any argument that is not a String fails this cast with a ClassCastException.
                val name = arg as String
                val state = viewModel.uiState
                // Atomically replace the stored name, retrying if the state changed meanwhile
                while (true) {
                    val value = state.value
                    // copy changes only the name and keeps the rest of the onboarding state as it
                    // was.
                    if (state.compareAndSet(value, (value as OnboardingState).copy(name = name))) break
                }
                // Navigation runs only after the loop has stored the name, so the income step sees
                // state that already holds it.
                navController.navigate("onboarding/income")
            }
        }
        return Unit
    }
}

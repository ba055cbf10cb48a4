/*
 * Renders one navigation destination, and the index fixed at construction picks which screen body
 * runs when the navigation host invokes this object with a back-stack entry and a composer. Every
 * branch follows the same order. First it reads any route arguments from the entry's bundle and
 * applies defaults. Then it builds each callback through rememberedValue and
 * updateRememberedValue. Finally it calls the screen with this composer and a changed mask of 0.
 * The callbacks capture navController, and also a route flag where their behaviour depends on it,
 * so a change to either one rebuilds them.
 */
package app.navigation

import androidx.compose.runtime.Composer
import java.net.URLDecoder
import java.net.URLEncoder
import app.auth3.LoginScreen
import app.auth3.RegisterScreen
import app.auth3.ResetPasswordScreen
import app.auth3.VerificationScreen
import app.cards.CardMovementsScreen
import app.legal.LegalDocument
import app.legal.LegalScreen
import app.home2.NotificationSettingsScreen
import app.expenses.HistoryScreens
import app.expenses.showProductsScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.subscription2.PaywallScreen

// Each destination caches its callbacks in the composer's slot table and only
// recreates them when the captured values have changed.
class ComposableDestination(
    val navController: NavHostController,
    val index: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Only p2 and p3 are used. p2 must be the NavBackStackEntry and p3 the Composer, or the casts
     * throw ClassCastException. p1 and p4 are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val backStackEntry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        // Indexes 0 through 14 each have their own branch. Any other value, including a negative
        // one, falls to else and renders the reset-password screen.
        when (this.index){
            0 -> {
                // changedInstance compares navController with the instance recorded at the
                // previous composition, so a new controller makes every lambda below capture the
                // current one.
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                // Composer.Empty means the slot was never written, which happens on the first
                // composition of this destination. Either condition rebuilds the callback and
                // stores it.
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                // The screen is wrapped in a composable lambda and invoked at once with this
                // composer and 0, so it composes inline within the current group.
                val paywall: @androidx.compose.runtime.Composable () -> Unit = {
                    PaywallScreen(onNavigateBack = onNavigateBack as () -> Unit)
                }
                (paywall as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // Apart from variable names, this body matches branch 11: both show the legal document
            // named by the route's type argument.
            1 -> {
                val bundle = backStackEntry.arguments
                // A null bundle and a missing type key both fall back to "tc". For example, an
                // entry with no arguments yields documentType = "tc", so LegalDocument never
                // receives null.
                var string = bundle?.getString("type")
                if (string == null) {
                    string = "tc"
                }
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val legalDocument: @androidx.compose.runtime.Composable () -> Unit = {
                    LegalDocument(documentType = string, onBack = onNavigateBack as () -> Unit)
                }
                (legalDocument as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // This branch has a single remembered callback that pops the notification-settings
            // entry.
            2 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val notificationSettings: @androidx.compose.runtime.Composable () -> Unit = {
                    NotificationSettingsScreen(onBack = onNavigateBack as () -> Unit)
                }
                (notificationSettings as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // Two callbacks are remembered in two consecutive slots. Slots are read by position,
            // so their order must stay the same on every composition of this branch.
            3 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onNavigateToPaywall = composer.rememberedValue()
                if (changed1 || onNavigateToPaywall === Composer.Empty) {
                    // Pushes the upgrade route without popping anything, so card movements stays
                    // on the stack beneath it.
                    onNavigateToPaywall = { this.navController.navigate("premium/upgrade") }
                    composer.updateRememberedValue(onNavigateToPaywall)
                }
                val cardMovements: @androidx.compose.runtime.Composable () -> Unit = {
                    CardMovementsScreen(onNavigateBack as () -> Unit, onNavigateToPaywall as () -> Unit)
                }
                (cardMovements as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // Favorites and products (branch 5) both compose showProductsScreen. Here the upgrade
            // callback is an inline empty lambda instead of a remembered navigation call.
            4 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                // The favorites live on the products screen ("Mis productos").
                val favorites: @androidx.compose.runtime.Composable () -> Unit = {
                    showProductsScreen(onNavigateBack = onNavigateBack as () -> Unit, onNavigateToUpgrade = {}, modifier = null)
                }
                (favorites as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // This branch is the same products screen as branch 4, but its upgrade action pushes
            // premium/upgrade.
            5 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onNavigateToUpgrade = composer.rememberedValue()
                if (changed1 || onNavigateToUpgrade === Composer.Empty) {
                    onNavigateToUpgrade = { this.navController.navigate("premium/upgrade") }
                    composer.updateRememberedValue(onNavigateToUpgrade)
                }
                val products: @androidx.compose.runtime.Composable () -> Unit = {
                    showProductsScreen(
                        onNavigateBack = onNavigateBack as () -> Unit,
                        onNavigateToUpgrade = onNavigateToUpgrade as () -> Unit,
                        modifier = null,
                    )
                }
                (products as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // The single back callback pops the complete-history entry.
            6 -> {
                val changed = composer.changedInstance(this.navController)
                var onBackClick = composer.rememberedValue()
                if (changed || onBackClick === Composer.Empty) {
                    onBackClick = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                val completeHistory: @androidx.compose.runtime.Composable () -> Unit = {
                    HistoryScreens.CompleteHistoryScreen(onBack = onBackClick as () -> Unit)
                }
                (completeHistory as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            7 -> {
                val bundle1 = backStackEntry.arguments
                var string1 = bundle1?.getString("email")
                if (string1 == null) {
                    string1 = ""
                }
                // A missing email becomes an empty string; the path argument arrives already
                // decoded by the navigation layer, so it is used as is.
                val email = string1
                val bundle2 = backStackEntry.arguments
                // getBoolean returns false for an absent key, and a null bundle leaves the default
                // false, so fromPlus is only true when the argument says so.
                var boolean = false
                if (bundle2 != null) {
                    boolean = bundle2.getBoolean("fromPlus")
                }
                // The flag is part of the key because the login callback branches on it; checking
                // navController alone would keep a lambda that holds the previous flag value. The
                // non-short-circuit or runs both checks every time, so the slots each check reads
                // stay in the same positions.
                val changed = composer.changed(boolean) or composer.changedInstance(this.navController)
                var onNavigateToLogin = composer.rememberedValue()
                if (changed || onNavigateToLogin === Composer.Empty) {
                    onNavigateToLogin = {
                        if (boolean) {
                            // With fromPlus set, login is pushed and onboarding/welcome is removed
                            // from the stack together with everything above it.
                            this.navController.navigate("login?suspended=false") {
                                popUpTo("onboarding/welcome") { inclusive = true }
                            }
                        } else {
                            // Without fromPlus, goes back to the graph's start destination (a
                            // popped register entry may have taken it off the stack) rather than
                            // pushing a login route.
                            this.navController.navigate(this.navController.graph.startDestinationRoute!!) {
                                // Popping to the graph's own id inclusively removes every entry,
                                // which leaves the start destination alone on the stack. The !! on
                                // startDestinationRoute throws if the graph's start has no route.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        }
                    }
                    composer.updateRememberedValue(onNavigateToLogin)
                }
                val verification: @androidx.compose.runtime.Composable () -> Unit = {
                    VerificationScreen(email = email, onNavigateToLogin = onNavigateToLogin as () -> Unit)
                }
                (verification as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // This is the same paywall as branch 0, but its back action pushes login with
            // suspended=false instead of popping.
            8 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.navigate("login?suspended=false") }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val paywall: @androidx.compose.runtime.Composable () -> Unit = {
                    PaywallScreen(onNavigateBack = onNavigateBack as () -> Unit)
                }
                (paywall as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // Six callbacks are remembered in this fixed slot order and passed by position to
            // OnboardingFlow.
            9 -> {
                val changed = composer.changedInstance(this.navController)
                var onCompleted = composer.rememberedValue()
                if (changed || onCompleted === Composer.Empty) {
                    onCompleted = {
                        this.navController.navigate("register") {
                            // Clearing the whole graph leaves register as the only entry, and
                            // launchSingleTop stops a repeated call from stacking a second
                            // register on top.
                            popUpTo(navController.graph.id) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                    composer.updateRememberedValue(onCompleted)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onLegalClicked = composer.rememberedValue()
                if (changed1 || onLegalClicked === Composer.Empty) {
                    // The main host hands this whole routes ("premium/upgrade" from its gates).
                    onLegalClicked = { route: String -> this.navController.navigate(route) }
                    composer.updateRememberedValue(onLegalClicked)
                }
                val changed2 = composer.changedInstance(this.navController)
                var onBackToWelcome = composer.rememberedValue()
                if (changed2 || onBackToWelcome === Composer.Empty) {
                    // The main host is the only entry of the root: back to welcome starts over from
                    // there (home asks for it when the server has no onboarding for the account).
                    onBackToWelcome = NavigationAction(this.navController, 23)
                    composer.updateRememberedValue(onBackToWelcome)
                }
                val changed3 = composer.changedInstance(this.navController)
                var onComparisonClicked = composer.rememberedValue()
                if (changed3 || onComparisonClicked === Composer.Empty) {
                    onComparisonClicked = { this.navController.navigate("premium/upgrade") }
                    composer.updateRememberedValue(onComparisonClicked)
                }
                val changed4 = composer.changedInstance(this.navController)
                var onPaywallClicked = composer.rememberedValue()
                if (changed4 || onPaywallClicked === Composer.Empty) {
                    onPaywallClicked = {
                        this.navController.navigate("register?fromPlus=true&prefillEmail=") {
                            // The route carries fromPlus=true and an empty prefillEmail, so the
                            // register branch decodes "" to "" and treats the form as coming from
                            // Plus. The whole graph is cleared first, as in onCompleted.
                            popUpTo(navController.graph.id) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                    composer.updateRememberedValue(onPaywallClicked)
                }
                val changed5 = composer.changedInstance(this.navController)
                var onRestoreClicked = composer.rememberedValue()
                if (changed5 || onRestoreClicked === Composer.Empty) {
                    onRestoreClicked = {
                        this.navController.navigate("login?suspended=false") {
                            // Restore opens login with an emptied back stack, and launchSingleTop
                            // prevents a duplicate when login is already on top.
                            popUpTo(navController.graph.id) { inclusive = true }
                            launchSingleTop = true
                        }
                    }
                    composer.updateRememberedValue(onRestoreClicked)
                }
                // OnboardingFlow is called directly with the composer and 0, not through a wrapper
                // lambda like the other screens.
                OnboardingScreens.OnboardingFlow(
                    onCompleted as () -> Unit,
                    onLegalClicked as (String) -> Unit,
                    onBackToWelcome as () -> Unit,
                    onComparisonClicked as () -> Unit,
                    onPaywallClicked as () -> Unit,
                    onRestoreClicked as () -> Unit,
                    composer,
                    0
                )
            }
            // This is the legal-acceptance step. Three callbacks are remembered, while onContinue
            // and onNavigateToLegal are built inline inside the screen lambda.
            10 -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateToTerms = composer.rememberedValue()
                if (changed || onNavigateToTerms === Composer.Empty) {
                    onNavigateToTerms = { this.navController.navigate("legal/view/tc") }
                    composer.updateRememberedValue(onNavigateToTerms)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onNavigateToPrivacy = composer.rememberedValue()
                if (changed1 || onNavigateToPrivacy === Composer.Empty) {
                    // onNavigateToLegal opens terms only for the exact type "tc"; any other value,
                    // including null, opens privacy.
                    onNavigateToPrivacy = { this.navController.navigate("legal/view/privacy") }
                    composer.updateRememberedValue(onNavigateToPrivacy)
                }
                val changed2 = composer.changedInstance(this.navController)
                var onBackClick = composer.rememberedValue()
                if (changed2 || onBackClick === Composer.Empty) {
                    // Takes and ignores one argument; LegalScreen's onBack below calls it with
                    // null.
                    onBackClick = { _: Any? -> this.navController.popBackStack() }
                    composer.updateRememberedValue(onBackClick)
                }
                // LegalScreen is a compiler-plugin composable: it is reached through a composable
                // lambda invoked with this composer. Accepting continues into the name step.
                val legalScreen: @androidx.compose.runtime.Composable () -> Unit = {
                    LegalScreen(
                        onBack = { (onBackClick as (Any?) -> Unit)(null) },
                        onContinue = { this.navController.navigate("onboarding/name") },
                        onNavigateToLegal = { type -> if (type == "tc") (onNavigateToTerms as Function0<Any?>)() else (onNavigateToPrivacy as Function0<Any?>)() },
                    )
                }
                (legalScreen as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // This branch matches branch 1: a missing type falls back to "tc".
            11 -> {
                val bundle1 = backStackEntry.arguments
                var string2 = bundle1?.getString("type")
                if (string2 == null) {
                    string2 = "tc"
                }
                val changed = composer.changedInstance(this.navController)
                var onNavigateBack = composer.rememberedValue()
                if (changed || onNavigateBack === Composer.Empty) {
                    onNavigateBack = { this.navController.popBackStack() }
                    composer.updateRememberedValue(onNavigateBack)
                }
                val legalDocument: @androidx.compose.runtime.Composable () -> Unit = {
                    LegalDocument(documentType = string2, onBack = onNavigateBack as () -> Unit)
                }
                (legalDocument as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            // onSkip is passed as onStart and onTaskAdded as onSecondaryAction, so the local names
            // do not match the parameters they fill.
            12 -> {
                val changed = composer.changedInstance(this.navController)
                var onSkip = composer.rememberedValue()
                if (changed || onSkip === Composer.Empty) {
                    onSkip = {
                        this.navController.navigate("legal/accept") {
                            // launchSingleTop keeps repeated taps from pushing a second
                            // legal/accept entry while one is already on top.
                            launchSingleTop = true
                        }
                    }
                    composer.updateRememberedValue(onSkip)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onTaskAdded = composer.rememberedValue()
                if (changed1 || onTaskAdded === Composer.Empty) {
                    onTaskAdded = {
                        this.navController.navigate("login?suspended=false") {
                            // Login is pushed on top of this step, with launchSingleTop against
                            // duplicates. Nothing is popped, so back from login returns here.
                            launchSingleTop = true
                        }
                    }
                    composer.updateRememberedValue(onTaskAdded)
                }
                app.budget3.OnboardingScreens.ShowStartStep(
                    onStart = onSkip as () -> Unit,
                    onSecondaryAction = onTaskAdded as () -> Unit,
                    composer,
                    0
                )
            }
            13 -> {
                val bundle3 = backStackEntry.arguments
                var boolean2 = false
                if (bundle3 != null) {
                    boolean2 = bundle3.getBoolean("fromPlus")
                }
                val bundle4 = backStackEntry.arguments
                var string3 = bundle4?.getString("prefillEmail")
                if (string3 == null) {
                    string3 = ""
                }
                // Unlike the email in branch 7, prefillEmail is URL-decoded here. For example,
                // "a+b" becomes "a b" and "" stays "". A malformed escape such as a lone "%" makes
                // decode throw IllegalArgumentException.
                val prefillEmail = URLDecoder.decode(string3, "UTF-8")
                // fromPlus is part of the key because both onBackClick and onSuccessBasic branch
                // on it. Using or rather than || evaluates both checks on every composition.
                val changed = composer.changed(boolean2) or composer.changedInstance(this.navController)
                var onBackClick = composer.rememberedValue()
                if (changed || onBackClick === Composer.Empty) {
                    onBackClick = {
                        if (boolean2) {
                            this.navController.navigate("login?suspended=false") {
                                popUpTo("onboarding/welcome") { inclusive = true }
                            }
                        } else {
                            this.navController.navigate("onboarding/welcome") {
                                // popUpTo matches the declared route pattern with its
                                // placeholders, not the filled-in route. It removes the register
                                // entry and anything above it before welcome is pushed.
                                popUpTo("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}") { inclusive = true }
                            }
                        }
                    }
                    composer.updateRememberedValue(onBackClick)
                }
                // The operands are in the reverse order of the check above, but both calls still
                // run every time, so the slot positions stay stable.
                val changed1 = composer.changedInstance(this.navController) or composer.changed(boolean2)
                var onSuccessBasic = composer.rememberedValue()
                if (changed1 || onSuccessBasic === Composer.Empty) {
                    onSuccessBasic = { message: String ->
                        if (boolean2) {
                            val encode1 = URLEncoder.encode("Cuenta creada exitosamente. Verifica tu email", "UTF-8")
                            // The message is URL-encoded before it goes into the path segment, so
                            // a "/" in it cannot split the route. For example, "x/y" becomes
                            // "x%2Fy".
                            val encode2 = URLEncoder.encode(message, "UTF-8")
                            // From Plus the new account is verified too (the declared route); the
                            // verification's fromPlus branch then leads to login.
                            this.navController.navigate("email_verification/$encode2?fromPlus=true") {
                                // Both outcomes remove the register entry, so back from
                                // verification does not return to the filled-in form. The fromPlus
                                // query value tells the verification branch which login path to
                                // take.
                                popUpTo("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}") { inclusive = true }
                            }
                        } else {
                            val encode1 = URLEncoder.encode(message, "UTF-8")
                            this.navController.navigate("email_verification/$encode1?fromPlus=false") {
                                popUpTo("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}") { inclusive = true }
                            }
                        }
                    }
                    composer.updateRememberedValue(onSuccessBasic)
                }
                val changed2 = composer.changedInstance(this.navController)
                var onNavigateToLogin = composer.rememberedValue()
                if (changed2 || onNavigateToLogin === Composer.Empty) {
                    onNavigateToLogin = {
                        this.navController.navigate("login?suspended=false") {
                            // Going to login from register also removes the register entry, so
                            // back from login does not reopen the form.
                            popUpTo("register?fromPlus={fromPlus}&prefillEmail={prefillEmail}") { inclusive = true }
                        }
                    }
                    composer.updateRememberedValue(onNavigateToLogin)
                }
                val changed3 = composer.changedInstance(this.navController)
                var onNavigateToComparison = composer.rememberedValue()
                if (changed3 || onNavigateToComparison === Composer.Empty) {
                    onNavigateToComparison = {
                        this.navController.navigate("premium/upgrade") {
                            // Popping premium/upgrade inclusively removes an existing upgrade
                            // entry, if there is one, before the new one is pushed, so at most one
                            // stays on the stack.
                            popUpTo("premium/upgrade") { inclusive = true }
                        }
                    }
                    composer.updateRememberedValue(onNavigateToComparison)
                }
                val register: @androidx.compose.runtime.Composable () -> Unit = {
                    RegisterScreen(
                        onBackClick = onBackClick as () -> Unit,
                        onSuccessBasic = onSuccessBasic as (String) -> Unit,
                        onNavigateToLogin = onNavigateToLogin as () -> Unit,
                        onNavigateToComparison = onNavigateToComparison as () -> Unit,
                        isFromPlus = boolean2,
                        prefillEmail = prefillEmail,
                    )
                }
                (register as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            14 -> {
                val bundle5 = backStackEntry.arguments
                // Comparing with == true maps both a null bundle and a false flag to false, so
                // only an explicit true shows the suspended message.
                val boolean3 = bundle5?.getBoolean("suspended") == true
                val changed = composer.changedInstance(this.navController)
                var onNavigateToRegister = composer.rememberedValue()
                if (changed || onNavigateToRegister === Composer.Empty) {
                    // Register is pushed with no query arguments, so its flag and prefill come
                    // from their defaults.
                    onNavigateToRegister = { this.navController.navigate("register") }
                    composer.updateRememberedValue(onNavigateToRegister)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onLoginSuccess = composer.rememberedValue()
                if (changed1 || onLoginSuccess === Composer.Empty) {
                    // The argument that LoginScreen passes on success is ignored. main is pushed
                    // with popUpTo(0) inclusive, the same pop this file uses in the reset-password
                    // branch.
                    onLoginSuccess = { _: Any? -> this.navController.navigate("main") { popUpTo(0) { inclusive = true } } }
                    composer.updateRememberedValue(onLoginSuccess)
                }
                val changed2 = composer.changedInstance(this.navController)
                var onNavigateToForgotPassword = composer.rememberedValue()
                if (changed2 || onNavigateToForgotPassword === Composer.Empty) {
                    onNavigateToForgotPassword = { this.navController.navigate("forgot_password") }
                    composer.updateRememberedValue(onNavigateToForgotPassword)
                }
                val changed3 = composer.changedInstance(this.navController)
                var onNavigateToPaywall = composer.rememberedValue()
                if (changed3 || onNavigateToPaywall === Composer.Empty) {
                    onNavigateToPaywall = { this.navController.navigate("premium/upgrade") }
                    composer.updateRememberedValue(onNavigateToPaywall)
                }
                val login: @androidx.compose.runtime.Composable () -> Unit = {
                    LoginScreen(
                        onNavigateToRegister = onNavigateToRegister as () -> Unit,
                        onLoginSuccess = onLoginSuccess as (Any?) -> Unit,
                        onNavigateToForgotPassword = onNavigateToForgotPassword as () -> Unit,
                        onNavigateToPaywall = onNavigateToPaywall as () -> Unit,
                        suspendedMessage = "Tu cuenta ha sido suspendida. Escríbenos a soporte@cuentas.example".takeIf { boolean3 },
                    )
                }
                (login as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
            else -> {
                val changed = composer.changedInstance(this.navController)
                var onNavigateToLogin = composer.rememberedValue()
                if (changed || onNavigateToLogin === Composer.Empty) {
                    // Every route that does not match indexes 0 to 14 lands here, on the
                    // reset-password screen.
                    onNavigateToLogin = { this.navController.navigate("login?suspended=false") { popUpTo(0) { inclusive = true } } }
                    composer.updateRememberedValue(onNavigateToLogin)
                }
                val changed1 = composer.changedInstance(this.navController)
                var onLogout = composer.rememberedValue()
                if (changed1 || onLogout === Composer.Empty) {
                    // Popping to the login pattern with inclusive false keeps login and removes
                    // everything above it. If no login entry exists, nothing is popped.
                    onLogout = { this.navController.popBackStack("login?suspended={suspended}", inclusive = false) }
                    composer.updateRememberedValue(onLogout)
                }
                val resetPassword: @androidx.compose.runtime.Composable () -> Unit = {
                    ResetPasswordScreen(onNavigateToLogin = onNavigateToLogin as () -> Unit, onLogout = onLogout as () -> Unit)
                }
                (resetPassword as Function2<Composer, Int, Any?>).invoke(composer, 0)
            }
        }
        // Always returns the Unit singleton, whichever destination was composed.
        return Unit
    }
}

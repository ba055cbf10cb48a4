/*
 * Maps an integer mode, fixed at construction, to one navigation step on a NavHostController and
 * returns Unit so it can serve as a Kotlin no-argument callback. Each step is a plain navigation,
 * a back stack pop, or a pop followed by a navigation, which replaces the current destination with
 * the new route. Some navigations pass a configuring Function1 as the options builder. Any mode
 * not listed, including negative values and values above 28, falls to the default branch, which
 * navigates to main.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.net.URLEncoder;

import androidx.navigation.NavHostController;

public final class NavigationAction implements Function0 {

    public final int mode;

    public final NavHostController navController;

    /**
     * The mode is stored unchecked, so a number outside 0 to 28 yields the main navigation rather
     * than an error.
     */
    public NavigationAction(NavHostController navController, int i) {
        this.mode = i;
        this.navController = navController;

    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NavHostController navController = this.navController;
                // Navigates to the profile route with an OnboardingNavAction in mode 1 as the
                // options builder, handed the same controller.
                navController.navigate(Screen.Profile.route, (Function1) new OnboardingNavAction(navController, 1));
                return Unit.INSTANCE;
            case 1:
                this.navController.navigate("alerts");
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                NavHostController navController2 = this.navController;
                // Popping before navigating keeps the current screen off the back stack, so going
                // back from complete_history returns to the screen below this one.
                navController2.popBackStack();
                navController2.navigate("complete_history");
                return Unit.INSTANCE;
            case 6:
                NavHostController navController3 = this.navController;
                navController3.popBackStack();
                // Modes 6 and 12 run the same pop-then-navigate to the expenses route.
                navController3.navigate(Screen.Expenses.route);
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                NavHostController navController4 = this.navController;
                navController4.popBackStack();
                navController4.navigate("revivir_gastos_fijos");
                return Unit.INSTANCE;
            case 9:
                NavHostController navController5 = this.navController;
                navController5.popBackStack();
                navController5.navigate("close_card");
                return Unit.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                NavHostController navController6 = this.navController;
                navController6.popBackStack();
                navController6.navigate(Screen.Expenses.route);
                return Unit.INSTANCE;
            case 13:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 14:
                // Unlike mode 5, this pushes complete_history on top of the current screen without
                // popping it.
                this.navController.navigate("complete_history");
                return Unit.INSTANCE;
            case 15:
                this.navController.navigate("notifications");
                return Unit.INSTANCE;
            case 16:
                this.navController.navigate("my_products");
                return Unit.INSTANCE;
            case 17:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navController.navigate("onboarding/expenses");
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navController.navigate("onboarding/name");
                return Unit.INSTANCE;
            case 21:
                try {
                    // The prefillEmail value goes through URLEncoder with UTF-8 so reserved
                    // characters are escaped in the query string; encode declares a checked
                    // UnsupportedEncodingException, which the catch hands to rethrow.
                    this.navController.navigate("register?fromPlus=false&prefillEmail=" + URLEncoder.encode("", "UTF-8"));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return Unit.INSTANCE;
            case 22:
                this.navController.navigate("login?suspended=false");
                return Unit.INSTANCE;
            case 23:
                // Modes 23 and 25 both go to onboarding/welcome, with NavConfigurer 7 and 17, so
                // only the applied options differ.
                this.navController.navigate("onboarding/welcome", (Function1) new NavConfigurer(7));
                return Unit.INSTANCE;
            case 24:
                // Mode 24 opens login with suspended=true, while modes 22 and 28 use
                // suspended=false, the latter with options from NavConfigurer 8.
                this.navController.navigate("login?suspended=true", (Function1) new NavConfigurer(15));
                return Unit.INSTANCE;
            case 25:
                this.navController.navigate("onboarding/welcome", (Function1) new NavConfigurer(17));
                return Unit.INSTANCE;
            case 26:
                this.navController.navigate("onboarding/savings");
                return Unit.INSTANCE;
            case 27:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navController.navigate("login?suspended=false", (Function1) new NavConfigurer(8));
                return Unit.INSTANCE;
            default:
                this.navController.navigate("main", (Function1) new NavConfigurer(13));
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and the cast is erased, so the checked exception
        // propagates unchanged, without wrapping; the RuntimeException return type only lets
        // callers write throw rethrow(...) so the branch is seen to end.
        throw (T) thrown;
    }
}

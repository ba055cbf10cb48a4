package app.navigation;

import in.a0_2;

import java.net.URLEncoder;

import w6.w_2;

/**
 * A single action class that serves many navigation callbacks, picked by mode. Every mode that is
 * not listed, including 29 and above, falls through to the "main" route.
 */
public final class NavigationAction implements xn.a_2 {

    public final int mode;

    public final w_2 navController;

    public NavigationAction(w_2 navController, int i) {
        this.mode = i;
        this.navController = navController;

    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                w_2 navController = this.navController;
                // The profile navigation is configured by an OnboardingNavAction in mode 1, which
                // sets the options for this move.
                navController.b(Screen.Profile.route, new OnboardingNavAction(navController, 1));
                return a0_2.a;
            case 1:
                w_2.c(this.navController, "alerts");
                return a0_2.a;
            case 2:
                this.navController.d();
                return a0_2.a;
            case 3:
                this.navController.d();
                return a0_2.a;
            case 4:
                this.navController.d();
                return a0_2.a;
            case 5:
                w_2 navController2 = this.navController;
                // Modes 5, 6, 8, 9 and 12 pop the current screen before pushing the new route, so
                // the screen being left does not remain underneath it.
                navController2.d();
                w_2.c(navController2, "complete_history");
                return a0_2.a;
            case 6:
                w_2 navController3 = this.navController;
                navController3.d();
                w_2.c(navController3, Screen.EXPENSES.route);
                return a0_2.a;
            case 7:
                this.navController.d();
                return a0_2.a;
            case 8:
                w_2 navController4 = this.navController;
                navController4.d();
                w_2.c(navController4, "revivir_gastos_fijos");
                return a0_2.a;
            case 9:
                w_2 navController5 = this.navController;
                navController5.d();
                w_2.c(navController5, "close_card");
                return a0_2.a;
            case 10:
                this.navController.d();
                return a0_2.a;
            case 11:
                this.navController.d();
                return a0_2.a;
            case 12:
                w_2 navController6 = this.navController;
                navController6.d();
                w_2.c(navController6, Screen.EXPENSES.route);
                return a0_2.a;
            case 13:
                this.navController.d();
                return a0_2.a;
            case 14:
                w_2.c(this.navController, "complete_history");
                return a0_2.a;
            case 15:
                w_2.c(this.navController, "notifications");
                return a0_2.a;
            case 16:
                w_2.c(this.navController, "my_products");
                return a0_2.a;
            case 17:
                this.navController.d();
                return a0_2.a;
            case 18:
                w_2.c(this.navController, "onboarding/expenses");
                return a0_2.a;
            case 19:
                this.navController.d();
                return a0_2.a;
            case 20:
                w_2.c(this.navController, "onboarding/name");
                return a0_2.a;
            case 21:
                try {
                    // The encoded prefill is an empty string, so the query parameter is present
                    // but carries no value. A checked encoding exception would be rethrown
                    // unwrapped.
                    w_2.c(this.navController, "register?fromPlus=false&prefillEmail=" + URLEncoder.encode("", "UTF-8"));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                return a0_2.a;
            case 22:
                w_2.c(this.navController, "login?suspended=false");
                return a0_2.a;
            case 23:
                // The NavConfigurer numbers select the navigation options, such as how the back
                // stack is handled. Matching routes with different numbers, as in modes 23 and 25,
                // therefore configure the move differently.
                this.navController.b("onboarding/welcome", new NavConfigurer(7));
                return a0_2.a;
            case 24:
                this.navController.b("login?suspended=true", new NavConfigurer(15));
                return a0_2.a;
            case 25:
                this.navController.b("onboarding/welcome", new NavConfigurer(17));
                return a0_2.a;
            case 26:
                w_2.c(this.navController, "onboarding/savings");
                return a0_2.a;
            case 27:
                this.navController.d();
                return a0_2.a;
            case 28:
                this.navController.b("login?suspended=false", new NavConfigurer(8));
                return a0_2.a;
            default:
                this.navController.b("main", new NavConfigurer(13));
                return a0_2.a;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * A no-argument callback that, given a boolean fixed at construction, navigates either to
 * premium/upgrade or to main. The two modes pick the same routes and differ only in the
 * NavConfigurer options they pass: 11 and 12 for mode 0, and 4 and 5 for any other mode.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

public final class PremiumResultAction implements Function0 {

    public final int mode;

    public final boolean showUpgrade;

    public final NavHostController navController;

    /**
     * showUpgrade is a primitive captured once, so later changes to the value it came from are not
     * seen by this instance.
     */
    public PremiumResultAction(boolean z, NavHostController navController, int i) {
        this.mode = i;

        this.showUpgrade = z;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                boolean z = this.showUpgrade;
                NavHostController navController = this.navController;
                if (z) {
                    navController.navigate("premium/upgrade", (Function1) new NavConfigurer(11));
                } else {
                    navController.navigate("main", (Function1) new NavConfigurer(12));
                }
                return Unit.INSTANCE;
            default:
                boolean z2 = this.showUpgrade;
                NavHostController navController2 = this.navController;
                if (z2) {
                    navController2.navigate("premium/upgrade", (Function1) new NavConfigurer(4));
                } else {
                    navController2.navigate("main", (Function1) new NavConfigurer(5));
                }
                return Unit.INSTANCE;
        }
    }
}

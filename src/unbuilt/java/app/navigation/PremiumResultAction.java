package app.navigation;

import in.a0_2;

import w6.w_2;

/**
 * Goes to the upgrade screen or to "main" depending on showUpgrade. The two modes use different
 * NavConfigurer numbers, so the back-stack options depend on which flow created the action.
 */
public final class PremiumResultAction implements xn.a_2 {

    public final int mode;

    public final boolean showUpgrade;

    public final w_2 navController;

    public PremiumResultAction(boolean z, w_2 navController, int i) {
        this.mode = i;

        this.showUpgrade = z;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                boolean z = this.showUpgrade;
                w_2 navController = this.navController;
                // showUpgrade is captured when the action is created. A later change in premium
                // state does not affect an action that already exists.
                if (z) {
                    navController.b("premium/upgrade", new NavConfigurer(11));
                } else {
                    navController.b("main", new NavConfigurer(12));
                }
                return a0_2.a;
            default:
                boolean z2 = this.showUpgrade;
                w_2 navController2 = this.navController;
                if (z2) {
                    navController2.b("premium/upgrade", new NavConfigurer(4));
                } else {
                    navController2.b("main", new NavConfigurer(5));
                }
                return a0_2.a;
        }
    }
}

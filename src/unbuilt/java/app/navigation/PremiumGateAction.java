package app.navigation;

import in.a0_2;

import j1.k2_2;

import kotlin.jvm.functions.Function1;

import w6.w_2;

/**
 * A no-argument action whose behaviour depends on mode. Every mode checks isPremium at call time
 * rather than at construction, so a later change to the premium state is honoured.
 */
public final class PremiumGateAction implements xn.a_2 {

    public final int mode;

    public final w_2 navController;

    public final Function1 onSelected;

    public final k2_2 isPremium;

    public final k2_2 selection;

    public PremiumGateAction(w_2 navController, Function1 onSelected, k2_2 isPremium, k2_2 selection, int mode) {
        this.mode = mode;

        this.navController = navController;
        this.onSelected = onSelected;
        this.isPremium = isPremium;
        this.selection = selection;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Non-premium users are sent to the upgrade route and onSelected is never called.
                // Premium users get the current selection passed on without navigating.
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    w_2.c(this.navController, "premium/upgrade");
                } else {
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return a0_2.a;
            case 1:
                w_2 navController = this.navController;
                // Mode 1 pops the current destination first, so the upgrade screen or the
                // selection callback acts from the previous screen.
                navController.d();
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    w_2.c(navController, "premium/upgrade");
                } else {
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return a0_2.a;
            default:
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    w_2.c(this.navController, "premium/upgrade");
                } else {
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return a0_2.a;
        }
    }
}

/*
 * A no-argument callback that gates a selection behind a premium check. When isPremium holds false
 * it navigates to premium/upgrade; otherwise it passes the current selection value, cast to
 * String, to onSelected. Mode 1 first pops the back stack, so the upgrade screen or the selection
 * handler follows the removal of the current screen. Mode 0 and every other mode skip the pop and
 * behave the same.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

public final class PremiumGateAction implements Function0 {

    public final int mode;

    public final NavHostController navController;

    public final Function1 onSelected;

    public final State isPremium;

    public final State selection;

    /**
     * Both State fields are read at invoke time, not here, so each call sees their latest values.
     */
    public PremiumGateAction(NavHostController navController, Function1 onSelected, State isPremium, State selection, int mode) {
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
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    this.navController.navigate("premium/upgrade");
                } else {
                    // selection must hold a String; its value is handed on as is, including null
                    // if the State holds null.
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return Unit.INSTANCE;
            case 1:
                NavHostController navController = this.navController;
                navController.popBackStack();
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    navController.navigate("premium/upgrade");
                } else {
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return Unit.INSTANCE;
            default:
                if (!((Boolean) this.isPremium.getValue()).booleanValue()) {
                    this.navController.navigate("premium/upgrade");
                } else {
                    this.onSelected.invoke((String) this.selection.getValue());
                }
                return Unit.INSTANCE;
        }
    }
}

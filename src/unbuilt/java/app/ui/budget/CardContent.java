/*
 * Implements three behaviors in one Function2, chosen by mode. Mode 0 wraps a mode-1 instance
 * through t1.e_2.e and hands it to u2_2.f. Mode 1 draws BudgetStyles.StatusBanner for the held
 * WidgetData. Mode 2 draws it directly, with a changed value taken from p_2.K(1).
 */
package app.ui.budget;

import j1.f0_2;
import j1.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.functions.u2_2;

public final class CardContent implements Function2 {
    public final int mode;
    public final WidgetData state;

    /**
     * The changed argument is ignored, and this constructor always builds the mode-2 instance.
     */
    public CardContent(WidgetData widgetData, int changed) {
        this.mode = 2;
        this.state = widgetData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        f0_2 composer = (f0_2) composerArg;
        Integer changed = (Integer) changedArg;
        switch (mode) {
            case 0: {
                int intValue = changed;
                // The low two bits of changed decide the outcome. With changed 2, composer.U
                // receives 0 and false, and whenever U returns false, composer.X() runs instead of
                // the content.
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    u2_2.f(null, t1.e_2.e(1142053880, new CardContent(this.state, 1, (byte) 0), composer), composer, 48);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = changed;
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    BudgetStyles.StatusBanner(this.state, composer, 0);
                } else {
                    composer.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Restart path: redraws the banner after recomposition.
                changed.getClass();
                int updatedChanged = p_2.K(1);
                BudgetStyles.StatusBanner(this.state, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    public CardContent(WidgetData widgetData, int mode, byte marker) {
        this.mode = mode;
        this.state = widgetData;
    }
}

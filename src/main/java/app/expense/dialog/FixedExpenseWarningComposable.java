/*
 * Composable content that renders a Spanish warning sentence comparing two shares of income: the
 * fixed-expense share (percent) and the share the plan recommends (ratio), followed by the plan
 * name. When invoked with a composer and its change bits, it either builds the text and hands it
 * to t8_2.b or skips its group. Both variant branches run the same code, so variant does not
 * change what is shown.
 */
package app.expense.dialog;

import androidx.compose.runtime.Composer;

import app.budget.BudgetPlan;

import app.ui.compose.t8_2;

import kotlin.Unit;

import java.util.Arrays;

import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Texto que avisa que los gastos fijos superarían el porcentaje de ingreso recomendado por el plan.
 */
public final class FixedExpenseWarningComposable implements Function2 {

    public final int variant;
    public final double percent;
    public final BudgetPlan plan;

    public FixedExpenseWarningComposable(double percent, BudgetPlan plan, int variant) {
        this.variant = variant;
        this.percent = percent;
        this.plan = plan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The text is built only when this check on the composer and the low change bits
                // passes; otherwise the else branch skips the group.
                if (j1.F0_2Kt.U(composer, changed & 1, (changed & 3) != 2)) {
                    // %.0f rounds half-up with no decimals, so 57.5 becomes "58" and 57.4 becomes
                    // "57". Without the grouping flag, the es-MX locale adds no separators here.
                    String percentText = String.format(new Locale("es", "MX"), "%.0f",
                            Arrays.copyOf(new Object[]{Double.valueOf(this.percent)}, 1));
                    BudgetPlan plan = this.plan;
                    // Truncates rather than rounds: a ratio of 0.5 gives 50, but 0.29 * 100
                    // evaluates to 28.999999999999996 and gives 28.
                    int recommended = (int) (plan.ratio * 100);
                    String planName = plan.name();
                    t8_2.b(c8.a_2.o(new StringBuilder("Tus gastos fijos representar\u00edan el ").append(percentText)
                            .append("% de tu ingreso, por encima del ").append(recommended)
                            .append("% recomendado en tu Plan "), planName, ". \u00bfDeseas continuar?"), null, 0L, null,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and produces the identical text.
            default: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (j1.F0_2Kt.U(composer2, changed2 & 1, (changed2 & 3) != 2)) {
                    String percentText = String.format(new Locale("es", "MX"), "%.0f",
                            Arrays.copyOf(new Object[]{Double.valueOf(this.percent)}, 1));
                    BudgetPlan plan = this.plan;
                    int recommended = (int) (plan.ratio * 100);
                    String planName = plan.name();
                    t8_2.b(c8.a_2.o(new StringBuilder("Tus gastos fijos representar\u00edan el ").append(percentText)
                            .append("% de tu ingreso, por encima del ").append(recommended)
                            .append("% recomendado en tu Plan "), planName, ". \u00bfDeseas continuar?"), null, 0L, null,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

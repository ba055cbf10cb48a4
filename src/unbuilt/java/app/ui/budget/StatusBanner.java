/*
 * Draws the budget widget's status banner from WidgetData. It picks a colour and a label by
 * data.status and works out the spent bar's width against a 292-unit track. It then passes data,
 * width and label to WidgetContent inside a chain of wrapper objects built partly from that
 * colour. When composer.U returns false, none of this is computed and only composer.X runs.
 */
package app.ui.budget;

import a6.k;
import a6.m_2;

import app.widget.tasks.x_2;

import j1.f0_2;
import j1.q1_2;

import app.functions.u2_2;

// BudgetStyles.StatusBanner, moved whole out of BudgetStyles.java (the first commit's file) so the
// colours and formatAmount that the widget's sections use build: this raw release-build Compose
// body calls the obfuscated Composer members that exist here only as Kotlin extensions, which
// Java cannot call, and Glance classes by obfuscated names that Java cannot alias. Its static
// names (the colours) are BudgetStyles', inherited; CardContent.java calls it as
// BudgetStyles.StatusBanner.
public abstract class StatusBanner extends BudgetStyles {
    /**
     * Draws the status banner. Colour and label are chosen by the status string, and unknown
     * statuses get the default colour and "Vas bien".
     */
    public static final void StatusBanner(WidgetData data, f0_2 composer, int changed) {
        String label;
        composer.g0(1389742238);
        // Bit 4 marks data as changed and bit 2 as unchanged. Either is merged with the caller's
        // bits.
        int dirty = (composer.g(data) ? 4 : 2) | changed;
        // A worked example: if composer.g(data) is false and changed is 0, dirty is 2, so U gets 0
        // and false. If changed is 1, dirty is 3, so U gets 1 and true.
        if (composer.U(dirty & 1, (dirty & 3) != 2)) {
            // status must not be null, because its hashCode is taken before any default can apply.
            String status = data.status;
            long fallback = colorDefault;
            long color;
            // The hash switch is only a fast path. The equals check still decides, so a hash
            // collision falls back to the default colour.
            switch (status.hashCode()) {
                case -1560189025:
                    color = status.equals("CRITICAL") ? colorCritical : fallback;
                    break;
                case 1676026348:
                    color = status.equals("NO_MARGIN") ? colorNoMargin : fallback;
                    break;
                case 1842428796:
                    color = status.equals("WARNING") ? colorWarning : fallback;
                    break;
                default:
                    color = fallback;
                    break;
            }
            // Colour and label come from two separate switches. A status added to only one of them
            // gets its own colour but "● Vas bien", or the other way round.
            String defaultLabel = "● Vas bien";
            // A string switch matches exactly and is case-sensitive, so "warning" falls through to
            // the default label.
            switch (data.status) {
                case "WARNING":
                    label = "● Cuidado";
                    break;
                case "CRITICAL":
                    label = "● Ajusta";
                    break;
                case "NO_MARGIN":
                    label = "● Sin margen";
                    break;
                default:
                    label = defaultLabel;
                    break;
            }
            float maxWidth = 292;
            // The bar width is truncated to whole units and never drops below 2% of the track.
            float barWidth = (int) (zn.a_2.q(data.spentPercent, 0.02F, 1.0F) * maxWidth);
            m_2 extension = a.a_2.x(k.a);
            m_2 size = extension.d(new h6.m_2(l6.d_2.a));
            // 10 + 10 is a constant expression, so the value passed is 20.
            m_2 padding = size.d(new x_2(new l6.b_2(10 + 10)));
            m_2 spacer = padding.d(new a6.c_2(new l6.g_2(color)));
            m_2 gravity = spacer.d(new b6.b_2(new b6.g_2(u2_2.C(new b6.d_2[0]))));
            // WidgetContent receives the label and the bar width computed here along with data, so
            // it does not derive them again from the status.
            r8.a_2.b(gravity, 0, t1.e_2.e(-1342818200, new WidgetContent(data, barWidth, label), composer), composer, 3072, 6);
        } else {
            composer.X();
        }
        q1_2 scope = composer.v();
        if (scope != null) {
            // Registers the restart lambda so this banner can recompose alone with the same data.
            scope.d = new CardContent(data, changed);
        }
    }
}

/*
 * Defines shared color constants, each computed once at class load through z_2, and an amount
 * formatter that groups digits with the es-MX locale.
 */
package app.ui.budget;

import g2.z_2;


import java.util.Arrays;
import java.util.Locale;

public abstract class BudgetStyles {
    public static final long colorBorder = z_2.c(654311423);
    public static final long colorCritical = z_2.d(4288224027L);
    public static final long colorDefault = z_2.d(4278217052L);
    public static final long colorNoMargin = z_2.d(4280032286L);
    public static final long colorSoft = z_2.c(1728053247);
    public static final long colorSurface = z_2.d(2365587455L);
    public static final long colorSurfaceAlt = z_2.d(3221225471L);
    public static final long colorTrack = z_2.c(452984831);
    public static final long colorWarning = z_2.d(4287774734L);
    public static final long colorWhite = z_2.d(4294967295L);

    // Amounts of 10,000 and above are shown in thousands with a "k" suffix.
    public static final String formatAmount(double amount) {
        // Example: 12,500 becomes 12.5, which %,.0f rounds to "13k". 1,234,567 gives "1,235k", and
        // the replace turns that grouping comma into "1.235k". Exactly 10,000 gives "10k".
        if (amount >= 10000.0d) {
            return String.format(new Locale("es", "MX"), "%,.0fk",
                    Arrays.copyOf(new Object[]{Double.valueOf(amount / 1000.0d)}, 1)).replace(",", ".");
        }
        // Below the threshold, which includes any negative amount, the full value is rounded to a
        // whole number and keeps the locale's comma grouping. For example, 9,876.4 becomes
        // "9,876".
        return String.format(new Locale("es", "MX"), "%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
    }
}

/*
 * Holds one shared Shapes instance built by f_2.b from 4, 8, 16, 24 and 32, which
 * AppTheme.ThemeContent passes for both the light and the dark scheme.
 */
package expenses.ui;

import androidx.compose.material3.Shapes;

public abstract class Spacing {
    public static final Shapes shapes =
            new Shapes(
                    n0.f_2.b(4),
                    n0.f_2.b(8),
                    n0.f_2.b(16),
                    n0.f_2.b(24),
                    n0.f_2.b(32)
            );

}

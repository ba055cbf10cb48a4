/*
 * Builds one shared ExploreQuickRange of seven text styles, once, in the static initializer. Each
 * style gets the same overrides from withDefaults before it is stored.
 */
package app.link;

import app.range.t0_2;
import app.range.z_2;
import o3.n_2;
import o3.x_2;
import melrenia.util.m_2;

public abstract class AppTypography {
    public static final ExploreQuickRange defaultStyles;

    // Copies the style, applying the overrides shared by every entry of defaultStyles.
    public static t0_2 withDefaults(t0_2 style) {
        // Keeps the style's own style.b.c value, so only the other overridden fields become the
        // same across all entries.
        return t0_2.a(style, 0L, 0L, null, null, 0L, 0, style.b.c, new z_2(true), t0_2.d.b.f, 15073279);
    }

    static {
        // Entries two to seven come in pairs that share their second and eighth arguments and
        // differ only in the x_2 constant, for example t(16)/t(24) with x_2.t and then x_2.u.
        defaultStyles = new ExploreQuickRange(
                withDefaults(new t0_2(0L, m_2.t(24), x_2.v, n_2.m, 0L, 0L, 0, m_2.t(32), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(16), x_2.t, n_2.m, 0L, 0L, 0, m_2.t(24), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(16), x_2.u, n_2.m, 0L, 0L, 0, m_2.t(24), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(14), x_2.t, n_2.m, 0L, 0L, 0, m_2.t(20), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(14), x_2.u, n_2.m, 0L, 0L, 0, m_2.t(20), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(12), x_2.t, n_2.m, 0L, 0L, 0, m_2.t(18), 16646105)),
                withDefaults(new t0_2(0L, m_2.t(12), x_2.u, n_2.m, 0L, 0L, 0, m_2.t(18), 16646105))
        );
    }
}

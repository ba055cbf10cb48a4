/*
 * Builds two fixed colour schemes once, in the static initializer, and offers a composable entry
 * point that picks one of them by the darkTheme flag. That entry point passes the chosen scheme,
 * the shared Spacing.shapes and TypographyDefaults.typography to l3_2.b together with the caller's
 * content. It also registers a ThemeLambda as its restart callback, so the runtime can run
 * ThemeContent again with the same flag and content. Both schemes read ThemeColors fields, which
 * makes Java initialise ThemeColors before either scheme is built.
 */
package expenses.ui;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.compose.G1_2Kt;
import app.ui.compose.h1_2;
import app.ui.compose.l3_2;

import g2.z_2;

import i1.l;

import kotlin.jvm.functions.Function2;

public abstract class AppTheme {

    /**
     * Each scheme is created once per class load and shared by every call; ThemeContent only
     * chooses one of them by reference.
     */
    public static final ColorScheme lightColorScheme;
    public static final ColorScheme darkColorScheme;
    static {

        // The arguments are positional, so swapping two entries silently gives colours to
        // different roles; any edit must follow the parameter order of h1_2.e.
        lightColorScheme = h1_2.e(
                ThemeColors.primaryColor,
                ThemeColors.whiteColor,
                ThemeColors.errorColor,
                ThemeColors.primaryColor,
                ThemeColors.secondaryColor,
                ThemeColors.whiteColor,
                ThemeColors.surfaceColor,
                ThemeColors.linkColor,
                ThemeColors.outlineColor,
                ThemeColors.whiteColor,
                ThemeColors.backgroundColor,
                z_2.d(0xFF3A2500L),
                ThemeColors.disabledColor,
                ThemeColors.linkColor,
                ThemeColors.whiteColor,
                ThemeColors.linkColor,
                ThemeColors.hintColor,
                ThemeColors.warningColor,
                ThemeColors.onTertiaryColor,
                ThemeColors.whiteColor,
                ThemeColors.onBackgroundColor,
                ThemeColors.onTertiaryColor,
                ThemeColors.successColor,
                ThemeColors.hintColor,
                0xF0380010
        );

        // The dark scheme uses a different factory with a longer argument list that mixes
        // ThemeColors values with constants from l, and its order matters in the same way.
        darkColorScheme = G1_2Kt.g1_2(
                ThemeColors.tertiaryColor,
                ThemeColors.darkColor,
                ThemeColors.primaryColor,
                ThemeColors.errorColor,
                l.b,
                ThemeColors.tertiaryColor,
                ThemeColors.darkColor,
                ThemeColors.shadowColor,
                ThemeColors.overlayColor,
                ThemeColors.outlineColor,
                ThemeColors.darkColor,
                z_2.d(0xFF3A2800L),
                ThemeColors.backgroundColor,
                ThemeColors.darkColor,
                ThemeColors.overlayColor,
                ThemeColors.lightColor,
                ThemeColors.overlayColor,
                ThemeColors.shadowColor,
                ThemeColors.scrimColor,
                ThemeColors.tertiaryColor,
                l.c,
                l.a,
                ThemeColors.onSurfaceColor,
                ThemeColors.whiteColor,
                z_2.d(0xFF3B0A0AL),
                ThemeColors.onSurfaceColor,
                ThemeColors.selectionColor,
                ThemeColors.shadowColor,
                l.l,
                l.o,
                l.u,
                l.p,
                l.q,
                l.r,
                l.s,
                l.t,
                l.j,
                l.k,
                l.d,
                l.e,
                l.m,
                l.n,
                l.f,
                l.g,
                l.v,
                l.w,
                l.h,
                l.i
        );
    }

    public static final void ThemeContent(boolean darkTheme, ComposableLambda content, Composer composer, int i) {
        ColorScheme theme;
        // The restart group key must stay constant so the runtime can match this call's slot on
        // each recomposition; endRestartGroup below closes the group.
        composer = composer.startRestartGroup(0x702BD215);
        // The low bits of val record whether darkTheme changed since the last composition (4 when
        // changed, 2 when not), OR-ed onto the caller-supplied i.
        int val = i | (composer.changed(darkTheme) ? 4 : 2);
        // The mask keeps bits 0, 1 and 4. For example, i = 0x10 with an unchanged flag gives val =
        // 0x12, which equals 18, so b is false and the body may be skipped; a changed flag gives
        // 0x14 & 0x13 = 0x10, so b is true and the body runs.
        boolean b = (val & 0x13) != 18;
        if (b || !composer.getSkipping()) {
            composer.startDefaults();
            // Bit 0 of i asks for the defaults section to be skipped while the stored defaults are
            // still valid; the theme selection below runs either way.
            if ((i & 1) != 0) {
                if (!composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                }
            }
            composer.endDefaults();
            // The scheme is picked each time the body runs, so toggling darkTheme swaps it on the
            // next recomposition.
            if (darkTheme != false) {
                theme = darkColorScheme;
            } else {
                theme = lightColorScheme;
            }
            Typography typography = TypographyDefaults.typography;
            l3_2.b(theme, Spacing.shapes, typography, content, composer, 0xDB0);
        } else {
            // When nothing changed and the composer is skipping, the whole body is skipped and the
            // previous output is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope rs = composer.endRestartGroup();
        // Only a non-null scope gets the restart lambda. The three-argument ThemeLambda
        // constructor chooses the branch that calls ThemeContent again, but it does not store i;
        // that branch builds its key from p_2.K instead.
        if (rs != null) {
            rs.updateScope((Function2) new ThemeLambda(darkTheme, content, i));
        }
    }

}

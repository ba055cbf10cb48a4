/*
 * Holds the palette of colour values, computed once in the static initializer and read by AppTheme
 * and ComponentTokens as public fields or through the four getters. One value can fill several
 * roles: whiteColor and linkColor each appear several times in the light scheme, and accent is an
 * alias of primaryColor. The block assigns each final field exactly once. Java rejects a read of a
 * blank static final before its assignment, so any assignment that reads another field has to come
 * after that field's assignment.
 */
package expenses.ui;

import g2.z_2;

public abstract class ThemeColors {

    public static final long primaryColor;
    /** The accent that text fields and the onboarding hint card read: the brand colour. */
    public static final long accent;
    public static final long secondaryColor;
    public static final long tertiaryColor;
    public static final long surfaceColor;
    public static final long errorColor;
    public static final long outlineColor;
    public static final long backgroundColor;
    public static final long inverseColor;
    public static final long highlightColor;

    public static final long onPrimaryColor;
    public static final long onSecondaryColor;
    public static final long onTertiaryColor;
    public static final long onSurfaceColor;
    public static final long onBackgroundColor;

    public static final long dividerColor;
    public static final long rippleColor;
    public static final long overlayColor;

    public static final long whiteColor;
    public static final long disabledColor;
    public static final long hintColor;
    public static final long linkColor;
    public static final long warningColor;
    public static final long successColor;
    public static final long darkColor;
    public static final long lightColor;
    public static final long shadowColor;
    public static final long selectionColor;
    public static final long scrimColor;

    static {
        primaryColor = z_2.d(0xFF00796BL);
        // accent reads primaryColor, so this line must stay below primaryColor's assignment.
        accent = primaryColor;
        secondaryColor = z_2.d(0xFF26A69AL);
        tertiaryColor = z_2.d(0xFF80CBC4L);
        surfaceColor = z_2.d(0xFFB2DFDBL);
        errorColor = z_2.d(0xFFE0F2F1L);
        outlineColor = z_2.d(0xFFC49A3CL);
        backgroundColor = z_2.d(0xFFFFF3DCL);
        // inverseColor has no getter and is not read by the other classes shown here;
        // highlightColor is reachable through getHighlightColor.
        inverseColor = z_2.d(0xFF1B5E20L);
        highlightColor = z_2.d(0xFF388E3CL);
        // some colors are converted without keeping the result
        z_2.d(0xFFE8F5E9L);
        onPrimaryColor = z_2.d(0xFFB45309L);
        onSecondaryColor = z_2.d(0xFFD97706L);
        z_2.d(0xFFFEF3C7L);
        onTertiaryColor = z_2.d(0xFFB71C1CL);
        onSurfaceColor = z_2.d(0xFFD32F2FL);
        onBackgroundColor = z_2.d(0xFFFFEBEEL);
        dividerColor = z_2.d(0xFF1A1A1AL);
        rippleColor = z_2.d(0xFF424242L);
        z_2.d(0xFFF5F5F5L);
        // whiteColor fills several slots in both schemes in AppTheme, so changing it changes many
        // roles at once.
        whiteColor = z_2.d(0xFFFFFFFFL);
        disabledColor = z_2.d(0xFFF7FAFAL);
        hintColor = z_2.d(0xFFEFF4F4L);
        linkColor = z_2.d(0xFF1E293BL);
        z_2.d(0xFF374151L);
        warningColor = z_2.d(0xFF6B7280L);
        successColor = z_2.d(0xFFE5E7EBL);
        darkColor = z_2.d(0xFF0A1512L);
        lightColor = z_2.d(0xFF131F1DL);
        shadowColor = z_2.d(0xFF1E2E2BL);
        // selectionColor is built from the same value as the discarded call above; the two are
        // independent, so only this one is kept.
        selectionColor = z_2.d(0xFF374151L);
        scrimColor = z_2.d(0xFF9CA3AFL);
        // overlayColor is assigned last although it is declared earlier, which is allowed because
        // no other assignment in this block reads it.
        overlayColor = z_2.d(0xFFF1F5F9L);

    }

    /**
     * Each of the four getters returns its field; every other colour is read directly from its
     * public field.
     */
    public static final long getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static final long getHighlightColor() {
        return highlightColor;
    }

    public static final long getOnSecondaryColor() {
        return onSecondaryColor;
    }

    public static final long getPrimaryColor() {
        return primaryColor;
    }
}

/*
 * Maps a background colour to the matching foreground colour of a WeightModifierData palette, and
 * builds dark and light palettes. currentContentColorFor reads the palette from the
 * LocalContentColor local and falls back to DefaultLocalColor.local when no palette colour
 * matches.
 */
package app.ui;

public abstract class ContentColors {
    /**
     * Composition local read by currentContentColorFor and cast there to WeightModifierData. Its
     * default comes from ColorsProvider(0).
     */
    public static final j1.l2_2 LocalContentColor = new j1.l2_2(new ColorsProvider(0));

    /**
     * Checks the palette in a fixed order, and the first match wins. If primary and surface hold
     * the same value, onPrimary is returned. When nothing matches, g2.t_2.k is returned.
     */
    public static final long contentColorFor(WeightModifierData colors, long backgroundColor) {
        long primary = colors.primary();
        j1.i1_2 onSecondary = colors.onSecondary;
        if (g2.t_2.d(backgroundColor, primary)) {
            return colors.onPrimary();
        }
        if (g2.t_2.d(backgroundColor, colors.primaryVariant())) {
            return colors.onPrimary();
        }
        if (g2.t_2.d(backgroundColor, colors.secondary())) {
            return ((g2.t_2) onSecondary.getValue()).a;
        }
        if (g2.t_2.d(backgroundColor, colors.secondaryVariant())) {
            return ((g2.t_2) onSecondary.getValue()).a;
        }
        if (g2.t_2.d(backgroundColor, colors.background())) {
            return ((g2.t_2) colors.onBackground.getValue()).a;
        }
        if (g2.t_2.d(backgroundColor, colors.surface())) {
            return colors.onSurface();
        }
        if (g2.t_2.d(backgroundColor, colors.error())) {
            return ((g2.t_2) colors.onError.getValue()).a;
        }
        return g2.t_2.k;
    }

    /**
     * Only four colours come from the caller: the first, sixth, seventh and eleventh constructor
     * arguments. The rest are fixed. The last argument is false here and true in lightColors.
     */
    public static WeightModifierData darkColors(final long containerColor, final long containerDarkColor, final long backgroundTintColor, final long backgroundTintDarkColor) {
        return new WeightModifierData(containerColor, g2.z_2.d(4281794739L), g2.z_2.d(4278442694L), g2.z_2.d(4278442694L), g2.z_2.d(4279374354L), containerDarkColor, backgroundTintColor, g2.t_2.b, g2.t_2.b, g2.t_2.f, backgroundTintDarkColor, g2.t_2.b, false);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static WeightModifierData lightColors(final long primary, final long surface, final long error, final long onSurface, final int defaultsMask) {
        // For example, a mask of 0x21 replaces primary and surface with defaults but keeps error
        // and onSurface from the arguments.
        long primaryColor = (defaultsMask & 1) != 0 ? g2.z_2.d(4284612846L) : primary;
        long primaryVariant = g2.z_2.d(4281794739L);
        long secondary = g2.z_2.d(4278442694L);
        long secondaryVariant = g2.z_2.d(4278290310L);
        long white = g2.t_2.f;
        long surfaceColor = (defaultsMask & 0x20) != 0 ? white : surface;
        long errorColor = (defaultsMask & 0x40) != 0 ? g2.z_2.d(4289724448L) : error;
        long black = g2.t_2.b;
        long onSurfaceColor = (defaultsMask & 0x400) != 0 ? black : onSurface;
        return new WeightModifierData(primaryColor, primaryVariant, secondary, secondaryVariant, white, surfaceColor, errorColor, white, black, black, onSurfaceColor, white, true);
    }

    /**
     * Resolves through contentColorFor using the palette in LocalContentColor.
     */
    public static final long currentContentColorFor(long backgroundColor, j1.f0_2 composer) {
        // Paired with composer.q(false) before the return. Both the matched and fallback paths
        // reach it, so an early return placed between the two would skip q.
        composer.e0(-583917585);
        long color = contentColorFor((WeightModifierData) composer.k(LocalContentColor), backgroundColor);
        // 16 is the unspecified color value
        if (color == 16L) {
            color = ((g2.t_2) composer.k(DefaultLocalColor.local)).a;
        }
        composer.q(false);
        return color;
    }
}

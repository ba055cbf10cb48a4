/*
 * Defines the link palette's base color constants and LinkThemedContent. LinkThemedContent adapts
 * the LinkColors provided by LinkContent into the app theme's color scheme, so standard themed
 * components match the link palette. It reads the palette through the linkIconLarge local and
 * restarts through LinkRenderer with id 0.
 */
package app.link;

import composables.ComposableLambda;
import composables.ComposableLambda2;

import graphics.ColorConstants;

import runtime.Composer;
import runtime.LocalKey;
import runtime.RecomposeScope;

import app.theme3.AppThemeProvider;
import theme.BorderStyle;
import app.theme3.ColorSchemeHolder;
import theme.IconSize;
import theme.ThemeTokens;

import ui.ContentLambda;
import ui.WeightModifierData;

public abstract class LinkIconKt {
    /**
     * Each value is an ARGB integer packed into a color long by ColorConstants.fromArgb. LinkTheme
     * assembles the light and dark palettes from these constants.
     */
    public static final long neutral900 = ColorConstants.fromArgb(4279703319L);
    public static final long neutral800 = ColorConstants.fromArgb(4280690214L);
    public static final long neutral700 = ColorConstants.fromArgb(4282400832L);
    public static final long neutral500 = ColorConstants.fromArgb(4285558896L);
    public static final long neutral400 = ColorConstants.fromArgb(4288914339L);
    public static final long neutral300 = ColorConstants.fromArgb(4292138196L);
    public static final long neutral200 = ColorConstants.fromArgb(4293256677L);
    public static final long neutral100 = ColorConstants.fromArgb(4294309365L);
    public static final long white = ColorConstants.fromArgb(4294967295L);
    public static final long green800 = ColorConstants.fromArgb(4278216245L);
    public static final long green600 = ColorConstants.fromArgb(4278231893L);
    public static final long brandGreen = ColorConstants.fromArgb(4278244975L);
    public static final long red700 = ColorConstants.fromArgb(4290777660L);
    public static final long red500 = ColorConstants.fromArgb(4293269831L);
    public static final long red300 = ColorConstants.fromArgb(4294593127L);

    public static final void LinkThemedContent(BorderStyle borderStyle, ComposableLambda content, Composer composer, int changed, int defaults) {
        composer.beginRestart(-896902563);
        // Bit 1 of defaults means the caller omitted borderStyle. The style then falls back to
        // Borderless, and its change bits are filled with 6 without any comparison.
        int defaultBorder = defaults & 1;
        int flags;
        if (defaultBorder != 0) {
            flags = changed | 6;
        } else if ((changed & 6) == 0) {
            flags = (composer.changed(borderStyle == null ? -1 : borderStyle.ordinal()) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        BorderStyle resolvedBorder;
        if (composer.shouldRecompose(flags & 1, (flags & 19) != 18)) {
            resolvedBorder = defaultBorder != 0 ? BorderStyle.Borderless : borderStyle;
            ColorSchemeHolder lightScheme = ThemeTokens.lightScheme;
            LocalKey colorsKey = LinkComponentKt.linkIconLarge;
            // Starts from the app's dark or light scheme, according to the palette's isDark, then
            // overlays link colors. surfaceSecondary fills the first two color arguments, followed
            // by borderDefault, textPrimary and textTertiary, and a nested group holding the base
            // accent, borderSelected and textCritical.
            ColorSchemeHolder baseScheme = ((LinkColors) composer.consume(colorsKey)).isDark ? ThemeTokens.darkScheme : ThemeTokens.lightScheme;
            long surfaceSecondary = ((LinkColors) composer.consume(colorsKey)).surfaceSecondary;
            long textPrimary = ((LinkColors) composer.consume(colorsKey)).textPrimary;
            long textTertiary = ((LinkColors) composer.consume(colorsKey)).textTertiary;
            long borderDefault = ((LinkColors) composer.consume(colorsKey)).borderDefault;
            ColorSchemeHolder scheme = ColorSchemeHolder.copy(baseScheme, surfaceSecondary, ((LinkColors) composer.consume(colorsKey)).surfaceSecondary, borderDefault, textPrimary, 0L, textTertiary, 0L,
                    WeightModifierData.create(baseScheme.accent, ((LinkColors) composer.consume(colorsKey)).borderSelected, 0L, 0L, ((LinkColors) composer.consume(colorsKey)).textCritical, 8126), 176);
            float strokeWidth = ThemeTokens.iconMetrics.strokeWidth;
            // Icon sizing is fixed at 12 and 24, with the theme's stroke width. The shift moves
            // this call's three border-style change bits into the slot for provide's fifth
            // argument, the border style.
            AppThemeProvider.provide(scheme, new IconSize(12.0f, 24.0f, strokeWidth), ThemeTokens.iconColor, null, resolvedBorder, ThemeTokens.labelStyle, ThemeTokens.captionStyle,
                    ComposableLambda2.of(-1570603149, new ContentLambda(content, 4, (byte) 0), composer), composer, 12582912 | ((flags << 12) & 57344), 0);
        } else {
            composer.skipToGroupEnd();
            resolvedBorder = borderStyle;
        }
        RecomposeScope endRestart = composer.endRestart();
        if (endRestart != null) {
            // On restart, LinkRenderer case 0 calls back with the resolved border, the content,
            // and the original changed and defaults values.
            endRestart.block = new LinkRenderer(resolvedBorder, content, changed, defaults, 0);
        }
    }
}

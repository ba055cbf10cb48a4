/*
 * Applies the theme to Tap to Pay screens and builds the Stripe Terminal Tap to Pay UI
 * configuration. render remembers a color scheme derived from the light or dark preset, provides
 * it together with Styles.textStyle, and draws the content through TapToPayContent, which also
 * serves as its restart block. createUxConfiguration builds an SDK configuration that follows the
 * system dark mode and uses primaryColor as the primary color.
 */
package app.form.ui;

import com.stripe.stripeterminal.external.models.TapToPayUxConfiguration;

import app.form.model.TapToPayParams;
import app.ui.screens.ModifierExtensions;
import app.graphics.ColorConstants;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.RecomposeScope;
import app.theme3.AppThemeProvider;
import app.theme3.ColorSchemeHolder;
import app.theme3.StripeTypography;
import app.theme.ThemePresets;
import app.ui.ColorBuilder;

public abstract class TapToPayUi {
    /**
     * Used only by createUxConfiguration, which converts it to ARGB.
     */
    public static final long primaryColor = ColorConstants.color(4278221567L);

    public static final void render(final TapToPayParams params, final ComposableLambda content, final Composer composer, int flags) {
        composer.startRestartGroup(-1203340882);
        // Only params is compared for changes; the content argument is not tracked.
        int dirty = (composer.changed(params) ? 4 : 2) | flags;
        if (composer.shouldExecute(dirty & 0x1,
                (dirty & 0x13) != 18)) {
            final StripeTypography textStyle = Styles.textStyle;
            final boolean isDark = ModifierExtensions.isSystemInDarkTheme(composer);
            // The scheme is remembered without a key and built only while the slot is empty, so it
            // uses the dark-theme setting from that first composition.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerEmpty.empty) {
                final ColorSchemeHolder light = ThemePresets.light;
                final ColorSchemeHolder scheme = isDark ? ThemePresets.dark : ThemePresets.light;
                // Copies the chosen preset's colors, overriding two theme-dependent colors and one
                // fixed color; the masks 8117 and 255 decide which arguments apply.
                rememberedValue = ColorSchemeHolder.copy(scheme, 0x0L, 0x0L, 0x0L, 0x0L, 0x0L, 0x0L, 0x0L,
                        ColorBuilder.copy(scheme.colors, 0x0L,
                                isDark ? ColorConstants.color(4286611584L) : ColorConstants.color(4285890447L),
                                isDark ? ColorConstants.color(4293125091L) : ColorConstants.color(4285890447L),
                                ColorConstants.color(4294115328L), 8117), 255);
                composer.updateRememberedValue(rememberedValue);
            }
            // The content is wrapped in TapToPayContent kind 0, so the params are provided inside
            // the theme.
            AppThemeProvider.provide((ColorSchemeHolder) rememberedValue, null, Styles.textStyle, null, null, null, null, ComposableLambdas.create(696781380, new TapToPayContent(params, content), composer), composer, 12582912, 122);
        } else {
            composer.skipToGroupEnd();
        }
        final RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is TapToPayContent kind 1, which calls render again with the same
            // params and content.
            endRestartGroup.block = new TapToPayContent(params, content, flags);
        }
    }

    /**
     * Builds a new configuration on every call; the SDK follows the system dark mode, and only the
     * primary color is set.
     */
    public static final TapToPayUxConfiguration createUxConfiguration() {
        final TapToPayUxConfiguration.Builder builder = new TapToPayUxConfiguration.Builder();

        final TapToPayUxConfiguration.DarkMode system = TapToPayUxConfiguration.DarkMode.SYSTEM;
        final TapToPayUxConfiguration.Builder darkMode = builder.darkMode(system);
        final TapToPayUxConfiguration.ColorScheme build = new TapToPayUxConfiguration.ColorScheme.Builder()
                .primary(new TapToPayUxConfiguration.Color.Value(
                        ColorConstants.toArgb(TapToPayUi.primaryColor)))
                .build();
        return darkMode.colors(build)
                .build();
    }
}

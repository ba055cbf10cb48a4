/*
 * Wraps link UI content in its theme. LinkContent resolves light or dark from the appearance's
 * display mode and builds a LinkColors and a LinkShapes from the base theme, overlaid with the
 * appearance's palette and size settings. It provides these, along with typography, an image
 * loader and a night-mode-adjusted Context, to its content through composition locals. The four
 * LocalKeys declared here are the slots those values travel in, and LinkThemedContent reads the
 * colors back from them. LinkContent brackets its work with beginRestart and endRestart and
 * registers a restart block, so the runtime can call it again with the same content.
 */
package app.link;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import appearance.PaymentDisplayMode;
import appearance.PaymentPalette;
import appearance.PaymentSizeConfig;
import appearance.ScrollAction;

import composables.ComposableLambda;
import composables.ComposableLambda2;

import app.ui.screens.ModifierExtensions;

import images.ImageLoader;
import images.ImageSource;

import platform.DarkThemeLocal;
import app.dispatch.TextSelectionPolicy;

import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;
import runtime.LocalKey;
import runtime.ProvidedValue;
import runtime.RecomposeScope;

import shapes.Dimens;
import shapes.Spacing;

import strings.DataClassStringBuilder;

import ui.ContentLambda;
import app.ui.DispatchLambda;
import ui.LocalFactory;

public abstract class LinkComponentKt {
    public static final LocalKey linkIconSmall;
    public static final LocalKey linkIconMedium;
    public static final LocalKey linkIconLarge;
    public static final LocalKey linkIconXLarge;
    public static final float standardSize;
    public static final float largeSize;
    public static final float smallSize;

    static {
        // The provideLocals call in LinkContent fixes what each key carries: linkIconLarge carries
        // LinkColors, linkIconMedium typography and linkIconXLarge LinkShapes. linkIconSmall is
        // read back as the ScrollAction appearance.
        LocalFactory stableFactory = new LocalFactory(26);

        linkIconSmall = new LocalKey(stableFactory);
        LocalFactory anotherStableFactory = new LocalFactory(27);

        linkIconMedium = new LocalKey(anotherStableFactory);
        LocalFactory anotherStableFactory2 = new LocalFactory(28);

        linkIconLarge = new LocalKey(anotherStableFactory2);
        LocalFactory anotherStableFactory3 = new LocalFactory(29);

        linkIconXLarge = new LocalKey(anotherStableFactory3);
        standardSize = 48;
        largeSize = 70;
        smallSize = 20;
    }

    public static final void LinkContent(ScrollAction scrollAction, ComposableLambda content, Composer composer, int changed) {
        composer.beginRestart(223620881);
        int flags = changed | 2;
        boolean darkTheme = true;
        ScrollAction appearance;
        if (composer.shouldRecompose(flags & 1, (flags & 19) != 18)) {
            composer.startDefaults();
            // The scrollAction argument is used only when bit 1 of changed is set and the defaults
            // are still valid. In every other case the appearance is taken from the linkIconSmall
            // local instead of the argument.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                appearance = scrollAction;
            } else {
                appearance = (ScrollAction) composer.consume(LinkComponentKt.linkIconSmall);
            }
            composer.endDefaults();
            LocalKey contextKey = TextSelectionPolicy.localContext;
            ImageLoader imageLoader = new ImageLoader((Context) composer.consume(contextKey), 30);
            // A null appearance or a null mode gives branch -1. That case is handled like branch 3
            // below, following the system theme.
            PaymentDisplayMode paymentDisplayMode = appearance != null ? appearance.mode : null;
            int branch;
            if (paymentDisplayMode == null) {
                branch = -1;
            } else {
                branch = LinkModeMap.$SwitchMap$appearance$PaymentDisplayMode[paymentDisplayMode.ordinal()];
            }
            // Branch numbers come from LinkModeMap: 1 forces light, 2 keeps the dark default and 3
            // follows the system. Branch 0, given to an ordinal LinkModeMap left unmapped, reaches
            // the throw. Example: ordinal 1 maps to branch 1, so darkTheme becomes false.
            if (branch != -1) {
                if (branch == 1) {
                    composer.startReplaceGroup(-1218876481);
                    composer.endReplaceGroup(false);
                    darkTheme = false;
                } else if (branch == 2) {
                    composer.startReplaceGroup(-1218826918);
                    composer.endReplaceGroup(false);
                } else {
                    if (branch != 3) {
                        throw DataClassStringBuilder.unexpectedBranch(-2117530725, composer, false);
                    }
                    composer.startReplaceGroup(-2117525306);
                    darkTheme = ModifierExtensions.isDarkTheme(composer);
                    composer.endReplaceGroup(false);
                }
            } else {
                composer.startReplaceGroup(-2117525306);
                darkTheme = ModifierExtensions.isDarkTheme(composer);
                composer.endReplaceGroup(false);
            }
            LinkColors lightColors = LinkTheme.lightColors;
            LinkColors linkColors = darkTheme ? LinkTheme.darkColors : LinkTheme.lightColors;
            // With an appearance, the palette matching darkTheme supplies overrides. Its border
            // replaces borderSelected; its brand replaces buttonBrand, textBrand and iconBrand;
            // and its onBrand replaces onButtonBrand. Every other color, and isDark, stays from
            // the base palette.
            if (appearance != null) {
                PaymentPalette paymentPalette = darkTheme ? appearance.darkPalette : appearance.lightPalette;
                long brand = paymentPalette.brand;
                linkColors = new LinkColors(linkColors.isDark, linkColors.surfacePrimary, linkColors.surfaceSecondary, linkColors.surfaceTertiary, linkColors.surfaceBackdrop, linkColors.borderDefault, paymentPalette.border, linkColors.borderCritical, linkColors.buttonPrimary, linkColors.buttonTertiary, brand, linkColors.buttonCritical, linkColors.textPrimary, linkColors.textSecondary, linkColors.textTertiary, linkColors.textWhite, brand, linkColors.textCritical, linkColors.onButtonPrimary, paymentPalette.onBrand, linkColors.iconPrimary, linkColors.iconSecondary, linkColors.iconTertiary, linkColors.iconWhite, brand, linkColors.iconCritical, linkColors.outline);
            }
            // The defaults are 4 for extraSmall, 12 for both defaultShape and primaryButton, and
            // 56 for the primary button height.
            LinkShapes linkShapes = new LinkShapes(Dimens.toSpacing(4), Dimens.toSpacing(12), Dimens.toSpacing(12), 56);
            // When set, sizeConfig.width replaces only primaryButton, and height replaces the 56
            // default; extraSmall and defaultShape are kept. Example: width 8 with no height gives
            // primaryButton 8 and height 56.
            if (appearance != null) {
                PaymentSizeConfig paymentSizeConfig = appearance.sizeConfig;
                Number number = paymentSizeConfig.width;
                Spacing spacing = number != null ? Dimens.toSpacing(number.floatValue()) : linkShapes.primaryButton;
                Float height = paymentSizeConfig.height;
                linkShapes = new LinkShapes(linkShapes.extraSmall, linkShapes.defaultShape, spacing, height != null ? height.floatValue() : 56);
            }
            Context context = (Context) composer.consume(contextKey);
            boolean booleanValue = (Boolean) composer.consume(DarkThemeLocal.key);
            // The adjusted Context is rebuilt only when the Context, the resolved dark flag or the
            // DarkThemeLocal flag has changed, or when nothing is remembered yet. Otherwise the
            // remembered Context is reused.
            boolean changedInputs = composer.changed(context) | composer.changed(darkTheme) | composer.changed(booleanValue);
            Object rememberedValue = composer.rememberedValue();
            if (changedInputs || rememberedValue == ComposerEmpty2.Empty) {
                // 32 and 16 are Configuration.UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO, and 48 is
                // UI_MODE_NIGHT_MASK, so a wrapper is made only when the Context's night mode
                // disagrees with darkTheme. Example: with darkTheme true and night bits of 16, the
                // Context is wrapped with uiMode 32; if the bits are already 32, the Context is
                // used as is.
                int uiMode = darkTheme ? 32 : 16;
                if (uiMode != (context.getResources().getConfiguration().uiMode & 48)) {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.uiMode = uiMode;
                    Resources.Theme theme = context.getTheme();
                    // The DarkThemeLocal value decides whether the wrapper also rebuilds its
                    // Resources from this configuration.
                    LinkConfigContext linkConfigContext = new LinkConfigContext(context, booleanValue, configuration, theme);
                    linkConfigContext.applyOverrideConfiguration(configuration);
                    context = linkConfigContext;
                }
                composer.updateRemembered(context);
                rememberedValue = context;
            }
            // The content runs inside these provided values, so any read of these keys, the
            // Context included, sees the link theme rather than the outer one.
            ComposerUtils.provideLocals(new ProvidedValue[]{contextKey.provides((Context) rememberedValue), linkIconLarge.provides(linkColors), linkIconMedium.provides(AppTypography.defaultStyles), linkIconXLarge.provides(linkShapes), ImageSource.local.provides(imageLoader)}, ComposableLambda2.of(-139643951, new ContentLambda(content, 5, (byte) 0), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            appearance = scrollAction;
        }
        // On recomposition the block calls back with the original changed flags, the resolved
        // appearance and the same content.
        RecomposeScope endRestart = composer.endRestart();
        if (endRestart != null) {
            endRestart.block = new DispatchLambda(changed, 9, appearance, content);
        }
    }
}

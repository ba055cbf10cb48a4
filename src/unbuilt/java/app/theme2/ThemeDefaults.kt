/*
 * Holds default theme values in a Kotlin object that is initialized once, on first access. Init
 * blocks and property initializers run top to bottom in declaration order. The four tint
 * properties are all the same DefaultCurrency.instance reference. defaultTheme combines a false
 * flag, a provider pair using DefaultParams.instance for both bold and regular, and a white tint.
 */
package app.theme2

import app.border.BorderConfig
import app.collect.BorderStyle
import app.collect.ButtonAppearance
import app.collect.ColorPalette
import app.collect.ColorTint
import app.collect.DefaultBorderConfig
import app.collect.EmbeddedAppearance
import app.collect.EmptyConfig
import app.collect.InputStyle
import app.collect.LayoutStyle
import app.collect.ModeSetting
import app.collect.PaymentSelection
import app.collect.ProviderPair
import app.collect.ReadinessMode
import app.collect.ResumeUtil
import app.collect.StyleOverrides
import app.collect.SurfaceStyle
import app.collect.ThemeConfig
import app.collect.ThemeShapes
import app.collect.ThemeState
import app.collect.ThemeTypography
import app.collect.TintWrapper
import app.collect.ToggleConfig
import app.collect.Wrapper
import app.defaults.DefaultCurrency
import app.defaults.DefaultParams
import app.defaults.DefaultStyleProvider

object ThemeDefaults {

    // Constructed but not kept.
    init {
        // Evaluating these arguments touches ColorPalette, SurfaceStyle and the other referenced
        // classes, so their static initialization runs before defaultStyle is built.
        ThemeConfig(
            ColorPalette.light,
            ColorPalette.dark,
            SurfaceStyle.default,
            ThemeShapes.default,
            ThemeTypography.default,
            EmptyConfig(),
            EmbeddedAppearance.default,
            ButtonAppearance.primary,
            InputStyle.default,
            ButtonAppearance.secondary,
            LayoutStyle.default,
            0.0f,
        )
        StyleOverrides(null, null, null, null)
    }

    /**
     * Every style slot starts as Automatic, and the reduced border radius is off.
     */
    val defaultStyle = PaymentSelection(
        inputStyle = Wrapper.Automatic,
        paneStyle = Wrapper.Automatic,
        buttonStyle = Wrapper.Automatic,
        surfaceMode = ReadinessMode.Automatic,
        reducedBorderRadius = false,
        interactionStyle = DefaultStyleProvider.instance
    )

    // Constructed but not kept.
    init {
        // As with the first init block, the only effect is evaluating these arguments and running
        // the constructor.
        ToggleConfig(
            radius = ResumeUtil.Automatic,
            borderEnabled = true,
            shadowEnabled = true,
            blurEnabled = true,
            layerEnabled = DefaultStyleProvider.instance
        )
    }

    val primaryTint = DefaultCurrency.instance
    /**
     * Each alias must stay below the property it copies. In an object initializer, a property read
     * before its own initializer has run is still null.
     */
    val secondaryTint = primaryTint
    val tertiaryTint = secondaryTint

    val defaultBorder = ModeSetting.Automatic

    val defaultBackground = BorderStyle.instance

    val defaultBorderConfig: BorderConfig = DefaultBorderConfig.instance

    /**
     * quaternaryTint follows the chain primary, secondary, tertiary, so it holds the same
     * DefaultCurrency.instance.
     */
    val quaternaryTint = tertiaryTint

    /**
     * The positional false is passed ahead of the named-argument wrappers, so reordering
     * ThemeState's parameters would silently change its meaning.
     */
    val defaultTheme = ThemeState(
        false,
        ProviderPair(
            bold = DefaultParams.instance,
            regular = DefaultParams.instance,
        ),
        TintWrapper(
            tint = ColorTint.WHITE,
        ),
    )
}

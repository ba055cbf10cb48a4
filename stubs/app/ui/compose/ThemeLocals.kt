// Adapter: app.ui.compose.ContentColorsLocal.local and StripeResourcesLocal.local are invented names for material3's LocalColorScheme and LocalTypography (internal to the library).
package app.ui.compose

object ContentColorsLocal {
    @JvmField
    val local = app.material.ColorSchemeLocals.localColorScheme
}

object StripeResourcesLocal {
    @JvmField
    val local = app.material.TypographyLocals.localTypography
}

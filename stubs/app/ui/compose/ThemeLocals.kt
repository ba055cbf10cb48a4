// Adapter: app.ui.compose.ContentColors and StripeResources are invented names for material3's ColorScheme and Typography; ContentColorsLocal.local and StripeResourcesLocal.local are their composition locals.
package app.ui.compose

typealias ContentColors = androidx.compose.material3.ColorScheme

typealias StripeResources = androidx.compose.material3.Typography

object ContentColorsLocal {
    @JvmField
    val local = app.material.ColorSchemeLocals.localColorScheme
}

object StripeResourcesLocal {
    @JvmField
    val local = app.material.TypographyLocals.localTypography
}

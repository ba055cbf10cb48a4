// Adapter: app.ui.compose.ContentColors and StripeResources are invented names for material3's ColorScheme and Typography; ContentColorsLocal.local and StripeResourcesLocal.local are their composition locals; continueStyle, startStyle and signInStyle are Typography styles.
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

/**
 * The styles app/home2/ButtonLambda.kt reads from the typography for the welcome and name steps'
 * labels, as app/ui/sheet/ContentLambda.kt draws the same labels: "Continuar" titleMedium, the
 * start label labelLarge (its "Crear cuenta gratis"), the sign-in label bodyMedium.
 */
val androidx.compose.material3.Typography.continueStyle get() = titleMedium

val androidx.compose.material3.Typography.startStyle get() = labelLarge

val androidx.compose.material3.Typography.signInStyle get() = bodyMedium

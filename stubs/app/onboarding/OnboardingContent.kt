// Adapter: app.onboarding.OnboardingContent is an invented name for OnboardingScreens' composable singletons as the name step reads them (um.a_2's j to m, in declaration order): the name field's label and placeholder, the continue and the skip button contents.
package app.onboarding

import app.budget3.OnboardingScreens

object OnboardingContent {
    /** captionStyle2: "Tu nombre" */
    @JvmField val nameLabel = OnboardingScreens.captionStyle2

    /** labelStyle1: "Ej. Ana, Carlos..." */
    @JvmField val namePlaceholder = OnboardingScreens.labelStyle1

    /** labelStyle2: "Continuar" */
    @JvmField val continueContent = OnboardingScreens.labelStyle2

    /** buttonStyle1: "Saltar por ahora" */
    @JvmField val skipContent = OnboardingScreens.buttonStyle1
}

/*
 * Draws one fixed onboarding button chosen by id, as a composable slot taking a scope, a composer
 * and a changed mask. invoke builds a label lambda whose when branch calls ButtonComposable.Button
 * with a set text, colours and weight, then runs that lambda at once on the given composer with a
 * mask of 0. Because the branch depends on id alone, one instance always draws the same button,
 * and an id outside 3 to 9 matches no branch and draws nothing.
 */
package app.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.graphics.ColorValues
import app.ui.compose.ButtonComposable
import app.ui.compose.StripeResourcesLocal
import androidx.compose.ui.text.font.FontWeight
import app.unit.sp

/**
 * Ids 3 to 9 of the R8-merged app/home2/ButtonLambda.kt (out of the build with its Stripe
 * branches), moved out whole so that they build: the onboarding's button labels that
 * OnboardingScreens keeps as style slots ("Cancelar", "Agregar", "Continuar" twice, "Saltar por
 * ahora", "Empezar gratis", "Ya tengo cuenta — Iniciar sesión"). A button draws its label with its
 * row scope first.
 */
class StaticRowContent(val id: Int) : (Any?, Composer, Int) -> Unit {
    /**
     * The unchecked cast at the end is what this suppression covers: the label is called as a
     * function of composer and mask, so it composes in place in the caller's current group.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = {
            when (id) {
// Unlike the plain "Cancelar" variants, this one tints the container with base at alpha 0.65 and
// uses the scheme's text color.
3 ->
                        ButtonComposable.Button("Cancelar", modifier = null, containerColor = ColorValues.withAlpha(0.65f, 14, ColorValues.base), onClick = null, contentColor = 0UL, text = null, fontFamily = FontWeight.Medium, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 4 and id 6 are the only branches that pass an sp value as contentColor, 15 and 16
// respectively; every other branch passes 0UL there.
4 ->
                        ButtonComposable.Button("Agregar", modifier = null, containerColor = 0UL, onClick = null, contentColor = sp(15), text = null, fontFamily = FontWeight.SemiBold, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// The style delegate is read from StripeResourcesLocal at composition time, so this branch needs
// that local provided above it.
5 ->
                        ButtonComposable.Button("Continuar", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = StripeResourcesLocal.local.current.titleMedium)
// Id 6 repeats the text of id 5 but fixes a bold weight instead of reading a typography delegate,
// so it does not need StripeResourcesLocal provided.
6 ->
                        ButtonComposable.Button("Continuar", modifier = null, containerColor = 0UL, onClick = null, contentColor = sp(16), text = null, fontFamily = FontWeight.Bold, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// The alpha (0.6) is lower than for the sign-in button (0.85), making the skip action visually
// weaker.
7 ->
                        ButtonComposable.Button("Saltar por ahora", modifier = null, containerColor = ColorValues.withAlpha(0.6f, 14, ColorValues.base), onClick = null, contentColor = sp(14), text = null, fontFamily = null, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = null)
// Id 8 passes both FontWeight.Bold and the labelLarge delegate, while id 5 pairs its delegate with
// no weight and id 9 pairs its delegate with Medium.
8 ->
                        ButtonComposable.Button("Empezar gratis", modifier = null, containerColor = 0UL, onClick = null, contentColor = 0UL, text = null, fontFamily = FontWeight.Bold, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = StripeResourcesLocal.local.current.labelLarge)
// Like id 5, this branch and id 8 depend on StripeResourcesLocal being provided.
9 ->
                        ButtonComposable.Button("Ya tengo cuenta — Iniciar sesión", modifier = null, containerColor = ColorValues.withAlpha(0.85f, 14, ColorValues.base), onClick = null, contentColor = 0UL, text = null, fontFamily = FontWeight.Medium, fontSize = 0UL, imageVector = null, painterResource = null, tint = 0UL, percentWidth = 0, taskFailed = false, weight = 0, backoffDelayMs = 0, delegate = StripeResourcesLocal.local.current.bodyMedium)
            }
        }
        (label as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}

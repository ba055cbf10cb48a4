package app.summary

import androidx.compose.runtime.Composer

/**
 * Fixed row contents of OnboardingScreens (its style lambdas, ids 3 to 9). Their contents are in
 * no file (the release build merged them), so they draw nothing.
 */
class StaticRowContent(val id: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    }
}

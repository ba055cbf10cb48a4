package app.summary

import androidx.compose.runtime.Composer
import app.budget3.OnboardingScreens

/**
 * Fixed contents of OnboardingScreens (its style lambdas, ids 3 to 14) and, with changed, the
 * restart block of OnboardingScreens.OnboardingEmptyState (id 16), which composes it again.
 * The style lambdas' contents are in no file (the release build merged them), so they draw nothing.
 */
class StaticContent private constructor(val changed: Int, val id: Int, val restart: Boolean) :
    (Any?, Composer, Int) -> Unit, (Composer, Int) -> Unit {
    constructor(id: Int) : this(0, id, false)

    constructor(changed: Int, id: Int) : this(changed, id, true)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    }

    override fun invoke(composer: Composer, changed: Int) {
        if (restart && id == 16) {
            OnboardingScreens.OnboardingEmptyState(j1.p_2.K(this.changed or 1), composer)
        }
    }
}

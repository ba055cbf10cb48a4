package app.budget3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Two roles of ShowStartStep's lambda. Without changed it is the step's body, composed inside the
 * scaled density: the welcome screen. With changed it is the restart block, which composes
 * ShowStartStep again with the same arguments.
 */
class StartStepLambda private constructor(
    val onStart: () -> Unit,
    val onSecondaryAction: (() -> Unit)?,
    val changed: Int,
    val restart: Boolean,
) : Function2<Composer, Int, Unit> {
    constructor(onStart: () -> Unit, onSecondaryAction: (() -> Unit)?) : this(onStart, onSecondaryAction, 0, false)

    constructor(onStart: () -> Unit, onSecondaryAction: (() -> Unit)?, changed: Int) :
        this(onStart, onSecondaryAction, changed, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (restart) {
            OnboardingScreens.ShowStartStep(onStart, onSecondaryAction, composer, j1.p_2.K(this.changed or 1))
        } else {
            // WelcomeStep is a compiler-plugin composable, reached through a composable lambda
            // invoked with this composer.
            val welcome: @Composable () -> Unit = { WelcomeStep(onStart, onSecondaryAction) }
            (welcome as Function2<Composer, Int, Any?>).invoke(composer, changed)
        }
    }
}

/*
 * Serves as both the welcome step's body and its restart block, chosen by a private restart flag
 * that only the constructors set. The two-argument constructor builds the body, which draws the
 * question, the start button and, when given, the secondary button. The three-argument constructor
 * stores changed for composing ShowStartStep again.
 */
package app.budget3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout3.onboardingBackground

/**
 * Two roles of ShowStartStep's lambda. Without changed it is the step's body, composed inside the
 * scaled density: the welcome screen, the first screen a new user sees; "Empezar gratis" starts
 * onboarding, the secondary action, when given, is for users who already have an account. With
 * changed it is the restart block, which composes ShowStartStep again with the same arguments.
 */
class StartStepLambda private constructor(
    val onStart: () -> Unit,
    val onSecondaryAction: (() -> Unit)?,
    val changed: Int,
    val restart: Boolean,
) : Function2<Composer, Int, Unit> {
    /**
     * restart is false, so invoke draws the welcome body; changed stays 0 because that path never
     * reads it.
     */
    constructor(onStart: () -> Unit, onSecondaryAction: (() -> Unit)?) : this(onStart, onSecondaryAction, 0, false)

    /**
     * restart is true, so invoke composes ShowStartStep again with the stored changed.
     */
    constructor(onStart: () -> Unit, onSecondaryAction: (() -> Unit)?, changed: Int) :
        this(onStart, onSecondaryAction, changed, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (restart) {
            // The changed passed to invoke is ignored here; the stored flags go in with the lowest
            // bit set.
            OnboardingScreens.ShowStartStep(onStart, onSecondaryAction, composer, j1.p_2.K(this.changed or 1))
        } else {
            val welcome: @Composable () -> Unit = {
                // On the onboarding's dark gradient, as the first commit's labels are drawn white.
                Column(
                    modifier = Modifier.fillMaxSize().background(onboardingBackground).padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text("¿Puedo gastar hoy sin poner en riesgo mis pagos futuros?", color = Color.White)
                    // The buttons' labels are the first commit's style slots.
                    Button(onClick = onStart, modifier = Modifier.fillMaxWidth()) {
                        OnboardingScreens.footnoteStyle2.invoke(this, currentComposer, 0)
                    }
                    // Without onSecondaryAction the text button is left out entirely, not shown
                    // disabled.
                    if (onSecondaryAction != null) {
                        TextButton(onClick = onSecondaryAction, modifier = Modifier.fillMaxWidth()) {
                            OnboardingScreens.overlineStyle1.invoke(this, currentComposer, 0)
                        }
                    }
                }
            }
            (welcome as Function2<Composer, Int, Any?>).invoke(composer, changed)
        }
    }
}

// Adapter: animation.Transitions is an invented name for androidx.compose.animation.EnterExitTransitionKt's fades.
package animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class Transitions {

    private Transitions() {
    }

    /** fadeIn(spec, initialAlpha) with the defaults mask */
    public static EnterTransition fadeIn(FiniteAnimationSpec<Float> spec, int defaults) {
        return EnterExitTransitionKt.fadeIn$default(spec, 0.0f, defaults, null);
    }

    /** fadeOut(spec, targetAlpha) with the defaults mask */
    public static ExitTransition fadeOut(FiniteAnimationSpec<Float> spec, int defaults) {
        return EnterExitTransitionKt.fadeOut$default(spec, 0.0f, defaults, null);
    }
}

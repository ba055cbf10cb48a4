// Adapter: animation.Transitions is an invented name for androidx.compose.animation.EnterExitTransitionKt's fades.
package animation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Spring;

/**
 * The starting and target alpha are fixed at 0 here, while Compose's fadeIn and fadeOut accept any
 * alpha.
 */
public final class Transitions {

    private Transitions() {
    }

    /** fadeIn(spec, initialAlpha) with the defaults mask */
    public static EnterTransition fadeIn(FiniteAnimationSpec<Float> spec, int defaults) {
        return EnterExitTransitionKt.fadeIn(orDefault(spec, defaults), 0.0f);
    }

    /** fadeOut(spec, targetAlpha) with the defaults mask */
    public static ExitTransition fadeOut(FiniteAnimationSpec<Float> spec, int defaults) {
        return EnterExitTransitionKt.fadeOut(orDefault(spec, defaults), 0.0f);
    }

    /** mask bit 1 takes the fades' default spec, a spring of medium-low stiffness */
    private static FiniteAnimationSpec<Float> orDefault(FiniteAnimationSpec<Float> spec, int defaults) {
        return (defaults & 1) != 0 ? AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMediumLow, null) : spec;
    }
}

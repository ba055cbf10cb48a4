/*
 * Builds one shared TransitionSpec at class load, pairing an enter and an exit transition with a
 * NavResult that wraps ScreenLambdas(11).
 */
package app.theme;

import animspec.AnimationSpecs;

import app.range.ScreenLambdas;

import transitions.EnterSpec;
import transitions.ExitSpec;
import transitions.NavResult;
import transitions.ThemeImage;
import transitions.TransitionSpec;
import transitions.Transitions;

public abstract class ThemeDefaults {
    public static final TransitionSpec defaultTransition;

    static {
        // Enter and exit use identical tween arguments, so both directions run with the same
        // timing.
        EnterSpec enter = Transitions.enter(AnimationSpecs.tween(300, 0, null, 6), 2);
        ExitSpec exit = Transitions.exit(AnimationSpecs.tween(300, 0, null, 6), 2);
        ScreenLambdas screenLambdas = new ScreenLambdas(11);
        int mode = ThemeImage.mode;
        NavResult navResult = new NavResult(screenLambdas);
        defaultTransition = new TransitionSpec(enter, exit, navResult, 4);
    }
}

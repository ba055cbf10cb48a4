/*
 * Composable content for an amount control, written as a Function2 of the composer and its change
 * bits, that wires a DoubleToTextSetter action into one of two components. Mode 0 comes from the
 * Function1 constructor and builds an action that clears state and passes value to the function.
 * Mode 1 comes from the two-state constructor and builds an action that clears state and writes
 * value as text into the second state.
 */
package app.ui.finance;

import expenses.ui.ThemeColors;
import app.ui.compose.y5_2;
import app.dispatch2.r1_2;
import in.Unit;
import j1.MutableState;
import kotlin.jvm.functions.Function1;
import xn.Function0;
import xn.Function2;

public final class AmountFieldContent implements Function2 {
    public final double value;
    public final MutableState state;
    public final Object target;
    public final int mode;

    /**
     * Pairs with the DoubleToTextSetter constructor that fixes mode 2, so the action ends by
     * calling function1 with value.
     */
    public AmountFieldContent(Function1 function1, double d, MutableState mutableState) {
        this.mode = 0;
        this.target = function1;
        this.value = d;
        this.state = mutableState;
    }

    /**
     * The action built from this constructor uses DoubleToTextSetter mode 1, which shows a value
     * of zero or below as an empty string.
     */
    public AmountFieldContent(double d, MutableState mutableState, MutableState mutableState2) {
        this.mode = 1;
        this.value = d;
        this.state = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                j1.f0_2 $composer = (j1.f0_2) p1;
                int i = (Integer) p2;
                if ($composer.U(i & 1, ((i & 3) != 2))) {
                    // The non-short-circuit | operator runs both checks even when the first one
                    // returns true.
                    boolean changed = $composer.g(function1) | $composer.c(this.value);
                    Object it$iv = $composer.R();
                    // A new action is built and handed to p0 only when a check reports a change or
                    // R returns j1.j_2.a; otherwise the object from R is used unchanged.
                    if (changed || it$iv == j1.j_2.a) {
                        it$iv = new DoubleToTextSetter(function1, this.value, this.state);
                        $composer.p0(it$iv);
                    }
                    Function0 action = (Function0) it$iv;

                    r1_2 cardDefaults = g1.c0_2.a;
                    // Passes the action, the theme's primary color run through g1.c0_2.a, and
                    // contentSlotAg.
                    y5_2.b(action, null, false, null,
                            g1.c0_2.a(ThemeColors.primaryColor, 0L, 0L, 0L, $composer, 14), null, null, null,
                            ComposableSingletons.contentSlotAg, $composer,
                            805306368, 0x1EE);
                } else {
                    $composer.X();
                }
                return Unit.INSTANCE;
            }

            default: {
                MutableState text = (MutableState) this.target;
                j1.f0_2 $composer = (j1.f0_2) p1;
                int i = (Integer) p2;
                if ($composer.U(i & 1, ((i & 3) != 2))) {
                    // Only value is checked here; a different state or text object does not cause
                    // a new action to be built.
                    boolean changed = $composer.c(this.value);
                    Object it$iv = $composer.R();
                    if (changed || it$iv == j1.j_2.a) {
                        it$iv = new DoubleToTextSetter(this.value, this.state, text, 1);
                        $composer.p0(it$iv);
                    }
                    Function0 action = (Function0) it$iv;
                    y5_2.m(action, null, false, null,
                            null, null, ComposableSingletons.contentSlotAh, $composer,
                            805306368, 0x1FE);
                } else {
                    $composer.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

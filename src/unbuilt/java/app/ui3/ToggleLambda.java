/*
 * Draws ValueHolder.togglePanel from a stored form state, focus flag, two callbacks and filled
 * flag, in one of two modes set by the constructor. Mode 0 checks U before drawing and passes 0 as
 * flags, while mode 1 draws directly with K(1).
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class ToggleLambda implements xn.d_2 {
    public final int kind;
    public final FormState formState;
    public final boolean isFocusable;
    public final Function1 onFocusChanged;
    public final Function1 onKeyEvent;
    public final boolean isFilled;

    /**
     * The six-argument form sets kind 1; the five-argument form below sets kind 0, which is the
     * form DialogContent uses.
     */
    public ToggleLambda(FormState formState, boolean isFocusable, Function1 onFocusChanged, Function1 onKeyEvent,
                        boolean isFilled, int constant) {
        kind = 1;
        this.formState = formState;
        this.isFocusable = isFocusable;
        this.onFocusChanged = onFocusChanged;
        this.onKeyEvent = onKeyEvent;
        this.isFilled = isFilled;
    }

    public ToggleLambda(FormState formState, boolean isFocusable, Function1 onFocusChanged, Function1 onKeyEvent,
                        boolean isFilled) {
        kind = 0;
        this.formState = formState;
        this.isFocusable = isFocusable;
        this.onFocusChanged = onFocusChanged;
        this.onKeyEvent = onKeyEvent;
        this.isFilled = isFilled;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = (Integer) flagsArg;
                // With flags 3, (3 & 3) != 2 gives true to U, and flags 2 gives false; when U
                // returns false the panel is skipped and only X runs.
                if (composer.U(flags & 1, (flags & 3) != 2)) {
                    ValueHolder.togglePanel(formState, isFocusable, onFocusChanged, onKeyEvent, isFilled, composer, 0);
                } else {
                    composer.X();
                }
                return in.a0_2.a;
            } default: {
                j1.f0_2 composer = (j1.f0_2) composerArg;
                int flags = (Integer) flagsArg;
                // This branch has no U check, so togglePanel runs on every invoke with K(1).
                int changed = j1.p_2.K(1);
                ValueHolder.togglePanel(formState, isFocusable, onFocusChanged, onKeyEvent, isFilled, composer,
                        changed);
                return in.a0_2.a;
            }
        }
    }
}

/*
 * Holds sheet size constants and an animation spec, and remembers a state object across
 * compositions. rememberClosedState keeps two composer slots in a fixed order. The first caches a
 * DispatchFunction1. The second caches an IndexedLambda built from it, which w1.j_2.b uses with a
 * saver to restore the MappedFlow.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public abstract class SheetDefaults {
    public static final float IconSize = 56;
    public static final float MaxHeight = 400;
    public static final z.t1_2 AnimationSpec = new z.t1_2(256, null, 6);

    public static final MappedFlow rememberClosedState(j1.f0_2 composer) {
        FlowSource initialValue = FlowSource.Closed;
        Object cached = composer.R();
        j1.c_2 empty = j1.j_2.a;
        // A slot equal to the j1.j_2.a sentinel means nothing is stored yet, so the function is
        // created once and written back with p0.
        if (cached == empty) {
            cached = new DispatchFunction1(1);
            composer.p0(cached);
        }
        Function1 function1 = (Function1) cached;
        Object[] elements = new Object[0];
        Wrapper saver = new Wrapper(6, (byte) 0);
        PreferenceStore init = new PreferenceStore(0, function1);
        l8.l stateSaver = new l8.l(20, saver, init);
        // g reports whether function1 differs from the value seen before. On true, the cached
        // initializer is rebuilt even if its slot is filled.
        boolean changed = composer.g(function1);
        Object cachedInit = composer.R();
        // R and p0 must run in the same order on every composition so each call reads its own
        // slot.
        if (changed || cachedInit == empty) {
            cachedInit = new IndexedLambda(function1);
            composer.p0(cachedInit);
        }
        return (MappedFlow) w1.j_2.b(elements, stateSaver, (xn.a_2) cachedInit, composer, 0);
    }
}

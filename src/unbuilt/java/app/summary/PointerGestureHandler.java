/*
 * A pointer-input handler with two modes chosen by the constructor. Mode 0 gives u3.d a
 * PointerTapCallback built from the scope, two lists and a MutableState; mode 1 gives it a
 * ComposeLambda built from the state, a k3.g_2 and an a3.l1_2. Both modes pass the same
 * continuation and the constant 7 through to u3.d.
 */
package app.summary;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.ComposeLambda;

import app.sync2.u3;

import in.Unit;

import j1.MutableState;

import java.util.List;

import mn.Continuation;

import nn.CoroutineSingletons;

import t2.PointerInputScope;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int type;
    public final MutableState state;
    public final Object first;
    public final Object second;

    /**
     * Mode 1: first must be a k3.g_2 and second an a3.l1_2, as case 1 casts them.
     */
    public PointerGestureHandler(MutableState state, k3.g_2 first, a3.l1_2 second) {
        type = 1;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (type) {
            case 0:
                {
                    List firstList = (List) this.first;
                    List secondList = (List) this.second;
                    Object result = u3.d(scope, null, new PointerTapCallback(scope, firstList, secondList, state, 0),
                            continuation, 7);
                    // The COROUTINE_SUSPENDED marker is returned unchanged so the caller can
                    // suspend; any other completed result is replaced by Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    k3.g_2 target = (k3.g_2) this.first;
                    a3.l1_2 handler = (a3.l1_2) this.second;
                    Object result = u3.d(scope, null, new ComposeLambda(state, target, handler, 27), continuation, 7);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }

    /**
     * Mode 0: both slots hold lists, passed to PointerTapCallback in first-then-second order.
     */
    public PointerGestureHandler(List first, List second, MutableState state) {
        type = 0;
        this.first = first;
        this.second = second;
        this.state = state;
    }
}

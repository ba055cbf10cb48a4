/*
 * Each constructor fixes underlyingType and stores its arguments in shared Object-typed fields.
 * invoke casts those fields back to their per-type classes and forwards them, with the composer,
 * to one of two render functions.
 */
package app.flow;

import androidx.lifecycle.k1_2;

import in.a0_2;

import j1.f0_2;
import j1.p_2;

import kotlin.jvm.functions.Function1;

import app.factory.n0_2;

import xb.o_2;

import xn.a_2;
import xn.d_2;

/**
 * Composable lambda shared by two call sites; underlyingType selects which body invoke() runs.
 */
public final class FlowBridge implements d_2 {

    public final Object lock;              // SupportState for type 0, o_2 for type 1
    public final Function1 flowBridge;
    public final Object updateAction;      // Function1 for type 0, fj.a_2 for type 1
    public final a_2 transformAction;
    public final Object resolveAction;     // Function1 for type 0, n0_2 for type 1
    public final a_2 emitAction;
    public final Object tabs;              // a_2 for type 0, k1_2 for type 1
    public final int underlyingType;

    /**
     * Sets type 0; the trailing value parameter is not stored.
     */
    public FlowBridge(
            SupportState lock,
            Function1 flowBridge,
            Function1 updateAction,
            a_2 transformAction,
            Function1 resolveAction,
            a_2 emitAction,
            a_2 tabs,
            int value) {
        this.underlyingType = 0;
        this.lock = lock;
        this.flowBridge = flowBridge;
        this.updateAction = updateAction;
        this.transformAction = transformAction;
        this.resolveAction = resolveAction;
        this.emitAction = emitAction;
        this.tabs = tabs;
    }

    @Override
    public Object invoke(Object composer, Object intArg) {
        switch (underlyingType) {
            case 0: {
                SupportState user = (SupportState) lock;
                Function1 setup = (Function1) updateAction;
                Function1 setupCallback = (Function1) resolveAction;
                a_2 namespace = (a_2) tabs;
                ((Integer) intArg).getClass();
                // Derived from the constant 1, not from intArg.
                int paramCode = p_2.K(1);
                SupportScreenKt.SupportContent(user, flowBridge, setup, transformAction, setupCallback, emitAction, namespace, (f0_2) composer, paramCode);
                break;
            }
            default: {
                o_2 sources = (o_2) lock;
                fj.a_2 callback = (fj.a_2) updateAction;
                n0_2 delivery = (n0_2) resolveAction;
                k1_2 target = (k1_2) tabs;
                ((Integer) intArg).getClass();
                int paramCode = p_2.K(1);
                // The argument order differs from case 0: flowBridge comes sixth here, after
                // delivery.
                zn.a_2.d(sources, callback, transformAction, emitAction, delivery, flowBridge, target, (f0_2) composer, paramCode);
                break;
            }
        }
        return a0_2.a;
    }

    /**
     * Sets type 1 and fills the same fields with type-1 classes; the trailing value parameter is
     * not stored.
     */
    public FlowBridge(
            o_2 lock,
            fj.a_2 updateAction,
            a_2 transformAction,
            a_2 emitAction,
            n0_2 resolveAction,
            Function1 flowBridge,
            k1_2 tabs,
            int value) {
        this.underlyingType = 1;
        this.lock = lock;
        this.updateAction = updateAction;
        this.transformAction = transformAction;
        this.emitAction = emitAction;
        this.resolveAction = resolveAction;
        this.flowBridge = flowBridge;
        this.tabs = tabs;
    }
}

/*
 * Pointer input handler that picks its body by extra: 0 runs a PointerInputBlock through
 * FlowWait.runWithScope, and any other value runs a PointerInputCoroutine through
 * CoroutineLauncher.run. view and value are untyped and cast per branch.
 */
package ui.text2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.parcel2.PointerInputCoroutine;
import app.sync2.FlowWait;

import app.coroutines3.Unit;

import ui.runtime.MutableState;

import coroutines.launch.CoroutineLauncher;

import kotlin.jvm.functions.Function1;

import coroutines.core.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import ui.actions.ExpenseAction;

import ui.pointer.ScanRepo;

import ui.handlers.PointerHandler;

public final class PointerInputAction implements PointerInputEventHandler {
    /**
     * Nothing checks extra against view and value. For 0 they must be a MutableState and a
     * Function1, otherwise an ExpenseAction and a PointerHandler, or invoke throws
     * ClassCastException.
     */
    public final int extra;
    public final Object view;
    public final Object value;

    public PointerInputAction(final int extra, final Object view, final Object value) {
        this.extra = extra;
        this.view = view;
        this.value = value;
    }

    @Override
    public final Object invoke(final ScanRepo scope, final Continuation continuation) {
        switch (this.extra) {
            case 0:
                final Object runWithScope = FlowWait.runWithScope(scope, null, new PointerInputBlock((MutableState) this.view, (Function1) this.value, 1), continuation, 7);
                // The suspension marker is passed back unchanged, and any finished result is
                // discarded in favour of Unit.
                return (runWithScope == CoroutineSingletons.COROUTINE_SUSPENDED) ? runWithScope : Unit.INSTANCE;
            default:
                final Object run = CoroutineLauncher.run(new PointerInputCoroutine(scope, (ExpenseAction) this.view, (PointerHandler) this.value, null, 3), continuation);
                return (run == CoroutineSingletons.COROUTINE_SUSPENDED) ? run : Unit.INSTANCE;
        }
    }
}

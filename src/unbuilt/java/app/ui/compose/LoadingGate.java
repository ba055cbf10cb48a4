/*
 * Tracks a busy flag as a pair of boolean states and runs work through an UpdateQueue. isActive
 * reports true while either the current or the target value of the pair is true. reset clears only
 * the target. withLock wraps the work with a StateResetBlock built from this gate and hands it to
 * the queue's mutate call.
 */
package app.ui.compose;

import app.ui.SessionWorkerTask;

import continuations.ResumeHandle;

import coroutines.TaskHandle;

import app.ui.screens.Dispatcher;
import app.ui.screens.UpdateQueue;

import results.UnitValue;

import session.StateResetBlock;

import suspension.SuspendMarkers;

import transition.MutableBooleanPair;

public final class LoadingGate {

    public TaskHandle job;
    public final UpdateQueue mutator;
    public final MutableBooleanPair flags;

    public LoadingGate(UpdateQueue mutatorMutex) {
        this.mutator = mutatorMutex;
        Boolean boo = Boolean.FALSE;
        this.flags = new MutableBooleanPair(boo);
    }
    public final void reset() {
        Boolean boo = Boolean.FALSE;
        this.flags.setTarget(boo);
    }
    public final boolean isActive() {
        MutableBooleanPair mutableBooleanPair = this.flags;
        return (Boolean) mutableBooleanPair.current.getValue() || (Boolean) mutableBooleanPair.target.getValue();
    }
    /**
     * When mutate suspends, the suspension marker is returned unchanged so the caller suspends
     * too. Otherwise the work has finished and Unit is returned.
     */
    public final Object withLock(Dispatcher dispatcher, ResumeHandle continuation) {
        StateResetBlock resetBlock = new StateResetBlock(this, null, 1);
        SessionWorkerTask task = new SessionWorkerTask(this, resetBlock, dispatcher, null, 2);
        Object result = this.mutator.mutate(dispatcher, task, continuation);
        if (result == SuspendMarkers.COROUTINE_SUSPENDED) {
            return result;
        }
        Object unit = UnitValue.INSTANCE;
        return unit;
    }

}

package app.lock;

import androidx.fragment.app.e0_2;

import app.coroutines3.Unit;
import app.lock.function.Action;
import j1.ComposeState;
import j1.MutableState;

import ko.CoroutineScope;

/**
 * Action that starts the unlock effect only while the lock state is biometric. In any other state
 * it does nothing and returns Unit.
 */
public final class AppLockStateCheck implements Action
{
    public final MutableState stateHolder;

    public final boolean enabled;

    public final CoroutineScope scope;

    public final ComposeState stateA;

    public final MutableState stateB;

    public final e0_2 host;

    public final Action onUpdate;

    public AppLockStateCheck(MutableState stateHolder, boolean enabled, CoroutineScope scope, MutableState stateA, MutableState stateB, e0_2 host, Action onUpdate)
    {
        this.stateHolder = stateHolder;

        this.enabled = enabled;

        this.scope = scope;

        this.stateA = stateA;

        this.stateB = stateB;

        this.host = host;

        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke()
    {
        // The cast assumes stateHolder holds an AppLockState. A null value fails instanceof and
        // skips the effect.
        if ((AppLockState) stateHolder.getValue() instanceof AppLockStateBiometric) {
            PinScreens.launchUnlockEffect(enabled, scope, stateA, stateB, host, onUpdate);
        }
        return Unit.INSTANCE;
    }
}

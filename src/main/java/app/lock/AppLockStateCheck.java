/*
 * Deferred action that reads the current step in stateHolder when run. Only while that step is
 * UnlockStep.EnterPin does it start PinScreensKt.tryBiometricUnlock; for any other step it does
 * nothing. Either way it returns Unit.
 */
package app.lock;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

public final class AppLockStateCheck implements Function0
{
    public final MutableState stateHolder;

    public final boolean enabled;

    public final CoroutineScope scope;

    public final State stateA;

    public final MutableState stateB;

    public final FragmentActivity host;

    public final Function0 onUpdate;

    /**
     * stateA arrives as a MutableState but is kept as a read-only State. stateHolder is only read
     * and is never forwarded.
     */
    public AppLockStateCheck(MutableState stateHolder, boolean enabled, CoroutineScope scope, MutableState stateA, MutableState stateB, FragmentActivity host, Function0 onUpdate)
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
        // The cast assumes stateHolder holds an AppLockState (UnlockStep here). A null value fails
        // instanceof and skips the effect.
        if ((UnlockStep) stateHolder.getValue() instanceof UnlockStep.EnterPin) {
            // The other six captured values are passed on in constructor order.
            PinScreensKt.tryBiometricUnlock(enabled, scope, stateA, stateB, host, onUpdate);
        }
        return Unit.INSTANCE;
    }
}

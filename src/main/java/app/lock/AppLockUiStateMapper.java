/*
 * Five-argument suspend function that combines four upstream values into an AppLockUiState: an
 * enabled flag, a timeout int, the biometric shortcut flag and a PIN flag. invoke copies the
 * values into a fresh instance bound to the fifth argument, the continuation, and runs its body at
 * once. The body never returns the suspension marker, so the new state comes back directly.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import app.lock2.LockTimeout;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AppLockUiStateMapper extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object>
{
    public boolean enabled;

    public int timeout;

    public boolean biometricShortcut;

    public boolean hasPin;

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth)
    {
        // Each argument must be non-null and of the cast type. Otherwise the cast or unboxing
        // throws before any state is built.
        boolean enabledValue = (Boolean)first;

        int timeoutValue = ((Number) second).intValue();

        boolean shortcutValue = (Boolean)third;

        boolean hasPinValue = (Boolean)fourth;

        Continuation continuation = (Continuation) fifth;

        // A new instance per call keeps the copied values of overlapping calls apart. Arity 5
        // counts the four values plus the continuation.
        AppLockUiStateMapper deviceMapper = new AppLockUiStateMapper(5, continuation);

        deviceMapper.enabled = enabledValue;

        deviceMapper.timeout = timeoutValue;

        deviceMapper.biometricShortcut = shortcutValue;

        deviceMapper.hasPin = hasPinValue;

        return deviceMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultValue)
    {
        boolean enabled = this.enabled;

        int timeout = this.timeout;

        boolean shortcut = this.biometricShortcut;

        boolean hasPin = this.hasPin;

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the delivered result is a failure. From invoke it is always Unit.
        ResultKt.throwOnFailure(resultValue);

        LockTimeout.Companion.getClass();

        // The int timeout is turned into a LockTimeout before the state is built.
        LockTimeout categorySpinner = LockTimeout.Companion.of(timeout);

        return new AppLockUiState(enabled, categorySpinner, shortcut, hasPin);
    }

    public AppLockUiStateMapper(int arity, Continuation continuation)
    {
        super(arity, continuation);
    }
}

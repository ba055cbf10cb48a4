package app.lock;

import app.coroutines3.Unit;
import app.lock.function.FiveArgFunction;
import app.lock2.ItemModel;
import app.payment4.CountryLookup;
import d8.CoroutineUtils;
import mn.Continuation;
import nn.CoroutineSingletons;
import on.SuspendLambda;

/**
 * Combines the enabled flag, timeout number, shortcut flag, PIN flag and a continuation into an
 * AppLockUiState.
 */
public final class AppLockUiStateMapper extends SuspendLambda implements FiveArgFunction
{
    public boolean enabled;

    public int timeout;

    public boolean biometricShortcut;

    public boolean hasPin;

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth)
    {
        boolean enabledValue = (Boolean)first;

        // Any Number is accepted for timeout and truncated to int by intValue. For example, 30.9
        // becomes 30.
        int timeoutValue = ((Number) second).intValue();

        boolean shortcutValue = (Boolean)third;

        boolean hasPinValue = (Boolean)fourth;

        Continuation continuation = (Continuation) fifth;

        // Each call gets a fresh instance to hold the values, so separate combinations never share
        // these fields.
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

        CoroutineUtils.G(resultValue);

        ItemModel.Companion.getClass();

        // The int timeout is turned into an ItemModel before the state is built.
        ItemModel categorySpinner = CountryLookup.i(timeout);

        return new AppLockUiState(enabled, categorySpinner, shortcut, hasPin);
    }

    public AppLockUiStateMapper(int arity, Continuation continuation)
    {
        super(arity, continuation);
    }
}

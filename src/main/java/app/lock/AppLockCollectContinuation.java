/*
 * Resume frame for AuthViewModel.fetchEmail. It stores the delivered value, sets the sign bit of
 * label and calls fetchEmail again with itself, returning that call's result as is, suspension
 * marker included.
 */
package app.lock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppLockCollectContinuation extends ContinuationImpl
{
    public Object result;

    public int label;

    public final AuthViewModel owner;

    public AppLockCollectContinuation(AuthViewModel viewModel, ContinuationImpl baseContinuation)
    {
        super(baseContinuation);

        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue)
    {
        this.result = resultValue;

        this.label |= 0x80000000;

        return owner.fetchEmail(this);
    }
}

/*
 * Resume frame for LoginViewModel.login. It stores the delivered value, sets the sign bit of
 * label2 and calls login again with itself, passing null for both other arguments.
 */
package app.lock;

import app.coroutines3.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppLockStateContinuation extends ContinuationImpl
{
    public LoginViewModel owner;

    public Object result;

    public int label;

    public int label2;

    public final LoginViewModel viewModel;

    public AppLockStateContinuation(LoginViewModel viewModel, ContinuationImpl baseContinuation)
    {
        super(baseContinuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object resultValue)
    {
        this.result = resultValue;

        this.label2 |= 0x80000000;

        Object object = viewModel.login(null, null, this);

        // A COROUTINE_SUSPENDED marker is handed back untouched. A finished value is wrapped by
        // ResultBox.box.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }

        return ResultBox.box(object);
    }
}

/*
 * Zero-argument action that writes to one shared MutableState, with kind choosing the write. Kinds
 * 0 to 6 store a lock-mode singleton, kind 7 flips a boolean, and kind 14 stores true. Every other
 * kind, including values outside 0 to 17, stores false.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AppLockStateSetter implements Function0
{
    public final int kind;

    public final MutableState state;

    public AppLockStateSetter(MutableState state, int lambda)
    {
        this.kind = lambda;

        this.state = state;

        return;
    }

    @Override
    public final Object invoke()
    {
        // Kinds 0 and 3 both store AppLockStateBiometric.a, 1 and 6 store AppLockStatePin.a, 2 and
        // 5 store AppLockStatePassword.a, and 4 stores AppLockStateDisabled.a.
        switch (kind) {
          case 0:
            state.setValue(AppLockStateBiometric.a);

            return Unit.INSTANCE;

          case 1:
            state.setValue(AppLockStatePin.a);

            return Unit.INSTANCE;

          case 2:
            state.setValue(AppLockStatePassword.a);

            return Unit.INSTANCE;

          case 3:
            state.setValue(AppLockStateBiometric.a);

            return Unit.INSTANCE;

          case 4:
            state.setValue(AppLockStateDisabled.a);

            return Unit.INSTANCE;

          case 5:
            state.setValue(AppLockStatePassword.a);

            return Unit.INSTANCE;

          case 6:
            state.setValue(AppLockStatePin.a);

            return Unit.INSTANCE;

          case 7:
            // The state must already hold a non-null Boolean. Anything else throws on the cast or
            // the unboxing.
            MutableState mutableState = this.state;

            mutableState.setValue(!((Boolean)mutableState.getValue()).booleanValue());

            return Unit.INSTANCE;

          case 8:
            state.setValue(false);

            return Unit.INSTANCE;

          case 9:
            state.setValue(false);

            return Unit.INSTANCE;

          case 10:
            state.setValue(false);

            return Unit.INSTANCE;

          case 11:
            state.setValue(false);

            return Unit.INSTANCE;

          case 12:
            state.setValue(false);

            return Unit.INSTANCE;

          case 13:
            state.setValue(false);

            return Unit.INSTANCE;

          case 14:
            state.setValue(true);

            return Unit.INSTANCE;

          case 15:
            state.setValue(false);

            return Unit.INSTANCE;

          case 16:
            state.setValue(false);

            return Unit.INSTANCE;

          case 17:
            state.setValue(false);

            return Unit.INSTANCE;
        }

        // Reached only when kind lies outside 0 to 17.
        state.setValue(false);

        return Unit.INSTANCE;
    }
}

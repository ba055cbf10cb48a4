package app.lock;

import app.coroutines3.Unit;
import app.lock.function.Action;
import app.lock.function.SuspendFunction2;
import j1.Composer;
import j1.ComposerUtils;

/**
 * Composable wrapper that picks one of two lock screens by kind. It passes the stored label, three
 * actions and content through unchanged.
 */
public final class AppLockInvoker implements SuspendFunction2
{
    public final int kind;

    public final String label;

    public final SuspendFunction2 content;

    public final Action primaryAction;

    public final Action secondaryAction;

    public final Action tertiaryAction;

    /**
     * kind comes from the last argument. unusedFlags is never read.
     */
    public AppLockInvoker(String label, SuspendFunction2 content, Action primaryAction, Action secondaryAction, Action tertiaryAction, int unusedFlags, int lambda)
    {
        this.kind = lambda;

        this.label = label;

        this.content = content;

        this.primaryAction = primaryAction;

        this.secondaryAction = secondaryAction;

        this.tertiaryAction = tertiaryAction;

        return;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject)
    {
        // Kind 0 shows the current-PIN screen. Kind 1 and every other value show the password
        // screen.
        switch (kind) {
          case 0:
                    Composer currentPinComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    // The cast above throws when changedObject is null or is not an Integer,
                    // before any screen is composed.
                    PinScreens.verifyCurrentPinScreen(ComposerUtils.K(0x61b1), currentPinComposer, label, primaryAction, secondaryAction, tertiaryAction, this.content);

                    return Unit.INSTANCE;

          case 1:
                    Composer passwordComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    PinScreens.verifyPasswordScreen(ComposerUtils.K(0xd81), passwordComposer, label, primaryAction, secondaryAction, tertiaryAction, this.content);

                    return Unit.INSTANCE;

          default:
                    Composer defaultComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    PinScreens.verifyPasswordScreen(ComposerUtils.K(0xd81), defaultComposer, label, primaryAction, secondaryAction, tertiaryAction, this.content);

                    return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always sets kind 0, so the instance always shows the current-PIN screen.
     */
    public AppLockInvoker(SuspendFunction2 content, Action primaryAction, Action secondaryAction, String label, Action tertiaryAction, int unusedFlags)
    {
        this.kind = 0;

        this.content = content;

        this.primaryAction = primaryAction;

        this.secondaryAction = secondaryAction;

        this.label = label;

        this.tertiaryAction = tertiaryAction;

        return;
    }
}

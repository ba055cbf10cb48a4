/*
 * Compose content lambda that receives a Composer and a changed-flags Integer and renders one of
 * two PinScreensKt lock screens with the stored label, content and three actions. kind 0 calls
 * verifyCurrentPinScreen, and every other kind calls verifyPasswordScreen. Each passes its own
 * fixed flag constant through ComposerUtils.updateChangedFlags. The Integer argument is only
 * type-checked: a non-Integer throws ClassCastException, null throws NullPointerException, and its
 * value is never forwarded.
 */
package app.lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import j1.ComposerUtils;

public final class AppLockInvoker implements Function2
{
    public final int kind;

    public final String label;

    public final Function2 content;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final Function0 tertiaryAction;

    /**
     * unusedFlags is accepted but not stored, and the last argument becomes kind. The argument
     * order differs from the six-argument constructor, where label comes fourth.
     */
    public AppLockInvoker(String label, Function2 content, Function0 primaryAction, Function0 secondaryAction, Function0 tertiaryAction, int unusedFlags, int lambda)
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
        switch (kind) {
          case 0:
                    Composer currentPinComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    PinScreensKt.verifyCurrentPinScreen(this.content, primaryAction, secondaryAction, label, tertiaryAction, currentPinComposer, ComposerUtils.updateChangedFlags(0x61b1));

                    return Unit.INSTANCE;

          case 1:
                    Composer passwordComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    PinScreensKt.verifyPasswordScreen(label, this.content, primaryAction, secondaryAction, tertiaryAction, passwordComposer, ComposerUtils.updateChangedFlags(0xd81));

                    return Unit.INSTANCE;

          default:
                    Composer defaultComposer = (Composer) composerObject;

                    ((Integer)changedObject).getClass();

                    PinScreensKt.verifyPasswordScreen(label, this.content, primaryAction, secondaryAction, tertiaryAction, defaultComposer, ComposerUtils.updateChangedFlags(0xd81));

                    return Unit.INSTANCE;
        }
    }

    /**
     * Always builds a kind 0 instance, so invoke renders verifyCurrentPinScreen.
     */
    public AppLockInvoker(Function2 content, Function0 primaryAction, Function0 secondaryAction, String label, Function0 tertiaryAction, int unusedFlags)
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

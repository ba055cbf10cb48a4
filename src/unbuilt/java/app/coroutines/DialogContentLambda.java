/*
 * Composable body with three variants chosen by kind, each invoked with a Composer and a
 * change-flags integer. Kind 0 passes its captures to ChallengeScreen.Content and kind 1 to
 * AuthScreensKt.RegisterScreen, both with fixed flags. Kind 2 draws a tagged alert dialog with an
 * optional title slot and confirm, dismiss and body slots. The generic first, second and third
 * fields change type with kind, and each constructor places its arguments where that kind's branch
 * reads them.
 */
package app.coroutines;

import app.auth3.AuthScreensKt;
import app.auth3.AuthViewModel;
import app.dispatch.TestTagModifiers;
import app.functions.DismissButtonContent;
import app.lambdas.ConfirmDialogLambda;
import app.summary.ScreenContent;
import app.ui.ClickHandlerWrapper;
import app.ui.TextFieldComposables;
import composables.ComposableLambda;
import composables.ComposableLambda2;
import core.Unit;
import functions.Action;
import functions.SuspendFunction2;
import kotlin.jvm.functions.Function1;
import modifiers.Modifier;
import modifiers.ModifierCompanion;
import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;

public final class DialogContentLambda implements SuspendFunction2 {
    /**
     * Only the three constructors set this, to 0, 1 or 2. invoke treats any value other than 0 and
     * 1 as kind 2.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final String text;
    public final boolean dismissable;
    public final Action onDismiss;
    public final Action onConfirm;

    /**
     * Kind 0: first holds the modifier, second the bridge and third the Function1. The trailing
     * int is not stored.
     */
    public DialogContentLambda(Modifier modifier, String str, JsBridge jsBridge, boolean z, Action action, Action action2, Function1 function1, int i) {
        this.kind = 0;
        this.first = modifier;
        this.text = str;
        this.second = jsBridge;
        this.dismissable = z;
        this.onDismiss = action;
        this.onConfirm = action2;
        this.third = function1;
    }

    /**
     * Kind 1: first holds an extra action and second the auth view model, while third keeps the
     * Function1. The trailing int is not stored.
     */
    public DialogContentLambda(Action action, Function1 function1, Action action2, Action action3, boolean z, String str, AuthViewModel authViewModel, int i) {
        this.kind = 1;
        this.onDismiss = action;
        this.third = function1;
        this.onConfirm = action2;
        this.first = action3;
        this.dismissable = z;
        this.text = str;
        this.second = authViewModel;
    }

    /**
     * Kind 2: text becomes the title when non-null. first feeds ConfirmDialogLambda, second feeds
     * DismissButtonContent, and third feeds the body ScreenContent.
     */
    public DialogContentLambda(String str, Action action, Action action2, String str2, boolean z, String str3, String str4) {
        this.kind = 2;
        this.text = str;
        this.onDismiss = action;
        this.onConfirm = action2;
        this.first = str2;
        this.dismissable = z;
        this.second = str3;
        this.third = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.first;
                String str = this.text;
                JsBridge jsBridge = (JsBridge) this.second;
                boolean z = this.dismissable;
                Action action = this.onDismiss;
                Action action2 = this.onConfirm;
                Function1 function1 = (Function1) this.third;
                // Kinds 0 and 1 ignore the incoming flags and pass fixed values through
                // updateChangedFlags.
                int flags = ComposerUtils.updateChangedFlags(49);
                ChallengeScreen.Content(modifier, str, jsBridge, z, action, action2, function1, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AuthScreensKt.RegisterScreen(this.onDismiss, (Function1) this.third, this.onConfirm, (Action) this.first, this.dismissable, this.text, (AuthViewModel) this.second, composer2, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.first;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits of the flags equal 2, which lets the
                // composer skip to the group end.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The test tag lets UI tests find the dialog by the name simple_dialog.
                    Modifier dialogModifier = TestTagModifiers.testTag(ModifierCompanion.INSTANCE, "simple_dialog");
                    String str5 = this.text;
                    ComposableLambda composableLambda2 = null;
                    // A null title still opens and closes a replace group, with a key one lower
                    // than the non-null branch, so the composer can track which layout it
                    // produced. In that case the title lambda stays null.
                    if (str5 == null) {
                        composer3.startReplaceGroup(1755266543);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(1755266544);
                        composableLambda2 = ComposableLambda2.create(-1639783005, new ScreenContent(str5, 8), composer3);
                        composer3.end(false);
                    }
                    Action action3 = this.onDismiss;
                    // The dismiss wrapper is rebuilt when onDismiss changed or nothing is
                    // remembered yet, and it is passed as the dialog's first argument.
                    boolean g = composer3.changed(action3);
                    Object remembered = composer3.rememberedValue();
                    // Both branches build the same slots and call alertDialog in the same way.
                    // They differ only in whether a new ClickHandlerWrapper is stored first.
                    if (!g && remembered != ComposerEmpty2.EMPTY) {
                        ComposableLambda composableLambda3 = ComposableLambda2.create(746698413, new ConfirmDialogLambda(this.onConfirm, str2, this.dismissable), composer3);
                        Modifier modifier2 = dialogModifier;
                        ComposableLambda composableLambda4 = ComposableLambda2.create(-1029376661, new DismissButtonContent(action3, str3), composer3);
                        ComposableLambda composableLambda5 = ComposableLambda2.create(-1917414198, new ScreenContent(str4, 9), composer3);
                        // The confirm slot captures onConfirm, the confirm string and dismissable.
                        // The possibly null title lambda goes in the sixth position.
                        TextFieldComposables.alertDialog((Action) remembered, composableLambda3, modifier2, composableLambda4, composableLambda5, composableLambda2, null, 0L, 0L, null, composer3, 28080, 960);
                    } else {
                        remembered = new ClickHandlerWrapper(23, action3);
                        composer3.updateRememberedValue(remembered);
                        ComposableLambda composableLambda32 = ComposableLambda2.create(746698413, new ConfirmDialogLambda(this.onConfirm, str2, this.dismissable), composer3);
                        Modifier modifier22 = dialogModifier;
                        ComposableLambda composableLambda42 = ComposableLambda2.create(-1029376661, new DismissButtonContent(action3, str3), composer3);
                        ComposableLambda composableLambda52 = ComposableLambda2.create(-1917414198, new ScreenContent(str4, 9), composer3);
                        TextFieldComposables.alertDialog((Action) remembered, composableLambda32, modifier22, composableLambda42, composableLambda52, composableLambda2, null, 0L, 0L, null, composer3, 28080, 960);
                    }
                } else {
                    // Skipping keeps the dialog exactly as it was last composed.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

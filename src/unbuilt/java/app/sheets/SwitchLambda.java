/*
 * Composable callback with two modes. Each constructor stores different object types in the shared
 * fields state, content and model, and sets kind to match. In mode 0, invoke reads those fields as
 * an Action, CardDefaults and ComposableLambda and calls SheetDialogs.dialog. In mode 1, it reads
 * them as a ListModel, SuspendFunction2 and FocusRequester and calls ListComposables.listContent.
 * Only the Composer argument of invoke is used.
 */
package app.sheets;

import modifier.Modifier;
import app.dispatch2.CardDefaults;
import app.ui3.ListComposables;
import app.lists.ListModel;
import app.focus.FocusRequester;
import runtime.Composer;
import runtime.ComposerUtils;
import core.Unit;
import functions.Action;
import functions.SuspendFunction2;
import lambdas.ComposableLambda;

public final class SwitchLambda implements SuspendFunction2 {
    public final int kind;
    public final boolean showing;
    /**
     * Holds the Action in mode 0 and the ListModel in mode 1.
     */
    public final Object state;
    public final Modifier modifier;
    /**
     * Holds the CardDefaults in mode 0 and the SuspendFunction2 in mode 1.
     */
    public final Object content;
    public final boolean dismissible;
    public final boolean enabledFlag;
    /**
     * Holds the ComposableLambda in mode 0 and the FocusRequester in mode 1.
     */
    public final Object model;
    public final int flags;

    /** Family B: constructor carries Action + CardDefaults + ComposableLambda. */
    public SwitchLambda(
            boolean showing,
            boolean dismissible,
            boolean enabledFlag,
            Action onDismiss,
            CardDefaults border,
            Modifier modifier,
            ComposableLambda content,
            int flags) {
        // The argument named content goes into model and border goes into content; the casts in
        // invoke follow this layout.
        this.kind = 0;
        this.showing = showing;
        this.dismissible = dismissible;
        this.enabledFlag = enabledFlag;
        this.state = onDismiss;
        this.content = border;
        this.modifier = modifier;
        this.model = content;
        this.flags = flags;
    }

    /** Family A: constructor carries ListModel + SuspendFunction2 + FocusRequester. */
    public SwitchLambda(
            boolean showing,
            ListModel model,
            Modifier modifier,
            SuspendFunction2 content,
            boolean dismissible,
            boolean enabledFlag,
            FocusRequester focusRequester,
            int flags,
            int extra) {
        // Sets kind 1, so invoke reads state, content and model as this constructor stored them.
        this.kind = 1;
        this.showing = showing;
        this.state = model;
        this.modifier = modifier;
        this.content = content;
        this.dismissible = dismissible;
        this.enabledFlag = enabledFlag;
        this.model = focusRequester;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // These casts hold because only the first constructor sets kind 0, and it stores
                // exactly these types.
                Action action = (Action) state;
                CardDefaults cardDefaults = (CardDefaults) content;
                ComposableLambda composableLambda = (ComposableLambda) model;
                Composer composer = (Composer) o;
                // Bit 1 is set on flags before updateChangedFlags; flags 4 is passed in as 5.
                int changed = ComposerUtils.updateChangedFlags(flags | 1);
                SheetDialogs.dialog(
                        showing,
                        dismissible,
                        enabledFlag,
                        action,
                        cardDefaults,
                        modifier,
                        composableLambda,
                        composer,
                        changed);
                return unit;
            }
            default: {
                // These casts hold because only the second constructor sets kind 1.
                ListModel listModel = (ListModel) state;
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) content;
                FocusRequester focusRequester = (FocusRequester) model;
                Composer composer = (Composer) o;
                // The changed flags are a fixed constant here, and flags goes to listContent as a
                // separate argument.
                int changed = ComposerUtils.updateChangedFlags(65);
                ListComposables.listContent(
                        showing, listModel, modifier, suspendFunction2, dismissible,
                        enabledFlag, focusRequester, flags, composer, changed);
                return unit;
            }
        }
    }
}

/*
 * Acts as one composable lambda type that dispatches on switchId to five different bodies, all
 * sharing the captured Action and boolean. Cases 0 and 3 check the incoming changed bits
 * themselves and either render or call skipToGroupEnd. Cases 1, 2 and default ignore the incoming
 * value and pass freshly encoded flags to ProgressComposables or ListComposables. Every path
 * returns Unit.
 */
package app.auth3;

import composition.ComposableLambda;
import composition.ComposableLambda2;

import app.ui.compose.ActionButton;
import app.ui.compose.ColorSet;
import app.ui.compose.TextFieldDefaults;

import dimens.Dimens;
import dimens.Spacing;

import functions.Action;
import functions.SuspendFunction2;

import app.home.ButtonTextLambda;

import lang.Unit;

import app.dispatch2.ModifierFactory;
import layout.Padding;

import app.ui3.ListComposables;

import app.cvc.ProgressComposables;

import runtime.Composer;
import runtime.ComposerUtils;

import expenses.ui.ThemeColors;

import ui.Modifier;
import ui.ModifierCompanion;

public final class SwitchableComposableLambda implements SuspendFunction2 {

    public final Action callback;
    public final int switchId;
    public final boolean flag;

    /**
     * The byte parameter only tells this overload apart from the others; it is never read.
     */
    public SwitchableComposableLambda(Action action, boolean flag, int switchId, byte marker) {
        this.switchId = switchId;
        this.callback = action;
        this.flag = flag;
    }

    /**
     * The int argument is ignored; switchId is fixed at 4, which lands in the default branch.
     */
    public SwitchableComposableLambda(int unused, Action action, boolean flag) {
        this.switchId = 4;
        this.callback = action;
        this.flag = flag;
    }

    /**
     * Only the second int is stored; the first is ignored.
     */
    public SwitchableComposableLambda(int unused, int switchId, Action action, boolean flag) {
        this.switchId = switchId;
        this.callback = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean hasChanges = false;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Action action = this.callback;
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // hasChanges stays false only when the two low bits are exactly 2. For example,
                // changed 2 or 6 gives false, while 0, 1 or 3 give true.
                if ((changed & 3) != 2) {
                    hasChanges = true;
                }
                // When shouldExecute returns false, the else branch must call skipToGroupEnd so
                // the composer's group structure stays balanced.
                if (composer.shouldExecute(changed & 1, hasChanges)) {
                    Modifier modifier = ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
                    Padding contentPadding = TextFieldDefaults.contentPadding;
                    ColorSet colors = TextFieldDefaults.colors(ThemeColors.primaryColor, 0L, 0L, 0L, composer, 14);
                    Spacing spacing = Dimens.spacing(12);
                    // Button content is a keyed composable lambda wrapping ButtonTextLambda with
                    // the same flag, so the label depends on the captured boolean.
                    ComposableLambda content = ComposableLambda2.composableLambda(-1060740788, new ButtonTextLambda(1, flag), composer);
                    // The captured action is the first argument, alongside a full-width modifier,
                    // 12-unit spacing and text-field-default colors built from the primary theme
                    // color.
                    ActionButton.render(action, modifier, false, spacing, colors, null, null, null, content, composer, 805306416, 484);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1:
                ((Integer) changedArg).intValue();
                // The incoming changed value is discarded; flags are always updateChangedFlags(1).
                ProgressComposables.showProgress(ComposerUtils.updateChangedFlags(1), (Composer) composerArg, action, flag);
                break;
            case 2:
                ((Integer) changedArg).intValue();
                ProgressComposables.showProgressInline(ComposerUtils.updateChangedFlags(1), (Composer) composerArg, action, flag);
                break;
            case 3: {
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 3) != 2) {
                    hasChanges = true;
                }
                if (composer2.shouldExecute(changed & 1, hasChanges)) {
                    // Unlike the default branch, this passes 0 as flags because the skip check has
                    // already been done here.
                    ListComposables.listContent(0, composer2, action, flag);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            // Handles 4 and any other unmatched id, with the same list content as case 3 but
            // without a local skip check.
            default:
                ((Integer) changedArg).intValue();
                ListComposables.listContent(ComposerUtils.updateChangedFlags(1), (Composer) composerArg, action, flag);
                break;
        }
        return unit;
    }
}

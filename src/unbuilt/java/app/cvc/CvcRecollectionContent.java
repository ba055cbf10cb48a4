/*
 * Composable bodies for the CVC recollection screen, chosen by a fixed tag. Tag 0 wraps the screen
 * in the app theme and passes a tag 1 instance as the themed content, so the two cases run as an
 * outer and an inner pair. Tag 1 remembers a bottom sheet state, collects the view model's
 * viewState, and launches an effect keyed on the sheet state. It then draws the bottom sheet with
 * a remembered action and content built from the activity and the collected state.
 */
package app.cvc;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;

import in.Unit;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerEmpty2;
import app.runtime.ComposerUtils;
import app.runtime.MutableState;

import app.lambdas.ComposableLambda2;

import app.functions.Action;
import app.functions.SuspendFunction2;

import app.stateflow.CollectionUtils;

import app.theme3.AppThemeProvider;

import app.actions.SuspendAction;

import app.dispatch2.DispatchLambda;

import bottomsheet.ResourceHolder;
import app.sheetstate.SheetStates;

import app.bottomsheet.BottomSheets;

public final class CvcRecollectionContent implements SuspendFunction2 {
    public final int tag;
    public final CvcRecollectionActivity activity;

    public CvcRecollectionContent(CvcRecollectionActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        CvcRecollectionActivity activity = this.activity;
        switch (tag) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                int i = CvcRecollectionActivity.P;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {

                    // The content is a new tag 1 instance over the same activity, so the theme and
                    // the sheet body stay bound to one activity.
                    AppThemeProvider.Theme(null, null, null, null, null, null, null, ComposableLambda2.composableLambda(-1258848255, new CvcRecollectionContent(activity, 1), composer), composer, 12582912, 127);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                int i2 = ((Integer) p2).intValue();
                int i3 = CvcRecollectionActivity.P;
                if (composer2.shouldExecute(i2 & 1, (i2 & 3) != 2)) {

                    ResourceHolder resourceHolder = SheetStates.rememberSheetState(null, composer2, 3);
                    // The value held by activity.O is cast to CvcRecollectionViewModel; the state
                    // read here follows viewState and is handed to the sheet content.
                    MutableState mutableState = CollectionUtils.collectAsState(((CvcRecollectionViewModel) activity.O.getValue()).viewState, composer2, 0);

                    // Uses | rather than || so both changed checks run on every pass, even when
                    // the activity check already reports a change.
                    boolean invalid = composer2.changed(activity) | composer2.changed(resourceHolder);
                    Object value = composer2.rememberedValue();
                    ComposerEmpty empty = ComposerEmpty2.EMPTY;
                    // The SuspendAction is rebuilt only when the activity or the sheet state
                    // changed, or when the slot still holds the empty marker on first composition;
                    // otherwise the stored one is reused.
                    if (invalid || value == empty) {
                        value = new SuspendAction(activity, resourceHolder, null, 22);
                        composer2.updateRememberedValue(value);
                    }
                    ComposerUtils.launchedEffect(composer2, resourceHolder, (SuspendFunction2) value);

                    boolean changed2 = composer2.changed(activity);
                    Object value2 = composer2.rememberedValue();

                    // Same remember pattern, keyed only on the activity.
                    if (changed2 || value2 == empty) {
                        value2 = new ExploreQuickRange(activity, 2);
                        composer2.updateRememberedValue(value2);
                    }
                    BottomSheets.BottomSheet(resourceHolder, null, 0.0f, (Action) value2, ComposableLambda2.composableLambda(-8646823, new DispatchLambda(28, activity, mutableState), composer2), composer2, 24584, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}

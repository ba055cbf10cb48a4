/*
 * Builds the polling screen as two composable bodies chosen by variant. Variant 0 wraps the screen
 * in AppThemeProvider.Content, passing a remembered copy of this lambda with variant 1 as its
 * content. Variant 1 collects the view model state, remembers a sheet state, an action run through
 * ComposeLayoutHelper.effect, an effect bound to the integration type and a dismiss action, then
 * shows the sheet with ComposeLambda as its body.
 */
package app.polling.ui;

import app.dispatch.CardBrandEffect;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import core.Unit;

import runtime.Composer;
import runtime.ComposeState;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;

import actions.ActionLambda;

import kotlin.jvm.functions.Function1;

import scroll.ScrollOwner;

import composables.ComposableLambdas;

import app.theme3.AppThemeProvider;

import functions.Action;
import functions.SuspendFunction2;

import state.CollectionUtils;

import bottomsheet.ResourceHolder;
import sheetstate.ResourceHolderUtils;

import bottomsheet.SheetComposables;

import layout.ComposeLayoutHelper;

import app.ui2.StateValueLambda;

import app.payment.ui.ComposeLambda;

public final class PollingContentLambda implements SuspendFunction2 {
    public final int variant;
    public final PollingActivity activity;

    public PollingContentLambda(PollingActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        int n3 = variant;
        Unit unit = Unit.INSTANCE;
        boolean bl = false;
        switch (n3) {
            case 0: 
                composer = (Composer)object;
                int n4 = (Integer)object2;
                n3 = PollingActivity.Q;
                // The int argument carries change bits: with n4 = 2, (2 & 3) == 2 and the low bit
                // is 0, so shouldExecute gets 0 and false; with n4 = 1 it gets 1 and true.
                if (composer.shouldExecute(n4 & 1, (n4 & 3) != 2 ? true : bl)) {
                    AppThemeProvider.Content(null, null, null, null, null, null, null,
                            ComposableLambdas.remember(1785583267, new PollingContentLambda(this.activity, 1), composer),
                            composer, 12582912, 127);
                    break;
                }
                // When the body is skipped, skipToGroupEnd keeps the composer's slot position in
                // step with this group.
                composer.skipToGroupEnd();
                break;
            default: 
                composer = (Composer)object;
                int n5 = (Integer)object2;
                n3 = PollingActivity.Q;
                if (composer.shouldExecute(n5 & 1, (n5 & 3) != 2)) {
                    ComposeState state = CollectionUtils.collectAsState(((CountdownViewModel)this.activity.P.getValue()).state, composer, 0);
                    boolean changed = composer.changed(state);
                    // rememberedValue reads slots in call order, so the remember blocks below must
                    // keep this order on every pass; ComposerEmpty.INSTANCE marks a slot being
                    // filled for the first time.
                    Object object3 = composer.rememberedValue();
                    ComposerEmpty2 empty = ComposerEmpty.INSTANCE;
                    if (changed || object3 == empty) {
                        object3 = new StateValueLambda(state, 8);
                        composer.updateRememberedValue(object3);
                    }
                    // The sheet state is built from the lambda remembered above, which is
                    // recreated on the first pass or when the collected state object changes.
                    ResourceHolder sheetState = ResourceHolderUtils.remember((Function1)object3, composer, 1);
                    // The action is rebuilt when the state object or the activity instance differs
                    // from the last pass, so it refers to the current ones.
                    boolean changed2 = composer.changed(state) | composer.changedInstance(this.activity);
                    Object action = composer.rememberedValue();
                    if (changed2 || action == empty) {
                        action = new ActionLambda(19, this.activity, state);
                        composer.updateRememberedValue(action);
                    }
                    ComposeLayoutHelper.effect(true, (Action)action, composer, 6, 0);
                    // integrationType is read from the state's current value on each pass and
                    // handed to bindEffect together with the remembered effect.
                    IntegrationType integrationType = ((PollingUiState)state.getValue()).integrationType;
                    boolean changed3 = composer.changed(state) | composer.changedInstance(this.activity) | composer.changedInstance(sheetState);
                    Object effect = composer.rememberedValue();
                    if (changed3 || effect == empty) {
                        CardBrandEffect cardBrandEffect = new CardBrandEffect(this.activity, sheetState, state, null, 26);
                        composer.updateRememberedValue(cardBrandEffect);
                        effect = cardBrandEffect;
                    }
                    ComposerUtils.bindEffect(composer, integrationType, (SuspendFunction2)effect);
                    Object dismiss = composer.rememberedValue();
                    // The dismiss action depends on nothing, so it is created once on the first
                    // pass and reused afterwards.
                    if (dismiss == empty) {
                        dismiss = new ScrollOwner(11);
                        composer.updateRememberedValue(dismiss);
                    }
                    SheetComposables.show(sheetState, null, 0.0f, (Action)dismiss,
                            ComposableLambdas.remember(980217339, new ComposeLambda(2, this.activity, state), composer),
                            composer, 27656, 6);
                    break;
                }
                composer.skipToGroupEnd();
        }
        return unit;
    }
}

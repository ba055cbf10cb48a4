/*
 * Renders a payment-method form, either inside a new column node or directly as the SEPA form,
 * depending on which of the two constructors built the instance. The first constructor sets kind 0
 * and keeps a ScreenState in extra. The second sets kind 1 and keeps a Modifier there. invoke
 * takes a Composer and an integer of change flags. For kind 0 it builds a column node and picks a
 * renderer by the runtime type of paymentMethod; for any other kind it forwards straight to
 * ViewModelFactory.renderSepa.
 */
package app.content;

import app.dispatch2.Arrangement;
import app.dispatch2.ColumnLayout;
import app.dispatch2.ColumnMeasurePolicy;

import stdlib.Unit;

import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function1;

import state.ScreenState;

import app.payment5.SelmeNixPaymentMethod;
import app.payment5.PaymentMethodCard;
import app.payment5.PaymentMethodLink;
import app.payment5.PaymentMethodSepa;
import app.payment5.PaymentMethodUsBankAccount;

import modifiers.ContentModifiers;

import ui.AlignmentCompanion;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;

import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;

import melrenia.util.ViewModelFactory;

import helpers.DataClassStringBuilder;

import cardform.CardSection;

import spacing.Spacers;

import functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * kind is assigned only by the two constructors, so it is 0 or 1, and it selects the branch in
     * invoke.
     */
    public final int kind;
    public final SelmeNixPaymentMethod paymentMethod;
    public final Function1 onAction;
    public final Function1 onUpdate;
    /**
     * extra holds a ScreenState for kind 0 and a Modifier for kind 1, and invoke casts it on that
     * pairing, so a swapped value fails with ClassCastException.
     */
    public final Object extra;

    public ContentLambda(SelmeNixPaymentMethod selmeNixPaymentMethod, Function1 onAction, Function1 onUpdate, ScreenState screenState) {
        this.kind = 0;
        this.paymentMethod = selmeNixPaymentMethod;
        this.onAction = onAction;
        this.onUpdate = onUpdate;
        this.extra = screenState;
    }

    public ContentLambda(PaymentMethodSepa paymentMethodSepa, Function1 onAction, Function1 onUpdate, Modifier modifier, int i) {
        this.kind = 1;
        this.paymentMethod = paymentMethodSepa;
        this.onAction = onAction;
        this.onUpdate = onUpdate;
        this.extra = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only if shouldExecute accepts bit 0 of the flags together with
                // whether the two low bits differ from 2. For example, flags 2 give (0, false) and
                // flags 3 give (1, true). If it declines, the else branch calls skipToGroupEnd
                // instead.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = ContentModifiers.contentSize(ModifierCompanion.INSTANCE, null, 3);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, AlignmentCompanion.start, composer, 0);
                    // Long.hashCode folds the 64-bit key into an int by XOR-ing its high and low
                    // halves, so a key of 5 gives 5.
                    int i = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap compositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifier.materialize(composer, modifier);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn applierFn = ComposeNodeConstants.constructor;
                    // startReusableNode opens the node that end(true) closes after the branches.
                    // Between them, inserting chooses createNode for a new node or useNode to take
                    // the existing one.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(applierFn);
                    } else {
                        composer.useNode();
                    }
                    // Once the node exists, the measure policy, local map, key hash, init and
                    // modifier are applied in this order, before any child content is emitted.
                    ComposerUtils.set(composer, columnMeasurePolicy, ComposeNodeConstants.setMeasurePolicy);
                    ComposerUtils.set(composer, compositionLocalMap, ComposeNodeConstants.setCompositionLocalMap);
                    ComposerUtils.setCompositeKeyHash(composer, i, ComposeNodeConstants.setCompositeKeyHash);
                    ComposerUtils.initNode(composer, ComposeNodeConstants.applyOnDeactivatedNodeAssertion);
                    ComposerUtils.set(composer, materializedModifier, ComposeNodeConstants.setModifier);
                    SelmeNixPaymentMethod selmeNixPaymentMethod = this.paymentMethod;
                    // Each branch opens its own replace group under a distinct key and closes it
                    // with end(false), so the groups stay balanced whichever branch runs. Card
                    // draws only CardSection; the other three add a bottom spacer after their
                    // form.
                    if (selmeNixPaymentMethod instanceof PaymentMethodCard) {
                        composer.startReplaceGroup(695992388);
                        CardSection.render(null, composer, 0, 1);
                        composer.end(false);
                    } else if (selmeNixPaymentMethod instanceof PaymentMethodSepa) {
                        composer.startReplaceGroup(696146613);
                        // Here SEPA gets a null modifier and flags 0, whereas the kind 1 path
                        // passes the stored Modifier and computed flags.
                        ViewModelFactory.renderSepa((PaymentMethodSepa) selmeNixPaymentMethod, this.onAction, this.onUpdate, null, composer, 0);
                        Spacers.bottomSpacer(0.0f, composer, 0, 1);
                        composer.end(false);
                    } else if (selmeNixPaymentMethod instanceof PaymentMethodUsBankAccount) {
                        composer.startReplaceGroup(696559440);
                        // Only this branch reads extra, and only a kind 0 instance stores a
                        // ScreenState there.
                        ViewModelFactory.renderUsBankAccount((PaymentMethodUsBankAccount) selmeNixPaymentMethod, this.onAction, (ScreenState) this.extra, composer, 0);
                        Spacers.bottomSpacer(0.0f, composer, 0, 1);
                        composer.end(false);
                    } else {
                        // Every SelmeNixPaymentMethod outside these four types throws instead
                        // of rendering nothing.
                        if (!(selmeNixPaymentMethod instanceof PaymentMethodLink)) {
                            throw DataClassStringBuilder.noWhenBranchMatched(-1363023154, composer, false);
                        }
                        composer.startReplaceGroup(697005003);
                        ViewModelFactory.renderLink((PaymentMethodLink) selmeNixPaymentMethod, null, composer, 0);
                        Spacers.bottomSpacer(0.0f, composer, 0, 1);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags passed on come from updateChangedFlags(1), not from the caller's
                // value.
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                // Both casts rely on kind 1 construction: paymentMethod is a PaymentMethodSepa and
                // extra is a Modifier.
                ViewModelFactory.renderSepa((PaymentMethodSepa) this.paymentMethod, this.onAction, this.onUpdate, (Modifier) this.extra, composer2, changedFlags);
                return Unit.INSTANCE;
        }
    }
}

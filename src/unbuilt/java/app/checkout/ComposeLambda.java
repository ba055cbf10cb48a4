/*
 * Holds up to five captured values and a kind selector. When invoked with a Composer and a
 * change-flags integer, it renders one of several Compose UI pieces chosen by kind. Each
 * constructor fixes kind and stores its arguments in the generic fields, and invoke casts them
 * back to the types that branch expects, so a field's meaning depends on kind. Kind 0 draws a text
 * field with focus tracking and an optional checkbox. Kinds 1 to 3 forward to other composables
 * with fixed flags. The remaining branch emits a layout node that hosts a child lambda and a share
 * view.
 */
package app.checkout;

import app.dispatch2.BoxMeasure;
import app.dispatch2.ModifierFactory;
import app.dispatch2.PaddingModifiers;
import app.dispatch2.SectionContentLambda;
import app.screens.FormScreens;
import app.ui.sheet.SyncState;
import app.summary.StateSetter;
import app.ui2.BudgetScreen;
import app.ui2.PickerScreen;
import app.ui3.AddressSectionType;
import app.ui3.ListComposables;
import app.ui3.SectionComposables;
import app.ui3.TextFieldState;

import composables.ComposableLambda;
import composables.ComposableLambda2;

import core.Unit;

import flows.ContentSource;

import focus.FocusModifiers;

import functions.Action;
import functions.SuspendFunction2;

import helpers.CoroutineUtils;

import kotlin.jvm.functions.Function1;

import layout.Alignment;
import layout.LayoutModifiers;

import modifiers.AlignmentCompanion;
import modifiers.ComposedModifier;
import modifiers.Modifier;
import modifiers.ModifierCompanion;

import node.ApplierFn;
import node.ComposeNodeConstants;
import node.ComposeNodeHelper;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.MutableState;

import share.ShareState;

import state.ScreenState;

public final class ComposeLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. The typed constructors set 0 or 4, and the generic constructor
     * sets whatever it is given; every value other than 0 to 3 falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;

    /**
     * Kind 0 constructor. integrationType is stored in third and the second MutableState in
     * second, so field order does not follow argument order, while invoke reads them back by these
     * field names.
     */
    public ComposeLambda(MutableState mutableState, IntegrationType integrationType, TextFieldState textFieldState, MutableState mutableState2, AddressSectionType addressSectionType) {
        this.kind = 0;
        this.first = mutableState;
        this.third = integrationType;
        this.fourth = textFieldState;
        this.second = mutableState2;
        this.fifth = addressSectionType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                IntegrationType integrationType = (IntegrationType) this.third;
                TextFieldState textFieldState = (TextFieldState) this.fourth;
                MutableState mutableState2 = (MutableState) this.second;
                AddressSectionType addressSectionType = (AddressSectionType) this.fifth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the change flags decide whether the body must run. A value
                // of 2 in those bits lets the composer skip to the group end instead of redrawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = PaddingModifiers.padding(companion, 0.0f, 4, 1);
                    boolean changed = composer.changed(mutableState);
                    Object remembered = composer.rememberedValue();
                    ComposerEmpty empty = ComposerEmpty2.EMPTY;
                    // The focus callback is rebuilt only when mutableState changed or nothing is
                    // remembered yet, so recompositions with the same state reuse one StateSetter
                    // instance.
                    if (changed || remembered == empty) {
                        remembered = new StateSetter(mutableState, 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier modifierT = FocusModifiers.onFocusChanged(paddedModifier, (Function1) remembered);
                    // The field is enabled only when integrationType is not disabled, takes its
                    // focus flag from mutableState, is marked when its text is empty, and receives
                    // 6 when a checkbox follows or 7 when it does not.
                    ListComposables.textField(!integrationType.disabled, textFieldState, modifierT, null, ((Boolean) mutableState.getValue()).booleanValue(), textFieldState.text.length() == 0, null, integrationType.showsCheckbox ? 6 : 7, composer, 64);
                    // Both branches open a replace group with distinct keys, and the single
                    // end(false) after the if closes whichever was opened, so the composer can
                    // tell the checkbox and no-checkbox layouts apart.
                    if (integrationType.showsCheckbox) {
                        composer.startReplaceGroup(-684185155);
                        // The checkbox gets its own remembered focus callback, keyed on
                        // mutableState2 in the same way as the field's callback.
                        boolean checkboxChanged = composer.changed(mutableState2);
                        Object checkboxRemembered = composer.rememberedValue();
                        if (checkboxChanged || checkboxRemembered == empty) {
                            checkboxRemembered = new StateSetter(mutableState2, 6);
                            composer.updateRememberedValue(checkboxRemembered);
                        }
                        Modifier checkboxModifier = FocusModifiers.onFocusChanged(companion, (Function1) checkboxRemembered);
                        // The checkbox shows the current value of mutableState2, and its content
                        // lambda captures the integration type and section type.
                        SectionComposables.sectionCheckbox(PaddingModifiers.padding(checkboxModifier, 0.0f, 8, 1), addressSectionType, (Boolean) mutableState2.getValue(), ComposableLambda2.create(-728414982, new SectionContentLambda(2, integrationType, addressSectionType), composer), composer, 24576, 8);
                    } else {
                        composer.startReplaceGroup(-693529268);
                    }
                    composer.end(false);
                    // Runs after the optional checkbox whichever branch was taken, using a
                    // full-width modifier with side padding and the integration type's label.
                    PickerScreen.show(BudgetScreen.Full, integrationType.label, PaddingModifiers.paddingSides(ModifierFactory.fillMaxWidth(companion, 1.0f), 0.0f, 8, 0.0f, 16, 5), 3, composer, 390);
                } else {
                    // Skipping leaves the output this group produced last time in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 1 to 3 ignore the incoming flags, forward all five fields in field order, and
            // pass fixed values through updateChangedFlags.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FormScreens.renderActions((Modifier) this.first, (ScreenState) this.second, (Action) this.third, (Action) this.fourth, (Action) this.fifth, composer2, ComposerUtils.updateChangedFlags(7));
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FormScreens.renderSync((SyncState) this.first, (Function1) this.second, (Function1) this.third, (Action) this.fourth, (Action) this.fifth, composer3, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CoroutineUtils.render((ContentSource) this.first, (ContentSource) this.second, (ContentSource) this.third, (ContentSource) this.fourth, (Modifier) this.fifth, composer4, ComposerUtils.updateChangedFlags(1));
                // This branch breaks instead of returning, but both paths end by returning Unit.
                break;
            default:
                // Reached by the kind-4 constructor and by any generic-constructor kind outside 0
                // to 3. It reads the modifier from second and the state from first.
                Modifier modifier = (Modifier) this.second;
                MutableState mutableState3 = (MutableState) this.first;
                ComposableLambda composableLambda = (ComposableLambda) this.third;
                ShareState shareState = (ShareState) this.fourth;
                Action action = (Action) this.fifth;
                Composer composer5 = (Composer) obj;
                int iIntValue = (Integer) obj2;
                if (composer5.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Object objR = composer5.rememberedValue();
                    // Remembered once with no change check, so a later different mutableState3
                    // does not replace the layout callback.
                    if (objR == ComposerEmpty2.EMPTY) {
                        objR = new StateSetter(mutableState3, 21);
                        composer5.updateRememberedValue(objR);
                    }
                    // Attaches the remembered callback to the passed modifier through onLayout
                    // before the node is built.
                    Modifier modifierN = LayoutModifiers.onLayout(modifier, (Function1) objR);
                    Alignment alignmentD = BoxMeasure.measurePolicy(AlignmentCompanion.DEFAULT, true);
                    int iHashCode = Long.hashCode(composer5.compoundKeyHash);
                    CompositionLocalMap compositionLocalMapM = composer5.currentCompositionLocalMap();
                    Modifier modifierC = ComposedModifier.materialize(composer5, modifierN);
                    ComposeNodeHelper.ComposeNodeCompanion.getClass();
                    ApplierFn applierFn = ComposeNodeConstants.CONSTRUCTOR;
                    // Inserting means this position is being composed for the first time, so a new
                    // node is created; otherwise the existing node is reused.
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(applierFn);
                    } else {
                        composer5.useNode();
                    }
                    // Measure policy, locals and key hash are set, the node is applied and then
                    // the modifier is set. All of this must follow createNode or useNode and come
                    // before the children are composed.
                    ComposerUtils.set(composer5, alignmentD, ComposeNodeConstants.SET_MEASURE_POLICY);
                    ComposerUtils.set(composer5, compositionLocalMapM, ComposeNodeConstants.SET_LOCALS);
                    ComposerUtils.set(composer5, iHashCode, ComposeNodeConstants.SET_KEY_HASH);
                    ComposerUtils.applyUpdate(composer5, ComposeNodeConstants.APPLY_NODE);
                    ComposerUtils.set(composer5, modifierC, ComposeNodeConstants.SET_MODIFIER);
                    // Composes the children in order: first the captured content lambda with flags
                    // 0, then the share view with the action. end(true) then closes the node group
                    // opened by startReusableNode.
                    composableLambda.invoke(composer5, 0);
                    shareState.render(action, composer5, 6);
                    composer5.end(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }

    /**
     * Generic constructor used for every kind other than 0 and 4. Fields are stored in argument
     * order, and the sixth argument is not stored.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Kind 4 constructor. The modifier goes into second and the state into first, matching how the
     * default branch reads them.
     */
    public ComposeLambda(Modifier modifier, MutableState mutableState, ComposableLambda composableLambda, ShareState shareState, Action action) {
        this.kind = 4;
        this.second = modifier;
        this.first = mutableState;
        this.third = composableLambda;
        this.fourth = shareState;
        this.fifth = action;
    }
}

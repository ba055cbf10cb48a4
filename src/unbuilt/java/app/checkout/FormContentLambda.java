/*
 * Composable body with two variants chosen by kind, invoked with a Composer and a change-flags
 * integer. Kind 0 draws a focus-tracked section field whose enabled state and mode come from the
 * card summary. Kind 1 forwards its screen state, section controller and modifier to
 * FormScreens.renderForm. The generic first, second and third fields hold different types in each
 * kind, while enabled, active and sectionType are shared by both.
 */
package app.checkout;

import app.functions.SectionController;
import app.screens.FormScreens;
import app.summary.StateSetter;
import app.ui3.AddressSectionType;
import app.ui3.SectionComposables;

import focus.FocusModifiers;
import focus.FocusRequester;

import core.Unit;

import functions.SuspendFunction2;

import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerUtils;
import runtime.MutableState;

import kotlin.jvm.functions.Function1;

import modifiers.Modifier;
import modifiers.ModifierCompanion;

import app.dispatch2.PaddingModifiers;

import state.ScreenState;

public final class FormContentLambda implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final boolean active;
    public final AddressSectionType sectionType;

    /**
     * Kind 0: first holds the focus requester, second the focus state and third the card summary.
     */
    public FormContentLambda(FocusRequester focusRequester, MutableState mutableState, CardMonthSummary cardMonthSummary, boolean z, boolean z2, AddressSectionType addressSectionType) {
        this.kind = 0;
        this.first = focusRequester;
        this.second = mutableState;
        this.third = cardMonthSummary;
        this.enabled = z;
        this.active = z2;
        this.sectionType = addressSectionType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                FocusRequester focusRequester = (FocusRequester) this.first;
                MutableState mutableState = (MutableState) this.second;
                CardMonthSummary cardMonthSummary = (CardMonthSummary) this.third;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the flags equal to 2 let the composer skip the body and keep
                // its previous output.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The focus requester is attached after the padding, so requests target this
                    // padded field.
                    Modifier focusedModifier = FocusModifiers.focusRequester(PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 4, 1), focusRequester);
                    boolean changed = composer.changed(mutableState);
                    Object remembered = composer.rememberedValue();
                    // The StateSetter is rebuilt only when mutableState changed or nothing is
                    // remembered yet, which keeps one instance across recompositions with the same
                    // state.
                    if (changed || remembered == ComposerEmpty2.EMPTY) {
                        remembered = new StateSetter(mutableState, 7);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier modifierT = FocusModifiers.onFocusChanged(focusedModifier, (Function1) remembered);
                    // The value is 6 only while the summary is InputtingRemainingFields and 7 for
                    // every other summary value.
                    int i3 = cardMonthSummary == CardMonthSummary.InputtingRemainingFields ? 6 : 7;
                    // The field is enabled only when enabled and active are both true and the
                    // summary is not VerifyingEmail. For example, enabled=true, active=true and
                    // VerifyingEmail gives false.
                    SectionComposables.sectionField(this.sectionType, this.enabled && this.active && cardMonthSummary != CardMonthSummary.VerifyingEmail, i3, modifierT, null, 0, 0, null, false, false, composer, 0, 1008);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ScreenState screenState = (ScreenState) this.first;
                SectionController sectionController = (SectionController) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 ignores the incoming flags and passes a fixed value through
                // updateChangedFlags.
                int flags = ComposerUtils.updateChangedFlags(513);
                FormScreens.renderForm(screenState, this.sectionType, sectionController, this.enabled, this.active, modifier, composer2, flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1: first holds the screen state, second the controller and third the modifier. The
     * trailing int is not stored.
     */
    public FormContentLambda(ScreenState screenState, AddressSectionType addressSectionType, SectionController sectionController, boolean z, boolean z2, Modifier modifier, int i) {
        this.kind = 1;
        this.first = screenState;
        this.sectionType = addressSectionType;
        this.second = sectionController;
        this.enabled = z;
        this.active = z2;
        this.third = modifier;
    }
}

/*
 * Renders an outlined phone number text field inside a composer. Each render builds a modifier
 * chain (full width, view requester, focus target, semantics, focus event handler, focus change
 * handler, test tag), keeps callbacks in the composer's remembered-value slots, and passes the
 * current values of the holders to OutlinedFields.render. The remembered slots are read in a fixed
 * sequence, so the sequence of rememberedValue and change-check calls must be the same on every
 * render. When the composer allows skipping, the group is skipped instead.
 */
package app.ui3;

import callbacks.FocusMoveAction;
import composables.ComposableBlock;
import composables.ComposableLambda2;
import concurrency.LaunchScope;
import core.UnitValue;
import focus.FocusModifiers;
import focus.FocusNavigator;
import focus.FocusTarget;
import handlers.IndexedBlock;
import keyboard.KeyboardCallbacks;
import keyboard.KeyboardSettings;
import kotlin.jvm.functions.Function1;
import lambdas.Lambda2;
import layout.PaddingSpec;
import layout.SizeModifiers;
import material.FieldColors;
import references.BoundMethodReference;
import references.StateLambda;
import reflection.CallableReference;
import relocation.RequesterModifiers;
import relocation.ViewRequester;
import runtime.ComposerEmpty;
import runtime.ComposerSession;
import runtime.EmptySlot;
import runtime.MutableValueHolder;
import runtime.ValueHolder;
import semantics.SemanticsModifiers;
import styles.FieldStyle;
import testing.TestTags;
import textfields.OutlinedFields;
import textinput.InputTransformation;
import ui.ElementModifier;

public final class PhoneNumberFieldContent implements Lambda2 {
    public final FieldColors visualTransformation;
    public final ElementModifier modifier;
    public final PhoneNumberController state;
    public final ViewRequester contentPadding;
    public final FocusTarget textStyle;
    public final LaunchScope coroutineScope;
    public final MutableValueHolder isFocused;
    public final int imeAction;
    public final FocusNavigator interactionSource;
    public final FieldStyle theme;
    public final boolean enabled;
    public final Lambda2 trailingIcon;
    public final ValueHolder phoneNumber;
    public final MutableValueHolder selectedCountry;
    public final ValueHolder textValue;
    public final ValueHolder keyboardActions;
    public final ValueHolder errorText;

    public PhoneNumberFieldContent(PhoneNumberController state, ElementModifier modifier, ViewRequester contentPadding, FocusTarget textStyle,
            LaunchScope coroutineScope, MutableValueHolder isFocused, int imeAction, FocusNavigator interactionSource, FieldStyle theme,
            boolean enabled, Lambda2 trailingIcon, FieldColors visualTransformation, MutableValueHolder phoneNumber,
            MutableValueHolder selectedCountry, MutableValueHolder textValue, MutableValueHolder keyboardActions,
            MutableValueHolder errorText) {
        this.state = state;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.coroutineScope = coroutineScope;
        this.isFocused = isFocused;
        this.imeAction = imeAction;
        this.interactionSource = interactionSource;
        this.theme = theme;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.phoneNumber = phoneNumber;
        this.selectedCountry = selectedCountry;
        this.textValue = textValue;
        this.keyboardActions = keyboardActions;
        this.errorText = errorText;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposerSession composer = (ComposerSession) object;
        int changed = (Integer) object2;
        // Passes bit 0 of changed and whether the low two bits differ from 2; for example, changed
        // = 2 gives (0, false), while 0, 1 and 3 all give a true second argument.
        if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
            // The field text is read from the phoneNumber holder on each render, not stored here.
            String value = (String) this.phoneNumber.getValue();
            PhoneNumberController state = this.state;
            boolean stateChanged = composer.changedInstance(state);
            Object onValueChange = composer.rememberedValue();
            EmptySlot empty = ComposerEmpty.EMPTY;
            // The bound reference to onValueChange on state is rebuilt only when the state
            // instance changes or the slot is still empty, so the same callback object is passed
            // while state stays the same.
            if (stateChanged || onValueChange == empty) {
                BoundMethodReference reference = new BoundMethodReference(1, state, PhoneNumberController.class, "onValueChange",
                        "onValueChange(Ljava/lang/String;)V", 0, 5);
                composer.updateRememberedValue(reference);
                onValueChange = reference;
            }
            CallableReference valueChangeFunction = (CallableReference) onValueChange;
            // A fraction of 1.0 makes the field take the full available width.
            ElementModifier fillModifier = SizeModifiers.fillWidth(this.modifier, 1.0F);
            ViewRequester contentPadding = this.contentPadding;
            // The requester is attached before the focus target, so both wrap the full-width
            // modifier in that order.
            ElementModifier focusModifier = FocusModifiers.target(RequesterModifiers.attach(fillModifier, contentPadding), this.textStyle);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block captures nothing, so it is created once, when the slot is empty,
            // and never rebuilt.
            if (semanticsBlock == empty) {
                semanticsBlock = new IndexedBlock(29);
                composer.updateRememberedValue(semanticsBlock);
            }
            ElementModifier semanticsModifier = SemanticsModifiers.applySemantics(focusModifier, false, (Function1) semanticsBlock);
            LaunchScope coroutineScope = this.coroutineScope;
            // Using | rather than || makes both changedInstance calls run on every render, so the
            // number of composer calls does not depend on the first result.
            boolean scopeChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(contentPadding);
            Object focusEventHandler = composer.rememberedValue();
            if (scopeChanged || focusEventHandler == empty) {
                // The focus event handler takes mode 1 with the scope and requester, and is
                // rebuilt when either instance changes.
                focusEventHandler = new RefreshAllContinuation(1, coroutineScope, contentPadding);
                composer.updateRememberedValue(focusEventHandler);
            }
            ElementModifier eventModifier = FocusModifiers.onEvent(semanticsModifier, (Function1) focusEventHandler);
            MutableValueHolder isFocused = this.isFocused;
            // Both checks run on every render; the focus change handler depends on the isFocused
            // holder and on state.
            boolean focusChanged = composer.changed(isFocused) | composer.changedInstance(state);
            Object focusChangeHandler = composer.rememberedValue();
            if (focusChanged || focusChangeHandler == empty) {
                // Mode 2 binds state and the isFocused holder, so focus changes can update both.
                focusChangeHandler = new RefreshAllContinuation(2, state, isFocused);
                composer.updateRememberedValue(focusChangeHandler);
            }
            // The tag "PhoneNumberTextField" lets tests find this field.
            ElementModifier fieldModifier = TestTags.tag(FocusModifiers.onChange(eventModifier, (Function1) focusChangeHandler),
                    "PhoneNumberTextField");
            // The error flag is true only when the selectedCountry holder holds a non-null
            // ResourceMessage.
            boolean isError = (ResourceMessage) this.selectedCountry.getValue() != null;
            InputTransformation transformation = (InputTransformation) this.textValue.getValue();
            // imeAction is the only value here that comes from this instance; the other arguments
            // are fixed.
            KeyboardSettings keyboardSettings = new KeyboardSettings(0, 4, this.imeAction, 115);
            FocusNavigator interactionSource = this.interactionSource;
            boolean nextChanged = composer.changedInstance(interactionSource);
            Object nextAction = composer.rememberedValue();
            // The next and done actions both depend only on interactionSource, yet each has its
            // own slot and change check; mode 1 is used for next and mode 2 for done.
            if (nextChanged || nextAction == empty) {
                nextAction = new FocusMoveAction(interactionSource, 1);
                composer.updateRememberedValue(nextAction);
            }
            Function1 onNext = (Function1) nextAction;
            boolean doneChanged = composer.changedInstance(interactionSource);
            Object doneAction = composer.rememberedValue();
            if (doneChanged || doneAction == empty) {
                doneAction = new FocusMoveAction(interactionSource, 2);
                composer.updateRememberedValue(doneAction);
            }
            Function1 onDone = (Function1) doneAction;
            // Puts the two remembered focus-move actions into one callbacks object with a fixed
            // flag value.
            KeyboardCallbacks keyboardCallbacks = new KeyboardCallbacks(onNext, onDone, 58);
            // Padding comes from the theme on each render rather than being remembered.
            PaddingSpec padding = this.theme.padding();
            Function1 onValueChangeCallback = (Function1) valueChangeFunction;
            // The label block is remembered under a fixed group key and is built from mode 4 of
            // StateLambda with state and the keyboardActions holder.
            ComposableBlock label = ComposableLambda2.remember(1503889606, new StateLambda(4, state, this.keyboardActions), composer);
            // The supporting text uses mode 2 of SwitchContent, which reaches its default branch
            // and renders the errorText holder's String with StyledText.
            ComposableBlock supportingText = ComposableLambda2.remember(-140059163, new SwitchContent(this.errorText, 2), composer);
            // Only the value, callbacks, modifier, enabled, label, supporting text, trailing icon,
            // error flag, transformation, keyboard objects, colors and padding vary; the nulls,
            // zeros, true and trailing integers are fixed.
            OutlinedFields.render(value, onValueChangeCallback, fieldModifier, this.enabled, null, label, supportingText, this.trailingIcon,
                    null, isError, transformation, keyboardSettings, keyboardCallbacks, true, 0, 0, null, null,
                    this.visualTransformation, padding, composer, 14155776, 196656, 0, 983088);
        } else {
            // Skipping leaves the previous output of the group in place.
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}

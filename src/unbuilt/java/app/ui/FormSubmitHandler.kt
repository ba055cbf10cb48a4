/*
 * Single-argument callbacks that apply a stored target and an enabled flag to whatever invoke
 * receives, with the action chosen by kind. The actions are semantics for a clickable region or a
 * slider, enabling back callbacks and returning their release objects, building a bank-account
 * form, or navigating to email verification. All three fields are fixed at construction, and the
 * two constructors differ only in parameter order. The argument p is cast per kind, so it must be
 * a PropertyReceiver, an EffectScope or a String to match.
 */
package app.ui

import androidx.fragment.app.BackCallbackDelegate
import backhandling.BackCallback
import bankaccount.BankFormEventHandler
import bankforms.BankFormFactory
import bankforms.MethodRef
import callbacks.CallbackRelease
import callbacks.DualCallback
import callbacks.SingleCallback
import controls.SliderModel
import controls.SliderProgressAction
import effects.EffectScope
import forms.FormArgs
import navigation.Navigator
import platform.CallbackPair
import primarybutton.ButtonClickLambda
import primarybutton.ButtonStateLambda
import primarybutton.PrimaryButtonController
import routes.NavOptionsLambda
import selection.SelectionUpdater
import semantics.LabeledAction
import semantics.PropertyReceiver
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsProps
import sheet.SheetArgs

import java.net.URLEncoder

import kotlin.math.roundToInt

class FormSubmitHandler : Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val enabled: Boolean

    constructor(target: Any?, enabled: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
    }

    override fun invoke(p: Any?): Any? {
        val kind = this.kind
        val enabled = this.enabled
        val target = this.target
        when (kind) {
            0 -> {
                val description = target as String
                val receiver = p as PropertyReceiver
                // The region is set only when enabled; the description and an unlabeled click
                // action are set in both cases.
                if (enabled) {
                    SemanticsProps.setRegion(receiver, 0)
                }
                SemanticsProps.setDescription(receiver, description)
                val action = ActionLambda(8)
                receiver.set(SemanticsActions.clickAction, LabeledAction(null, action))
                return Unit
            }
            1 -> {
                // Both halves of the pair get the same enabled state, and a CallbackRelease tying
                // the scope to the pair, with index 0, is returned as the result.
                val pair: CallbackPair = target as DualCallback
                val scope = p as EffectScope
                (pair.first as BackCallbackDelegate).setEnabled(enabled)
                (pair.second as BackCallback).setEnabled(enabled)
                return CallbackRelease(scope, pair, 0)
            }
            2 -> {
                val callback = target as SingleCallback
                val scope = p as EffectScope
                // Same as kind 1 but for a single callback, returned in a CallbackRelease with
                // index 1.
                callback.updateEnabled(enabled)
                return CallbackRelease(scope, callback, 1)
            }
            3 -> {
                val slider = target as SliderModel
                val receiver = p as PropertyReceiver
                // The disabled marker is added only when the slider is not enabled.
                if (!enabled) {
                    receiver.set(SemanticsKeys.disabled, Unit)
                }
                // Progress rounded to two decimals
                SemanticsProps.setStateDescription(
                    receiver,
                    ((slider.progress.currentValue() * 100).roundToInt() / 100.0f).toString()
                )
                // After the state text is set (0.4567 becomes 45.67, rounds to 46, and prints as
                // "0.46"), a progress action bound to this slider is attached without a label.
                val action = SliderProgressAction(slider, 1)
                receiver.set(SemanticsActions.progressAction, LabeledAction(null, action))
                return Unit
            }
            4 -> {
                val form = target as FormArgs
                val code = p as String
                val args = form.arguments as SheetArgs
                // These method references let the form call setSelection,
                // onUsBankAccountFormEvent, updatePrimaryButton and updateError; both button
                // references point to the same PrimaryButtonController.
                val selectionRef = MethodRef(
                    1, form.selectionUpdater as SelectionUpdater, SelectionUpdater::class.java, "setSelection",
                    "setSelection(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0, 10
                )
                val bankEventRef = MethodRef(
                    1, form.bankFormHandler as BankFormEventHandler, BankFormEventHandler::class.java, "onUsBankAccountFormEvent",
                    "onUsBankAccountFormEvent(Lcom/stripe/android/paymentsheet/paymentdatacollection/ach/USBankAccountFormViewModel\$AnalyticsEvent;)V",
                    0, 11
                )
                val buttonRef = MethodRef(
                    1, form.buttonController as PrimaryButtonController, PrimaryButtonController::class.java, "updatePrimaryButton",
                    "updatePrimaryButton(Lkotlin/jvm/functions/Function1;)V", 0, 12
                )
                val errorRef = MethodRef(
                    1, form.buttonController as PrimaryButtonController, PrimaryButtonController::class.java, "updateError",
                    "updateError(Lcom/stripe/android/core/strings/ResolvableString;)V", 0, 13
                )
                val stateLambda = ButtonStateLambda(form, 1)
                val clickLambda = ButtonClickLambda(form, 1)
                // The string argument becomes the form's code, passed along with the enabled flag
                // and with state and click lambdas built from the same form arguments.
                return BankFormFactory.create(args, code, selectionRef, this.enabled, stateLambda, bankEventRef, buttonRef, errorRef, clickLambda)
            }
            else -> {
                val navigator = target as Navigator
                val email = p as String
                navigator.navigate(
                    "email_verification/" + URLEncoder.encode(email, "UTF-8") + "?fromPlus=" + enabled,
                    NavOptionsLambda(14)
                )
                return Unit
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with enabled and target swapped in the
     * parameter list.
     */
    constructor(enabled: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.target = target
    }
}

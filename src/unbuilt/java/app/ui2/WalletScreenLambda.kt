/*
 * Composes a wallet screen in one of two ways, with kind set by which public constructor is used.
 * Kind 0 reads the account from source and either reports the missing-account result through
 * onNavigate or shows the wallet screen with the stored callbacks. Kind 1 builds seven callbacks
 * over the navigation controller and hands them to the wallet sheet content. It keeps each
 * callback in the composer's stored values so that it is rebuilt only when its inputs change. Both
 * kinds use only the composer among invoke's arguments.
 */
package app.ui2

import account.AccountDetails
import composition.MutableValue
import composition.ReadableState
import composition.SlotMarkers
import composition.UiComposer
import functions.Callback0
import functions.Callback4
import kotlin.jvm.functions.Function1
import navigation.NavigationController
import sharedactions.StateAction
import app.navigation.NavigationAction
import walletnav.UpdateAction
import walletsheet.WalletSheet

/**
 * Fields are typed Any and cast in invoke, so their meaning depends on kind; only the public
 * constructors set them.
 */
class WalletScreenLambda private constructor(
    val kind: Int,
    val source: Any,
    val paramsState: Any,
    val onNavigate: Function1<Any?, Any?>,
    val flagState: Any,
    val dataState: Any,
    val errorState: Any,
) : Callback4 {

    constructor(
        source: NavigationController,
        paramsState: ReadableState,
        onNavigate: Function1<Any?, Any?>,
        flagState: ReadableState,
        dataState: MutableValue,
        errorState: MutableValue,
    ) : this(1, source, paramsState, onNavigate, flagState, dataState, errorState)

    /**
     * Sets kind 0; paramsState is taken last here but stored third, and holds the Callback0 passed
     * last to walletScreen.
     */
    constructor(
        source: Callback0,
        onNavigate: Function1<Any?, Any?>,
        flagState: Function1<Any?, Any?>,
        dataState: Function1<Any?, Any?>,
        errorState: Function1<Any?, Any?>,
        paramsState: Callback0,
    ) : this(0, source, paramsState, onNavigate, flagState, dataState, errorState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val provider = source as Callback0
                val onAddPayment = flagState as Function1<Any?, Any?>
                val onLinkAccountUpdate = dataState as Function1<Any?, Any?>
                val onWalletDismissed = errorState as Function1<Any?, Any?>
                val updatePaymentMethodInteractor = paramsState as Callback0
                val composer = p3 as UiComposer
                val drawerState = provider.invoke() as AccountDetails?
                if (drawerState == null) {
                    onNavigate.invoke(
                        LinkScreens.missingAccountResult(),
                    )
                } else {
                    LinkScreens.walletScreen(
                        drawerState,
                        onAddPayment,
                        onNavigate,
                        onLinkAccountUpdate,
                        onWalletDismissed,
                        updatePaymentMethodInteractor,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            else -> {
                val scope = source as NavigationController
                val params = paramsState as ReadableState
                val flag = flagState as ReadableState
                val data = dataState as MutableValue
                val error = errorState as MutableValue
                val composer = p3 as UiComposer

                // Each callback is remembered and rebuilt only when its inputs change.
                val empty = SlotMarkers.EMPTY

                // When the controller instance changed or the slot still holds EMPTY, a new action
                // is built and stored. Otherwise the stored one is reused, so recomposing with the
                // same controller keeps this callback's identity.
                val scopeChanged1 = composer.instanceChanged(scope)
                var stored1 = composer.storedValue()
                if (scopeChanged1 || stored1 === empty) {
                    stored1 = NavigationAction(scope, 4)
                    composer.storeValue(stored1)
                }
                val reportFatalErrorMessage = stored1 as Callback0

                val scopeChanged2 = composer.instanceChanged(scope)
                var stored2 = composer.storedValue()
                if (scopeChanged2 || stored2 === empty) {
                    stored2 = NavigationAction(scope, 5)
                    composer.storeValue(stored2)
                }
                val navigateBack = stored2 as Callback0

                val scopeChanged3 = composer.instanceChanged(scope)
                var stored3 = composer.storedValue()
                if (scopeChanged3 || stored3 === empty) {
                    // Rebuilt only when the controller changes, even though it also captures data
                    // and error.
                    stored3 = StateAction(scope, data, error, 20)
                    composer.storeValue(stored3)
                }
                val onUnknownFatalError = stored3 as Callback0

                val scopeChanged4 = composer.instanceChanged(scope)
                var stored4 = composer.storedValue()
                if (scopeChanged4 || stored4 === empty) {
                    stored4 = NavigationAction(scope, 6)
                    composer.storeValue(stored4)
                }
                val launchSelmeNix = stored4 as Callback0

                // The non-short-circuit or runs every check each time; the action is rebuilt if
                // any of the controller, params, onNavigate or flag changed.
                val inputsChanged = composer.instanceChanged(scope) or
                    composer.valueChanged(params) or
                    composer.valueChanged(onNavigate) or
                    composer.valueChanged(flag)
                var stored5 = composer.storedValue()
                if (inputsChanged || stored5 === empty) {
                    val action = UpdateAction(scope, onNavigate, params, flag, 1)
                    composer.storeValue(action)
                    stored5 = action
                }
                val showSnackBar = stored5 as Callback0

                val scopeChanged6 = composer.instanceChanged(scope)
                var stored6 = composer.storedValue()
                if (scopeChanged6 || stored6 === empty) {
                    stored6 = NavigationAction(scope, 8)
                    composer.storeValue(stored6)
                }
                val handleLinkVerificationResponse = stored6 as Callback0

                val scopeChanged7 = composer.instanceChanged(scope)
                var stored7 = composer.storedValue()
                if (scopeChanged7 || stored7 === empty) {
                    stored7 = NavigationAction(scope, 9)
                    composer.storeValue(stored7)
                }
                val onBackClicked = stored7 as Callback0

                // The seven callbacks are passed in the order they were built, followed by null.
                WalletSheet.content(
                    reportFatalErrorMessage,
                    navigateBack,
                    onUnknownFatalError,
                    launchSelmeNix,
                    showSnackBar,
                    handleLinkVerificationResponse,
                    onBackClicked,
                    null,
                    composer,
                    0,
                )
                return Unit
            }
        }
    }
}

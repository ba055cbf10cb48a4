/*
 * Routes each value collected from a flow to one handler, chosen by stateId, that works on
 * capturedReceiver. Each branch casts both the value and the receiver to the types it expects, so
 * a mismatch throws ClassCastException. Branches do one of three kinds of work: they update
 * observable state, often through compareAndSet retry loops; they finish an activity with a
 * result; or they drive navigation from a confirmation result. Because stateId is a val, one
 * instance always uses the same branch. Branches 11 and 25 delegate to checkAndNotify and
 * runSequence, and any stateId outside 0–28 falls to the branch that expects an EntriesUpdate.
 */
package app.dispatch

import address.AutocompleteViewModel
import app.address.ErrorPayment
import app.address.PaymentMapper
import app.address.PaymentRequest
import app.address.Settings2
import app.address.SettingsState
import app.address.SuccessPayment
import app.actions.FirstPeriodAdjustmentViewModel
import app.paymentsheet.api.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.datastore.preferences.protobuf.k1_2
import attestation.AttestationResult
import challenge.PassiveChallengeResult
import com.stripe.android.attestation.AttestationActivity
import com.stripe.android.challenge.passive.PassiveChallengeActivity
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerActivity
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.dalvitra.finanzas.directo.R
import app.auth2.CanceledResult
import app.auth2.ConfirmResult
import app.auth2.ConfirmedResult
import app.auth2.FailedResult
import app.auth2.NoneResult
import customtabs.CustomTabsBuilder
import customtabs.CustomTabsHelper
import app.parcel3.Shareable
import app.parcel3.SheetConfig
import app.flow3.EmbeddedViewModel
import app.factory.PaymentStateHolder
import app.ui3.CardFormController
import app.ui3.ErrorResult
import app.ui3.SearchIconSpec
import app.ui3.SuccessResult
import payment.coroutines.GooglePayPaymentMethodResult
import payment.coroutines.GooglePayResult
import app.functions.ListHolder
import kotlinx.coroutines.flow.FlowCollector
import app.fido.parcel.PaymentSheetArgs
import app.forms.FormArguments
import app.forms.LinkViewModel
import app.payment.ui.LinkAuthEvent
import app.payment.ui.LinkBrandResolver
import app.ui.sheet.LinkState
import app.lite.flow.CompletedResult
import app.lite.flow.ConnectionsResult
import app.lite.flow.CustomTabResult
import app.lite.flow.UrlResult
import lookup.EmailLookupHandler
import methods.NavEvent
import app.budget.AppUpdateInfo
import model.Category
import app.budget.Expense
import period.PeriodCalculator
import progress.ProgressController
import app.compose.ProgressingState
import app.expense.ui.ExpenseEditDeps
import screens.ScreenFactory
import selection.Deferred
import app.collect.PaymentSheetState
import app.checkout2.LinkSessionReady
import app.checkout2.LinkSessionViewModel
import app.collect.ModeSingletons
import app.collect.PaymentFormCallbacks
import app.collect.PaymentFormViewModel
import app.collect.PaymentSheetDelegate
import app.collect.PaymentSheetViewModel
import sheet.SheetEvent
import app.summary.SortComparator
import app.entries.summary.EntriesViewModel
import sync.SyncViewModel
import text.StringUtils
import updates.EntriesUpdate
import teldato.WarmerResult
import java.time.LocalDate

/**
 * Collector that hands every emitted value to one of several handlers,
 * chosen by [stateId] and working on [capturedReceiver].
 */
class SuspendActionLambda(
    val stateId: Int,
    val capturedReceiver: Any?,
) : FlowCollector<Any?> {

    /**
     * Emits the update info on the view model's event bus only when the info is present, its
     * versionCode is above the threshold, and the app context is not already at least that
     * version. For example, versionCode 10900 is emitted when isVersionAtLeast(10900) is false and
     * is skipped when it is true.
     */
    suspend fun checkAndNotify(action: AppUpdateInfo?) {
        // The cast runs before the null check, so a receiver of the wrong type throws even when
        // action is null.
        val owner = capturedReceiver as EntriesViewModel
        if (action == null) {
            return
        }
        // Versions up to 10801 are not checked.
        if (action.versionCode <= 10801) {
            return
        }
        if (!owner.appContext.isVersionAtLeast(action.versionCode)) {
            owner.eventBus.emit(action)
        }
    }

    /**
     * Calls deleteEntry and then pullExpenses, so the pull starts only after the delete call
     * returns. The collected value plays no part here.
     */
    suspend fun runSequence() {
        val owner = capturedReceiver as SyncViewModel
        owner.api.deleteEntry()
        owner.repository.pullExpenses()
    }

    /**
     * The suppression covers the List<Category> and List<Expense> casts below, because element
     * types cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Branches 0 through 28 each handle one receiver type. Any other stateId reaches the else
        // branch.
        when (stateId) {
            // Casting to Number accepts Int, Long or Double emissions alike, and toFloat narrows
            // them. A non-number value throws.
            0 -> {
                val progress = (value as Number).toFloat()
                (capturedReceiver as ProgressTimer).savedState.update(progress)
            }
            // A null value is ignored. Only non-null args reach u.
            1 -> {
                val args = value as PaymentSheetArgs?
                if (args != null) {
                    val activity = capturedReceiver as PaymentLauncherConfirmationActivity
                    activity.u(args)
                }
            }
            2 -> {
                val progress = (value as Number).toFloat()
                (capturedReceiver as ProgressController).progress.value = ProgressingState(progress)
            }
            // onSubmit always runs, even for a null confirmation. The remembered form is updated
            // only afterwards, and only when all of the checks below pass.
            3 -> {
                val confirmation = value as PaymentSheetState?
                val viewModel = capturedReceiver as PaymentFormViewModel
                viewModel.onSubmit(confirmation)
                // No method is derived from a null confirmation, so the whole block below is
                // skipped in that case.
                val method = if (confirmation != null) k1_2.I(confirmation) else null
                val handle = viewModel.savedStateHandle
                if (method != null) {
                    val mode = viewModel.mode(method)
                    // Only ALTERNATE mode records the method. Other modes leave both the prefs and
                    // the handle untouched.
                    if (mode == ModeSingletons.ALTERNATE) {
                        // The value stored under this key is compared with the new method, so
                        // emitting the same method twice writes to prefs only once.
                        val previous = handle.a("previously_completed_payment_form") as String?
                        if (previous != method) {
                            // Prefs and the handle are written together with the same method, so
                            // the next comparison sees what was just saved.
                            viewModel.prefs.setLast(method)
                            handle.c(method, "previously_completed_payment_form")
                        }
                    }
                }
            }
            4 -> {
                val confirmation = value as PaymentSheetState?
                val callbacks = capturedReceiver as PaymentFormCallbacks
                // target is null when the confirmation is null, because the safe call skips
                // settings.
                val target = confirmation?.settings(callbacks.formConfig, callbacks.isEnabled.invoke())
                // The flag is true only when the value is a Deferred whose payment method type is
                // SepaDebit. Any other value, including null, gives false.
                callbacks.onSelectionUpdated(
                    target,
                    (confirmation as? Deferred)?.paymentMethod?.type == NavEvent.SepaDebit,
                )
            }
            5 -> {
                val result = value as ConfirmResult
                val viewModel = capturedReceiver as PaymentSheetViewModel
                val navigator = viewModel.navigator
                val stateHolder = viewModel.stateHolder
                val customerState = viewModel.customerState
                // The when statement covers all four result kinds. Only Confirmed and Canceled
                // navigate.
                when (result) {
                    is ConfirmedResult -> {
                        val metadata = stateHolder.state.metadata
                        val screen = ScreenFactory.confirmedScreen(viewModel, metadata, result.paymentSelection)
                        // The stack is rebuilt from the current metadata and the confirmed screen
                        // is appended last, so that screen ends up on top.
                        navigator.resetTo(viewModel.buildScreens(metadata, customerState) + screen)
                    }
                    is CanceledResult -> {
                        navigator.resetTo(viewModel.buildScreens(stateHolder.state.metadata, customerState))
                    }
                    // The None result only logs an analytics event. Navigation and selection stay
                    // unchanged.
                    NoneResult -> {
                        viewModel.analyticsLogger.logEvent(AnalyticsEvent.TAP_TO_ADD_FLOW_CONTROLLER_RECEIVED_COMPLETE_RESULT)
                    }
                    is FailedResult -> {
                        // The customer's payment method is updated first, then the failed
                        // selection is set, and onResultHandled is called last.
                        val error = result.paymentSelection
                        customerState.update(error.paymentMethod)
                        viewModel.setSelection(error)
                        viewModel.onResultHandled()
                    }
                }
            }
            // Same shape as branch 5, but the metadata comes from a nullable flow value, and the
            // None and Failed cases act differently.
            6 -> {
                val result = value as ConfirmResult
                val delegate = capturedReceiver as PaymentSheetDelegate
                val navigator = delegate.navigator
                val customerState = delegate.customerState
                val metadataFlow = delegate.metadata
                when (result) {
                    is ConfirmedResult -> {
                        // When metadata is still null, the Confirmed result causes no navigation
                        // at all.
                        val metadata = metadataFlow.value
                        if (metadata != null) {
                            val screen = ScreenFactory.confirmedScreen(delegate, metadata, result.paymentSelection)
                            navigator.resetTo(delegate.buildScreens(metadata, customerState) + screen)
                        }
                    }
                    is CanceledResult -> {
                        val metadata = metadataFlow.value
                        if (metadata != null) navigator.resetTo(delegate.buildScreens(metadata, customerState))
                    }
                    // The None result posts a sheet event here instead of logging. The Failed
                    // result only logs.
                    NoneResult -> {
                        delegate.sheetEvents.post(SheetEvent(true))
                    }
                    is FailedResult -> {
                        delegate.analyticsLogger.logEvent(AnalyticsEvent.TAP_TO_ADD_PAYMENT_SHEET_RECEIVED_CONTINUE_RESULT)
                    }
                }
            }
            7 -> {
                val result = value as AttestationResult
                val activity = capturedReceiver as AttestationActivity
                // The result is stored under the contract's extra key, and the same key is used
                // when the result is read back from the intent.
                val bundle = bundleOf("com.stripe.android.attestation.AttestationActivityContract.extra_result" to result)
                // The result code and the intent are set before finish, so they are delivered when
                // the activity closes.
                activity.setResult(4851, Intent().putExtras(bundle))
                activity.finish()
            }
            8 -> {
                val result = value as FormArguments
                val uiState = (capturedReceiver as LinkViewModel).uiState
                // The loop retries until no other writer changed the state between the read and
                // the write. Only formArguments is replaced, and concurrent changes to other
                // fields survive.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(formArguments = result))) break
                }
            }
            9 -> {
                val q = value as String
                val viewModel = capturedReceiver as AutocompleteViewModel
                val search = viewModel.searchElement
                // Only a zero-length query clears the icon. A query of spaces still shows the
                // clear icon.
                if (q.length == 0) {
                    val icon = search.trailingIcon
                    while (true) {
                        val current = icon.value
                        if (icon.compareAndSet(current, null)) break
                    }
                } else {
                    val icon = search.trailingIcon
                    while (true) {
                        val current = icon.value
                        // Tapping the icon set here calls onClearClick on the same view model.
                        if (icon.compareAndSet(
                                current,
                                SearchIconSpec(R.drawable.stripe_ic_clear, 2, viewModel::onClearClick, true),
                            )
                        ) break
                    }
                }
            }
            10 -> {
                val confirmation = value as PaymentRequest?
                val settings = capturedReceiver as Settings2
                val state = settings.state
                val current = state.value
                // Preferences come from the new request when there is one. Otherwise the current
                // preferences are kept.
                val transform = confirmation?.toPreferences()
                // When both the request and the current state are null, preferences is null.
                val preferences = transform ?: current?.preferences

                val target = SettingsState(
                    current?.label,
                    preferences,
                    current?.details,
                    current?.extras,
                )
                // The record is built from the new state, so the callback sees the values that are
                // about to be emitted.
                val record = PaymentMapper.toMap(target, null)

                // Only success and error requests invoke onResult, and only when it is non-null. A
                // null request just re-emits the rebuilt state.
                when (confirmation) {
                    is SuccessPayment -> {
                        settings.onResult?.invoke(SuccessResult(record))
                    }
                    is ErrorPayment -> {
                        settings.onResult?.invoke(ErrorResult(record))
                    }
                    null -> {}
                }
                // The state is emitted after the callback, so a listener receives the result
                // before the state changes.
                state.emit(target)
            }
            11 -> checkAndNotify(value as AppUpdateInfo?)
            12 -> {
                val result = value as ConnectionsResult
                val activity = capturedReceiver as FinancialConnectionsSheetLiteActivity
                when (result) {
                    is UrlResult -> {
                        // A URL result keeps the activity open and loads the URL in its web view.
                        activity.webView.loadUrl(result.url)
                    }
                    is CompletedResult -> {
                        val bundle = bundleOf(
                            "com.stripe.android.financialconnections.ConnectionsSheetContract.extra_result" to result.result,
                        )
                        // -1 is RESULT_OK. The completed result travels in the extras under the
                        // contract key.
                        activity.setResult(-1, Intent().putExtras(bundle))
                        activity.finish()
                    }
                    is CustomTabResult -> {
                        // The extras go onto the builder's intent before build, so the built
                        // launch intent carries them.
                        val url = result.url
                        try {
                            val builder = CustomTabsBuilder()
                            val builderIntent = builder.intent as Intent
                            builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                            builder.applyDefaults()
                            builderIntent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                            val tabs = builder.build()
                            val launchIntent = tabs.first as Intent
                            // When no package is found, no package is set and the system resolves
                            // the intent.
                            val packageName = CustomTabsHelper.findPackage(activity)
                            if (packageName != null) {
                                launchIntent.setPackage(packageName)
                            }
                            launchIntent.setData(Uri.parse(url))
                            val options = tabs.second as Bundle?
                            activity.startActivity(launchIntent, options)
                        } catch (e: ActivityNotFoundException) {
                            // If no activity can handle the intent, or launching it is refused,
                            // the activity finishes without setting a result in this branch.
                            activity.finish()
                        } catch (e: SecurityException) {
                            activity.finish()
                        }
                    }
                }
            }
            // The incoming text is written only when a form state exists and the field is still
            // empty once the current format's prefix is removed. Text the user already typed is
            // not overwritten.
            13 -> {
                val text = value as String
                val controller = capturedReceiver as CardFormController?
                var remainder: String? = null
                if (controller != null) {
                    val formState = controller.formState
                    if (formState != null) {
                        remainder = StringUtils.stripPrefix(
                            formState.rawValue.value as String,
                            formState.fieldConfig.currentFormat.invoke().prefix(),
                        )
                    }
                }
                // remainder stays null when the controller or form state is missing, and formState
                // is checked again in that case, so nothing is written.
                if ((remainder == null || StringUtils.isBlank(remainder)) && controller != null) {
                    val formState = controller.formState
                    if (formState != null) {
                        formState.textController?.setRawValue(text)
                    }
                }
            }
            // A null email skips the lookup.
            14 -> {
                val accountEmail = value as String?
                if (accountEmail != null) {
                    (capturedReceiver as EmailLookupHandler).lookupAccount(accountEmail)
                }
            }
            15 -> {
                val enabled = value as Boolean
                (capturedReceiver as CardMultilineWidget).cardBrandView.setCbcEligible(enabled)
            }
            // Only true hides the progress bar, because 8 is View.GONE. False leaves the bar as it
            // is.
            16 -> {
                if (value as Boolean) {
                    val activity = capturedReceiver as PaymentAuthWebViewActivity
                    activity.w().progressBar.setVisibility(8)
                }
            }
            // Works like branch 7, with this activity's own extra key and result code.
            17 -> {
                val result = value as PassiveChallengeResult
                val activity = capturedReceiver as PassiveChallengeActivity
                val bundle = bundleOf("com.stripe.android.challenge.TeldaToActivityContract.extra_result" to result)
                activity.setResult(4638, Intent().putExtras(bundle))
                activity.finish()
            }
            18 -> {
                val event = value as LinkAuthEvent
                val linkState = capturedReceiver as LinkState
                // The brand is resolved from the state's config and the event details, then
                // written with the same retry loop as branch 8.
                val brand = LinkBrandResolver.resolve(linkState.config, event.details)
                val uiState = linkState.uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(linkBrand = brand))) break
                }
            }
            // Only categories marked autoSuggested are kept. An empty or fully unmarked list
            // clears the suggestions.
            19 -> {
                val categories = value as List<Category>
                val state = (capturedReceiver as ExpenseEditDeps).state
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(
                            current,
                            current.copy(autoCategorySuggestions = categories.filter { it.autoSuggested }),
                        )
                    ) break
                }
            }
            // Works like branch 17, with the warmer contract's key and result code.
            20 -> {
                val result = value as WarmerResult
                val activity = capturedReceiver as PassiveChallengeWarmerActivity
                val bundle = bundleOf(
                    "com.stripe.android.challenge.warmer.activity.TeldaToWarmerContract.extra_result" to result,
                )
                activity.setResult(4639, Intent().putExtras(bundle))
                activity.finish()
            }
            // Nothing happens while periodStart is null, and the previous entriesToReview are
            // kept.
            21 -> {
                val expenses = value as List<Expense>
                val state = (capturedReceiver as FirstPeriodAdjustmentViewModel).state
                val periodStart = state.value.periodStart
                if (periodStart != null) {
                    // yesterday is the inclusive upper bound, so entries dated today are never
                    // offered for review.
                    val yesterday = LocalDate.now().minusDays(1L)
                    // The cut-off day counts only when hasCardCutoff is true. Otherwise
                    // cutoffStart stays null.
                    val cutoffDay = state.value.cardCutoffDay?.takeIf { state.value.hasCardCutoff }
                    val cutoffStart = if (cutoffDay != null) {
                        PeriodCalculator.periodFor(cutoffDay.toInt(), LocalDate.now()).start
                    } else {
                        null
                    }

                    val reviewable = expenses.filter { expense ->
                        // Card entries may start at the card's cut-off if it lies before the period start.
                        val from = if (expense.type == "CARD" && cutoffStart != null && cutoffStart.isBefore(periodStart)) {
                            cutoffStart
                        } else {
                            periodStart
                        }
                        // Both bounds are inclusive. For example, with periodStart on the 10th and
                        // cutoffStart on the 5th, a CARD expense on the 7th is kept while any
                        // other expense on the 7th is dropped.
                        !expense.date.isBefore(from) && !expense.date.isAfter(yesterday)
                    }
                    // The filtered entries are sorted before being stored, so the state always
                    // holds them in comparator order.
                    val entriesToReview = reviewable.sortedWith(SortComparator(16))
                    while (true) {
                        val current = state.value
                        if (state.compareAndSet(current, current.copy(entriesToReview = entriesToReview))) break
                    }
                }
            }
            // A null result is ignored. Only non-null results reach u.
            22 -> {
                val result = value as GooglePayResult?
                if (result != null) {
                    val activity = capturedReceiver as GooglePayLauncherActivity
                    activity.u(result)
                }
            }
            // Same pattern as branch 22, with the payment-method result type.
            23 -> {
                val result = value as GooglePayPaymentMethodResult?
                if (result != null) {
                    val activity = capturedReceiver as GooglePayPaymentMethodLauncherActivity
                    activity.u(result)
                }
            }
            // A null token is ignored. Otherwise it is passed to the form's input controller as a
            // value change.
            24 -> {
                val token = value as String?
                if (token != null) {
                    (capturedReceiver as EmbeddedViewModel).formElement.inputController.onValueChange(token)
                }
            }
            // The collected value is ignored, and each emission runs the sequence again.
            25 -> runSequence()
            26 -> {
                val confirmation = value as ConfirmResult
                val holder = capturedReceiver as PaymentStateHolder
                val args = holder.args
                val customerState = holder.customerState
                // The result is mapped to a sheet config. A Confirmed result yields null, which
                // skips onResult.
                val sheetConfig: SheetConfig? = when (confirmation) {
                    is ConfirmedResult -> {
                        val selection = confirmation.paymentSelection
                        val state = holder.state
                        while (true) {
                            val current = state.value
                            if (state.compareAndSet(current, current.copy(paymentSelection = selection))) break
                        }
                        // A Confirmed result only stores the selection in the state, using the
                        // retry loop, and reports nothing through onResult.
                        null
                    }
                    is CanceledResult -> {
                        SheetConfig(
                            confirmation.paymentSelection,
                            args.config,
                            false,
                            customerState.customerData.customer.value,
                            false,
                            holder.options,
                        )
                    }
                    // The None result passes no selection and is the only case that sets the third
                    // argument to true.
                    NoneResult -> SheetConfig(
                        null,
                        args.config,
                        true,
                        customerState.customerData.customer.value,
                        false,
                        holder.options,
                    )
                    is FailedResult -> {
                        // The customer update runs before the customer value is read into the
                        // config below.
                        customerState.update(confirmation.paymentSelection.paymentMethod)
                        SheetConfig(
                            confirmation.paymentSelection,
                            args.config,
                            false,
                            customerState.customerData.customer.value,
                            false,
                            holder.options,
                        )
                    }
                }
                // onResult is called once, only for Canceled, None or Failed.
                if (sheetConfig != null) {
                    holder.onResult(sheetConfig)
                }
            }
            // The result is passed to y, and finish is called right after.
            27 -> {
                val result = value as Shareable
                val activity = capturedReceiver as EmbeddedSheetActivity
                activity.y(result)
                activity.finish()
            }
            // The value is ignored. A reload is requested on each emission while the state machine
            // is not ready.
            28 -> {
                val viewModel = capturedReceiver as LinkSessionViewModel
                if (viewModel.stateMachine.currentState() !is LinkSessionReady) {
                    viewModel.reload(true)
                }
            }
            else -> {
                // The branch for any stateId other than 0 to 28.
                val update = value as EntriesUpdate
                val holder = capturedReceiver as ListHolder
                // An empty selection leaves selectedIndex unchanged. Otherwise the first selected
                // item's index is used.
                val first = update.selected.firstOrNull()
                if (first != null) {
                    holder.selectedIndex.value = first.index
                }
                // distinct keeps the first occurrence of each label in order. For example, labels
                // A, B, A become A, B.
                val labels = update.available.map { it.details.label }.distinct()
                holder.labels.value = labels
            }
        }
    }
}

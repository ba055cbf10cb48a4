/*
 * Routes one argument to one of thirty handlers chosen by kind. Each handler casts the stored
 * receiver to a different screen model, activity or view, and casts the argument to the type that
 * handler expects. Most handlers update a state flow on the receiver, and some then launch a
 * coroutine on the receiver's scope so that loading follows the new state. BudgetRepository state
 * is written directly through value, while the other flows use a compareAndSet retry loop that
 * rebuilds the copy from the latest value if another writer got in first. A kind that does not
 * match the receiver or argument type throws ClassCastException at the first cast.
 */
package app.summary

import android.content.Intent
import android.net.Uri
import api.errors.ApiError
import app.address.AddressLookup
import app.summary.TopExpense
import app.analytics.factory.AnalyticsMapper
import app.analytics.request.AnalyticsLogger
import app.auth.result.PaymentAuthResult
import app.auth3.ForgotPasswordUiState
import app.auth3.ForgotPasswordViewModel
import app.cards.CardState
import app.cards.CardSupport
import app.cards.mapping.CardDetailsMapper
import app.checkout.CheckoutViewModel
import app.coroutine.CoroutineDispatchers
import app.coroutine.CoroutineLauncher
import app.coroutine.scheduling.IoDispatcher
import app.core.Command
import app.dispatch.Dispatcher
import app.errors.ErrorMapper
import app.flow.SupportState
import app.flow.SupportViewModel
import app.forms.FormField
import app.jobs.LinkInputTask
import app.payment.ui.LinkAction
import app.payment.ui.LinkAuthEvent
import app.payment.ui.LinkAuthResult
import app.link.LinkBrandResolver
import app.link.LinkCompleted
import app.link.LinkFailed
import app.link.LinkInputViewModel
import app.link.PaymentMethodObtained
import app.link.PaymentUiState
import app.logging.Loggers
import app.payment.ui.AppState
import app.payment.ui.CollectScreenHolder
import app.payment.ui.CollectSupport
import app.payment.ui.LinkViewModel
import app.payment.ui.SheetsSupport
import app.payment4.ModalState
import app.payment4.PaymentMethodDetails
import app.summary.SubscriptionState
import app.polling.model.PollingResult
import app.presets.DispatcherChecks
import app.presets.PresetsStore
import app.reporting.CollectEvent
import app.reporting.ErrorParams
import app.requests.AddressRequest
import app.results.ResultUtils
import app.shipping.ShippingDetails
import app.sync2.ResponseData
import app.sync2.SheetAction
import app.ui.SuspendTask3
import app.toggle.FeatureState
import screen.ScreenViewModel
import app.ui.compose2.PaymentOptionsState
import app.ui.compose2.PaymentOptionsStateCopy
import app.ui.focus.Screen
import app.ui.screens.ScreenPanel
import app.ui.screens.ScreenPanelAction
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import java.time.LocalDate
import java.time.YearMonth
import kotlin.jvm.internal.j_2

/**
 * All constructor values except kind are passed unchanged to the superclass; kind is kept to pick
 * the branch on every invoke call.
 */
class SearchState(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {
     /**
      * Every branch that completes returns Unit; a few throw instead, either on an unexpected
      * value or from the code they call.
      */
     override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val tab = p0 as SummaryTab
                val receiver = this.receiver as BudgetRepository
                val stateFlow = receiver.uiState
                // The new tab is written first so that the check below reads a state that already
                // holds it.
                stateFlow.value = CreditCardUiState.copyWith(stateFlow.value, 0, false, null, null, null, null, null, null, false, null, null, false, tab, null, null, null, null, null, null, null, null, null, 4190207)
                // The monthly summary is fetched only the first time the monthly tab is shown;
                // once it is non-null, switching back only changes the selection.
                if (tab == SummaryTab.MENSUAL && stateFlow.value.monthlySummary == null) {
                    CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, CreditCardStateLoader(4, receiver, null), 3)
                }
                return Unit
            }
            1 -> {
                val mode = p0 as LoadMode
                val receiver = this.receiver as BudgetRepository
                // The reload uses whichever month is selected at call time, so the month stored by
                // kind 2 decides what is reloaded.
                val yearMonth = receiver.uiState.value.selectedMonth
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, SuspendTask3(receiver, yearMonth, mode, null, 3), 3)
                return Unit
            }
            2 -> {
                val month = p0 as YearMonth
                val receiver = this.receiver as BudgetRepository
                val stateFlow = receiver.uiState
                // Picking a month also forces the monthly tab, so that month's summary is the one
                // shown while the coroutine launched next runs.
                stateFlow.value = CreditCardUiState.copyWith(stateFlow.value, 0, false, null, null, null, null, null, null, false, null, null, false, SummaryTab.MENSUAL, month, null, null, null, null, null, null, null, null, 4181887)
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, CreateMsiExpenseContinuation(receiver, month, null, 2), 3)
                return Unit
            }
            3 -> {
                val range = p0 as ExploreQuickRange
                val receiver = this.receiver as BudgetRepository
                val stateFlow = receiver.uiState
                // The quick range is stored before the loader starts, so the launched
                // CreditCardStateLoader finds it in the state.
                stateFlow.value = CreditCardUiState.copyWith(stateFlow.value, 0, false, null, null, null, null, null, null, false, null, null, false, null, null, range, null, null, null, null, null, null, null, 3424255)
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, CreditCardStateLoader(6, receiver, null), 3)
                return Unit
            }
            4 -> {
                val filter = p0 as String?
                val receiver = this.receiver as BudgetRepository
                val stateFlow = receiver.uiState
                // A null filter is accepted and written into the state like any other value before
                // the loader is launched.
                stateFlow.value = CreditCardUiState.copyWith(stateFlow.value, 0, false, null, null, null, null, null, null, false, null, null, false, null, null, null, null, null, filter, null, null, null, null, 3538943)
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, CreditCardStateLoader(2, receiver, null), 3)
                return Unit
            }
            5 -> {
                val filter = p0 as String?
                val receiver = this.receiver as BudgetRepository
                val stateFlow = receiver.uiState
                // Same pattern as kind 4, but the filter goes into a different argument position
                // of copyWith and the loader is built with 3 instead of 2.
                stateFlow.value = CreditCardUiState.copyWith(stateFlow.value, 0, false, null, null, null, null, null, null, false, null, null, false, null, null, null, null, null, null, null, filter, null, null, 3670015)
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, CreditCardStateLoader(3, receiver, null), 3)
                return Unit
            }
            6 -> {
                val rangeType = p0 as DateRangeType
                val receiver = this.receiver as BudgetRepository
                val now = LocalDate.now()
                // Maps the enum position to a start and end date counted back from today. 0 is
                // yesterday alone, 1 runs from six days ago to today (day 10 gives day 4 to day
                // 10), 2 from fourteen days ago, 3 is the previous calendar month, and 4 runs from
                // the same day three months back. Any other ordinal throws, so a new enum constant
                // needs a branch here.
                val range = when (rangeType.ordinal) {
                    0 -> {
                        val minusDays = now.minusDays(1L)
                        Pair(minusDays, now.minusDays(1L))
                    }
                    1 -> Pair(now.minusDays(6L), now)
                    2 -> Pair(now.minusDays(14L), now)
                    3 -> {
                        // Working on the YearMonth lets atDay and atEndOfMonth give the first and
                        // last day of the prior month at its real length, such as 28 or 29 days
                        // for February.
                        val yearMonth = YearMonth.now().minusMonths(1L)
                        Pair(yearMonth.atDay(1), yearMonth.atEndOfMonth())
                    }
                    4 -> Pair(now.minusMonths(3L), now)
                    else -> throw androidx.fragment.app.y_2()
                }
                receiver.selectDateRange(range.first, range.second)
                return Unit
            }
            7 -> {
                val booleanValue = p0 as Boolean
                val receiver = this.receiver as ScreenPanel
                val screens = receiver.pressedScreens
                // True means the panel became active; false launches actions for the pressed and
                // current screens, then clears them.
                if (booleanValue) {
                    receiver.onActivated()
                } else {
                    // Actions are launched only when eventSource is set, but the clearing below
                    // runs either way.
                    if (receiver.eventSource != null) {
                        // Visits every occupied slot of the map, eight metadata bytes per group
                        val values = screens.values
                        val metadata = screens.metadata
                        // Groups 0 through size minus 2 are scanned; with fewer than two metadata
                        // words nothing is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var group = metadata[index]
                                // A group is skipped only when every one of its bytes has the high
                                // bit set and the lowest bit clear, so slots are checked one by
                                // one only in groups that can hold an entry.
                                if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before the last and 7 for the
                                    // last. At index equal to lastIndex, (0).inv() is -1 and ushr
                                    // 31 gives 1; for an earlier index the difference is negative,
                                    // its inverse is non-negative, and the shift gives 0.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Only bytes below 128 are read as occupied; shifting the
                                        // group right by one byte per slot keeps the current
                                        // slot's byte in the low position.
                                        if ((group and 0xffL) < 128L) {
                                            // The slot position is the group index times eight
                                            // plus the byte offset, so group 2, byte 3 reads
                                            // values[19].
                                            val screen = values[(index shl 3) + slot] as Screen
                                            CoroutineLauncher.launch(receiver.coroutineScope, null, ScreenPanelAction(receiver, screen, null, 0), 3)
                                        }
                                        group = group shr 8
                                    }
                                    // Only the last group has fewer than eight slots, so the scan
                                    // stops after it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }
                        val currentScreen = receiver.currentScreen
                        if (currentScreen != null) {
                            // The current screen gets its own action, built with 1 where the
                            // pressed screens use 0, after all pressed ones have been launched.
                            CoroutineLauncher.launch(receiver.coroutineScope, null, ScreenPanelAction(receiver, currentScreen, null, 1), 3)
                        }
                    }
                    // Each launched action was given its screen as an argument, so clearing the
                    // map and the current screen afterwards does not take screens away from
                    // running actions.
                    screens.clear()
                    receiver.currentScreen = null
                    receiver.onDeactivated()
                }
                return Unit
            }
            8 -> {
                val subject = p0 as String
                val receiver = this.receiver as SupportViewModel
                val stateFlow = receiver.uiState
                // Subject edits are dropped while a send is in progress; isSending is read once,
                // before the retry loop.
                if (!stateFlow.value.isSending) {
                    // Each attempt rereads the value and retries compareAndSet until no other
                    // writer has changed the state in between, so the copy is always built from
                    // the latest state.
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(value, SupportState.copyWith(value, subject, null, null, false, null, 94)))
                }
                return Unit
            }
            9 -> {
                val message = p0 as String
                val receiver = this.receiver as SupportViewModel
                // Messages longer than 2000 characters are ignored rather than cut short, so a
                // 2001-character input leaves the earlier text in place.
                if (message.length <= 2000) {
                    val stateFlow = receiver.uiState
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(value, SupportState.copyWith(value, null, message, null, false, null, 91)))
                }
                return Unit
            }
            10 -> {
                val uri = p0 as Uri
                val receiver = this.receiver as SupportViewModel
                val stateFlow = receiver.uiState
                do {
                    val state = stateFlow.value
                    // The list is rebuilt on every retry from that attempt's state and drops every
                    // attachment equal to uri, duplicates included; if uri is absent, the copy
                    // holds the same entries.
                    val entries = ArrayList<Uri>()
                    for (next in state.attachments) {
                        if (next != uri) {
                            entries.add(next)
                        }
                    }
                } while (!stateFlow.compareAndSet(state, SupportState.copyWith(state, null, null, entries, false, null, 119)))
                return Unit
            }
            11 -> {
                (this.receiver as SheetsSupport).formController.onFieldChanged(p0 as FormField?)
                return Unit
            }
            12 -> {
                // Any pending account update is applied to the holder before the state type is
                // examined, whatever kind of state arrives.
                val uiState = p0 as PaymentUiState
                val receiver = this.receiver as LinkViewModel
                val holder = receiver.linkAccountHolder
                val maybeLinkCallbackArg = uiState.linkAccountUpdate
                if (maybeLinkCallbackArg != null) {
                    if (maybeLinkCallbackArg is LinkAuthEvent) {
                        holder.updateAccount(maybeLinkCallbackArg)
                    } else if (maybeLinkCallbackArg != LinkAuthResult) {
                        throw androidx.fragment.app.y_2()
                    }
                }
                // A LinkAction state needs nothing beyond the account update above.
                if (uiState is LinkAction) {
                    return Unit
                }
                // A failed state ends the flow with its error wrapped as a failure result.
                if (uiState is LinkFailed) {
                    receiver.finishWithResult(ResultUtils.failure(uiState.error))
                    return Unit
                }
                if (uiState is LinkCompleted) {
                    // A CollectSupport event is emitted only when the config, its link state and
                    // that state's configuration are all non-null; otherwise the call returns
                    // without doing anything.
                    val config = receiver.paymentConfig.value
                    if (config != null) {
                        val orDefault = config.linkState
                        if (orDefault != null) {
                            val linkConfig = orDefault.configuration
                            if (linkConfig != null) {
                                // The brand is resolved from the configuration and the holder's
                                // current link account, which already reflects the update applied
                                // above.
                                val fromId = LinkBrandResolver.resolve(linkConfig, holder.account.state.value.linkAccount)
                                val events = receiver.events
                                val account = holder.account.state.value
                                val completed = uiState as LinkCompleted
                                val paymentDetails = completed.paymentDetails
                                val paymentMethod = completed.paymentMethod
                                val result = ResponseData(fromId, null, paymentDetails, paymentMethod, 2)
                                // The payment method types are read fresh from the provider each
                                // time an event is emitted.
                                val list = receiver.launchArgs.options.paymentMethodTypesProvider.invoke()
                                events.tryEmit(CollectSupport(result, account, list, null))
                                return Unit
                            }
                        }
                    }
                    return Unit
                }
                if (uiState is PaymentMethodObtained) {
                    // This flow handles authentication only, so an obtained payment method is
                    // turned into a failure result instead of being used.
                    receiver.finishWithResult(ResultUtils.failure(IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows")))
                    return Unit
                }
                // Any state type not matched above throws.
                throw androidx.fragment.app.y_2()
            }
            // Kinds 13 to 15 each forward a possibly null SheetAction to a different receiver's
            // onAction.
            13 -> {
                (this.receiver as LinkViewModel).onAction(p0 as SheetAction?)
                return Unit
            }
            14 -> {
                (this.receiver as CollectScreenHolder).onAction(p0 as SheetAction?)
                return Unit
            }
            15 -> {
                (this.receiver as ScreenViewModel).onAction(p0 as SheetAction?)
                return Unit
            }
            16 -> {
                val empty = p0 as PollingResult
                val receiver = this.receiver as AddressLookup
                // Kinds 16 and 17 do the same work: each hands the polling result to an
                // AddressRequest launched on the receiver's scope.
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, AddressRequest(receiver, empty, null, 4), 3)
                return Unit
            }
            17 -> {
                val err = p0 as PollingResult
                val receiver = this.receiver as AddressLookup
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, AddressRequest(receiver, err, null, 4), 3)
                return Unit
            }
            18 -> {
                p0 as Set<*>
                val receiver = this.receiver as PresetsStore
                // The item values are copied into a list while the lock is held, and finally
                // releases the lock even if copying throws, so iteration happens outside the lock.
                val lock = receiver.lock
                lock.lock()
                val iterable = try {
                    receiver.items.values.toList()
                } finally {
                    lock.unlock()
                }
                val iterator = iterable.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
                return Unit
            }
            19 -> {
                val command = p0 as Command?
                val receiver = this.receiver as CardSupport
                val handler = receiver.cardDetailsHandler
                val type = PaymentMethodDetails.defaultType
                // Details are mapped only for a non-null command; a null command leaves details
                // null, which sets the feature state below to Disabled.
                val details = if (command != null) CardDetailsMapper.toCardDetails(command, "card", handler.preferences) else null
                // The handler is updated before the state is rewritten, and this happens for a
                // null command too.
                handler.update(command, "card")
                val stateFlow = receiver.state
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, CardState.copyWith(value, if (details != null) {
                    FeatureState.Enabled
                } else {
                    FeatureState.Disabled
                }, false, details, null, 91)))
                return Unit
            }
            20 -> {
                val query = p0 as String
                val receiver = this.receiver as CheckoutViewModel
                // The action event is reported before the query is submitted, on every call.
                val name = TopExpense.ACTION
                receiver.eventReporter.report(name, null)
                receiver.inputController.submit(query)
                return Unit
            }
            21 -> {
                val appState = p0 as AppState?
                val stateFlow = (this.receiver as PaymentOptionsState).state
                // Kinds 21 and 22 write into the same options state flow with the same retry loop,
                // each passing only its own argument to copyWith.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, PaymentOptionsStateCopy.copyWith(value, null, false, appState, null, null, false, 239)))
                return Unit
            }
            22 -> {
                val subscription = p0 as SubscriptionState
                val stateFlow = (this.receiver as PaymentOptionsState).state
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, PaymentOptionsStateCopy.copyWith(value, null, false, null, subscription, null, false, 223)))
                return Unit
            }
            23 -> {
                val modalState = p0 as ModalState?
                val receiver = this.receiver as LinkInputViewModel
                // The possibly null modal state goes to a LinkInputTask on the view model's scope;
                // nothing is written to state here.
                CoroutineLauncher.launch(androidx.lifecycle.d1.h(receiver), null, LinkInputTask(receiver, modalState, null, 26), 3)
                return Unit
            }
            24 -> {
                (this.receiver as PaymentAuthWebViewActivity).startActivity(p0 as Intent?)
                return Unit
            }
            25 -> {
                val e = p0 as Throwable?
                val receiver = this.receiver as PaymentAuthWebViewActivity
                // A non-null throwable takes the failure path: two analytics events are sent, a
                // failed result is set and the activity finishes. Null means the challenge
                // completed, so only the completion event is sent.
                if (e != null) {
                    val applicationContext = receiver.applicationContext.applicationContext
                    val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
                    val dispatcher = IoDispatcher
                    DispatcherChecks.verify(dispatcher)
                    val logger = Loggers.silent
                    val analyticsLogger = AnalyticsLogger(logger, dispatcher)
                    val analyticsMapper = AnalyticsMapper(applicationContext, Dispatcher(applicationContext, 6), emptySet())
                    val event = CollectEvent.AUTH_WEB_VIEW_FAILURE
                    ApiError.defaultCode
                    // error is kept because 2 and 4 is 0, so the test below is false;
                    // additionalNonPiiParams becomes the empty map because 4 and 4 is 4, so the !!
                    // below never sees null.
                    var error: ApiError? = ErrorMapper.fromThrowable(e)
                    if ((2 and 4) != 0) {
                        error = null
                    }
                    val emptyParams = emptyMap<String, Any?>()
                    var additionalNonPiiParams: Map<String, Any?>? = null
                    if ((4 and 4) != 0) {
                        additionalNonPiiParams = emptyParams
                    }
                    // The parameters are the error's parameters, or an empty map when error is
                    // null, merged with the extra map; on a duplicate key the right-hand map wins.
                    analyticsLogger.execute(analyticsMapper.createRequest(event, (if (error != null) ErrorParams.toParams(error) else emptyParams) + additionalNonPiiParams!!))
                    val viewModel = receiver.x()
                    val request = viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeError)
                    viewModel.analyticsRequestExecutor.execute(request)
                    // Each result field is read through a fresh x().args() call, and the throwable
                    // is mapped a second time for the result.
                    val resultId = receiver.x().args().resultId
                    val resultError = ErrorMapper.fromThrowable(e)
                    val sourceId = receiver.x().args().sourceId
                    receiver.x().args()
                    val accountId = receiver.x().args().accountId
                    val result = PaymentAuthResult(resultId, 2, resultError, true, sourceId, null, accountId)
                    val intent = Intent().putExtras(result.toBundle())
                    // -1 is Activity.RESULT_OK, so the failure path also reports OK and the caller
                    // has to read the error from the extras.
                    receiver.setResult(-1, intent)
                } else {
                    val viewModel = receiver.x()
                    val request = viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeComplete)
                    viewModel.analyticsRequestExecutor.execute(request)
                }
                // finish runs on both paths, after any result has been set.
                receiver.finish()
                return Unit
            }
            26 -> {
                val details = p0 as ShippingDetails
                val receiver = this.receiver as ShippingInfoWidget
                ShippingInfoWidget.F
                receiver.c(details)
                return Unit
            }
            27 -> {
                val email = p0 as String
                val receiver = this.receiver as ForgotPasswordViewModel
                val stateFlow = receiver.uiState
                // The email is trimmed before it is stored, so leading or trailing spaces never
                // reach the state; the inputs from kind 28 and the else branch are stored as
                // typed.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, ForgotPasswordUiState.copyWith(value, email.trim(), null, null, null, false, null, 190)))
                return Unit
            }
            28 -> {
                val input = p0 as String
                val receiver = this.receiver as ForgotPasswordViewModel
                val stateFlow = receiver.uiState
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, ForgotPasswordUiState.copyWith(value, null, null, input, null, false, null, 187)))
                return Unit
            }
            else -> {
                // Every kind above 28, and any negative kind, lands here and treats the argument
                // as a String.
                val input = p0 as String
                val receiver = this.receiver as ForgotPasswordViewModel
                val stateFlow = receiver.uiState
                do {
                    val value = stateFlow.value
                } while (!stateFlow.compareAndSet(value, ForgotPasswordUiState.copyWith(value, null, null, null, input, false, null, 183)))
                return Unit
            }
        }
    }
}

/*
 * Bundles many unrelated suspend actions into one callable object: each instance stores two
 * arguments and a case number, and invoke casts those arguments, plus the value it is called with,
 * to the types the chosen case expects before running that case's work. The cases cover a dismiss
 * animation, list loading, input locking, challenge result reporting, card number entry, session
 * teardown, constraint tracking, form updates, data fetches, account linking and a throttled
 * click. Some cases build further instances, as case 12 builds case 11, or hand their work to
 * collectors and coroutine scopes. A caseIndex that does not match its argument types fails only
 * at runtime, with a ClassCastException.
 */
package app.continuations

import android.view.View
import androidx.glance.session.SessionWorker
import bankaccounts.BankAccountState
import bankaccounts.BankAccountViewModel
import bankaccounts.NoAccountSelected
import callbacks.LayoutRequest
import cardfields.CardFieldsViewModel
import cardfields.CardNumberCollector
import cardinput.CardDetailsController
import cardinput.CardInputMode
import cardinput.CardInputState
import challenge.ChallengeCompleted
import app.coroutines.ChallengeError
import challenge.ChallengeErrored
import challenge.ChallengeFailure
import challenge.ChallengeResultCollector
import challenge.ChallengeSuccess
import challenge.ChallengeViewModel
import challenge.ChallengeWebEvent
import challenge.PageLoaded
import challengeanalytics.ChallengeAnalyticsEvent
import challengeanalytics.ChallengeErrorAnalyticsEvent
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.PaymentAuthWebViewActivity
import composition.TransactionBody
import composition.WorkerBlock
import connection.ConnectionBlock
import connections.Canceled
import connections.Completed
import connections.ConnectionsResult
import connections.Failed
import constraints.ConstraintController
import constraints.ConstraintListener
import coroutineutils.closeChannel
import coroutineutils.runWithLayout
import database.DatabaseConnection
import forms.FieldsChanged
import forms.FieldsReset
import forms.FormAction
import forms.FormStore
import forms.OptionSelected
import forms.SecondaryChanged
import forms.TertiaryChanged
import formstate.FormState
import input.InputSource
import input.InputSourceImpl
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import lambdas.SessionBlock
import lambdas.UnregisterAction
import lambdas.ViewCollector
import layout.LayoutTarget
import linkresults.CanceledResults
import loading.ListLoader
import loading.LoadRequest
import loadstates.LoadParams
import logging.WorkLogger
import mutation.InputLock
import networking.EventRequestSender
import observers.FlowObserver
import observers.ObserverCollector
import paymenthandling.PaymentFlowHandler
import payments.DismissAction
import payments.FailureAction
import payments.FailureOrigin
import payments.FlowCanceled
import payments.PaymentFailure
import payments.RetryAction
import payments.UserAction
import priority.InputPriority
import reporting.CardEventReporter
import reporting.ChallengeEventReporter
import requests.EventRequestBuilder
import sessions.SessionEntry
import sessionstore.SessionManagerImpl
import sessionstore.SessionRegistry
import sessionstore.SessionScope
import sessionstore.SessionTask
import settlement.SettleUiState
import settlement.SettleViewModel
import state.ObservableState
import state.ObservableValue
import throttling.ClickThrottle
import timing.DefaultDurationTracker
import timing.DurationKey
import trackers.TRACKER_TAG
import viewmodels.DeletedExpensesViewModel

/**
 * Several suspend blocks in one class; [caseIndex] selects the block that runs.
 */
class SuspendContinuation(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so it suits only cases that never read firstArg, such as 8, 9, 11 and
     * 14.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(null, secondArg, caseIndex)

    /**
     * Fixes caseIndex to 23, which sends the card-element-shown analytics event with params as the
     * request payload.
     */
    constructor(eventReporter: CardEventReporter, params: Map<*, *>) : this(eventReporter, params, 23)

    /**
     * The casts to Any? only route the call to the primary constructor. Callers choose the index,
     * such as 20 or 21, which collect the flow into a collector bound to the view.
     */
    constructor(flow: Flow<*>, view: View, caseIndex: Int) : this(flow as Any?, view as Any?, caseIndex)

    /**
     * Fixes caseIndex to 5, which calls block with params and returns its result.
     */
    constructor(block: suspend (Any?) -> Any?, params: LoadParams) : this(block, params, 5)

    /**
     * value is whatever the caller passes when invoking this function; only cases 8, 9, 11, 13, 14
     * and 19 read it, and the others ignore it.
     */
    override suspend fun invoke(value: Any?): Any? {
        // The when is the return expression, so each branch's last expression is the result: Unit
        // for most cases, and the delegate's result in cases such as 3, 4, 5 and 13.
        return when (caseIndex) {
            0 -> {
                val controller = firstArg as DismissController
                val offset = controller.offsetAnimator
                // Animates by the negative of the current offset so it ends at zero; for example,
                // a current offset of 120f animates by -120f. Only after this is the visibility
                // set to false and the callback run.
                offset.animateBy(0.0f - offset.current)
                (controller.visibility.state as ObservableValue).setValue(false)
                (secondArg as Runnable).run()
                Unit
            }
            1 -> {
                val loader = secondArg as ListLoader
                val request = firstArg as LoadRequest
                // A request without a source skips the repository, and null is passed on as the
                // list.
                val list = if (request.source == null) null else loader.repository.load(request) as List<*>?
                withContext(
                    loader.mainContext,
                    androidx.lifecycle.w_2(loader, list, null, 23) as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
            2 -> {
                val source = firstArg as InputSource
                val lock = secondArg as InputLock
                // The lock is taken only while the source reports active.
                if ((source as InputSourceImpl).isActive()) {
                    lock.acquire(InputPriority.PreventUserInput)
                }
                // isActive is read again here. If the source went inactive between the two checks,
                // a lock taken just above is released again, and a lock left over from an earlier
                // run is released whenever the source is inactive.
                if (lock.isHeld() && !(source as InputSourceImpl).isActive()) {
                    lock.release()
                }
                Unit
            }
            3 -> (firstArg as suspend (Any?) -> Any?).invoke(secondArg)
            // Reads the ref's element when invoke runs, so the call sees the latest value stored
            // in the ref, not the value it held at construction.
            4 -> (firstArg as suspend (Any?) -> Any?).invoke((secondArg as Ref.ObjectRef<*>).element)
            5 -> (firstArg as suspend (Any?) -> Any?).invoke(secondArg)
            6 -> {
                val activity = firstArg as IntentConfirmationChallengeActivity
                // Suspends until the effects flow ends; each effect is handled by a
                // ChallengeResultCollector bound to the observable state.
                activity.u().effects.collect(ChallengeResultCollector(secondArg as ObservableState, 0))
            }
            7 -> {
                val viewModel = firstArg as ChallengeViewModel
                // Reports the given error as a failure tied to the id of the intent in the view
                // model's args.
                viewModel.outcomes.emit(ChallengeFailure(viewModel.args.intent.id(), secondArg as ChallengeError))
                Unit
            }
            8 -> {
                val viewModel = secondArg as ChallengeViewModel
                val outcomes = viewModel.outcomes
                val reporter = viewModel.eventReporter
                val args = viewModel.args
                // PageLoaded ends only the webview-load timer and signals pageLoaded without
                // emitting an outcome. ChallengeCompleted and ChallengeErrored both end the
                // overall challenge timer and emit a terminal success or failure.
                when (val event = value as ChallengeWebEvent) {
                    is PageLoaded -> {
                        val duration = (reporter.durationTracker as DefaultDurationTracker)
                            .end(DurationKey.IntentConfirmationChallengeWebViewLoaded)
                        // The tracked duration is converted to seconds before it is sent with the
                        // challenge id.
                        reporter.fire(ChallengeAnalyticsEvent(ChallengeEventReporter.toSeconds(duration), args.challengeId, 2))
                        viewModel.pageLoaded.emit(Unit)
                    }
                    is ChallengeCompleted -> {
                        val duration = (reporter.durationTracker as DefaultDurationTracker)
                            .end(DurationKey.IntentConfirmationChallenge)
                        reporter.fire(ChallengeAnalyticsEvent(ChallengeEventReporter.toSeconds(duration), args.challengeId, 1))
                        outcomes.emit(ChallengeSuccess(event.result))
                    }
                    is ChallengeErrored -> {
                        val error = event.error
                        val duration = (reporter.durationTracker as DefaultDurationTracker)
                            .end(DurationKey.IntentConfirmationChallenge)
                        reporter.fire(
                            ChallengeErrorAnalyticsEvent(
                                ChallengeEventReporter.toSeconds(duration),
                                error.errorMessage,
                                error.errorCode,
                                true,
                                args.challengeId,
                            ),
                        )
                        // The failure carries the same error that was just reported, tied to the
                        // intent id.
                        outcomes.emit(ChallengeFailure(args.intent.id(), error))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            9 -> {
                val controller = secondArg as CardDetailsController
                val config = controller.config
                val input = value as String?
                controller.updateResult(null, null)
                delay(CardDetailsController.LOOKUP_DELAY)
                if (input != null) {
                    // The untouched prefill number skips the lookup and moves straight to the
                    // remaining fields. With prefill "4242" and no earlier edit, typing "4242"
                    // jumps ahead. After any different input sets hasEdited, typing "4242" again
                    // runs a lookup.
                    if (input == config.prefill.number && !controller.hasEdited) {
                        controller.setMode(CardInputMode.InputtingRemainingFields)
                    } else {
                        CardDetailsController.lookUpNumber(controller, input)
                    }
                } else {
                    // Null input returns to the primary field and resets uiState through copyWith.
                    controller.setMode(CardInputMode.InputtingPrimaryField)
                    controller.uiState.update {
                        CardInputState.copyWith(it, false, null, false, null, null, 255)
                    }
                }
                // Any input that differs from the prefill, including null when a prefill exists,
                // marks the field as edited for every later run.
                if (input != config.prefill.number) {
                    controller.hasEdited = true
                }
                Unit
            }
            // Collecting a StateFlow never completes normally, so this case runs until its
            // coroutine is cancelled.
            10 -> (firstArg as StateFlow<*>).collect(ObserverCollector(secondArg as FlowObserver, 1))
            11 -> {
                val registry = value as SessionRegistry
                val key = (secondArg as SessionEntry).key
                // The entry is removed first, so a second teardown for the same key finds nothing
                // and does no work.
                val removed = registry.sessions.remove(key) as SessionEntry?
                if (removed != null) {
                    // Closes the event channel, marks the entry inactive and completes its
                    // completion with null, in that order.
                    closeChannel(removed.eventChannel)
                    removed.isActive.set(false)
                    removed.completion.complete(null)
                }
                Unit
            }
            12 -> {
                val worker = firstArg as SessionWorker
                (worker.u as SessionManagerImpl).runLocked(SuspendContinuation(secondArg, 11))
                Unit
            }
            13 -> {
                val worker = secondArg as SessionWorker
                val scope = value as SessionScope
                val context = worker.m
                val task = SessionTask(scope, worker, null, 0)
                val workerBlock = WorkerBlock(worker, scope, null)
                // coroutineScope returns only after the SessionBlock and every child coroutine it
                // starts have finished.
                coroutineScope(SessionBlock(context, workerBlock, task, null, 17) as suspend CoroutineScope.() -> Any?)
            }
            14 -> {
                val producer = value as ProducerScope<Any?>
                val controller = secondArg as ConstraintController
                val listener = ConstraintListener(controller, producer)
                val tracker = controller.tracker
                // Registration happens under the tracker lock, so the listener set and
                // currentState change together.
                synchronized(tracker.lock) {
                    // add returns false for a listener already in the set; in that case neither
                    // tracking nor the initial callback runs.
                    if ((tracker.listeners as LinkedHashSet<Any?>).add(listener)) {
                        // Only the first listener makes the tracker read its state, log it and
                        // start tracking. Later listeners reuse the stored currentState.
                        if ((tracker.listeners as LinkedHashSet<*>).size == 1) {
                            tracker.currentState = tracker.readState()
                            WorkLogger.get().debug(
                                TRACKER_TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState,
                            )
                            tracker.startTracking()
                        }
                        // Each newly added listener is told the current state at once rather than
                        // waiting for the next change.
                        listener.onChanged(tracker.currentState)
                    }
                }
                // Suspends until the producer is closed, then UnregisterAction removes this
                // listener from the controller.
                producer.awaitClose(UnregisterAction(10, secondArg as ConstraintController, listener) as () -> Unit)
                Unit
            }
            15 -> {
                val store = firstArg as FormStore
                val current = store.state
                // Every action starts from the same copy of the current state, built with a fixed
                // integer argument.
                val base = FormState(
                    current.primary,
                    current.secondary,
                    current.tertiary,
                    current.category,
                    current.note,
                    current.entries,
                    3808,
                )
                // FieldsChanged supplies two values, SecondaryChanged and TertiaryChanged one
                // each, and FieldsReset and OptionSelected pass only nulls, differing only in the
                // integer argument. Any other action type throws.
                val updated = when (val action = secondArg as FormAction) {
                    is FieldsChanged -> FormState.copyWith(base, action.first, null, action.second, 2015)
                    is SecondaryChanged -> FormState.copyWith(base, null, action.value, null, 3967)
                    is TertiaryChanged -> FormState.copyWith(base, null, null, action.value, 1535)
                    is FieldsReset -> FormState.copyWith(base, null, null, null, 3071)
                    is OptionSelected -> FormState.copyWith(base, null, null, null, 4031)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The chosen copy is saved back into the store.
                FormStore.save(store, updated)
            }
            17 -> {
                val viewModel = secondArg as DeletedExpensesViewModel
                val isLoading = viewModel.isLoading
                // The loading flag is set before the request and cleared afterwards on every path,
                // because runCatching turns a thrown error into a failed result.
                isLoading.value = true
                val items = runCatching { viewModel.api.getDeletedFixedExpenses().items }
                // On failure, deletedItems keeps its previous list and only the fixed user-facing
                // message is set.
                items.onSuccess { viewModel.deletedItems.value = it }
                if (items.exceptionOrNull() != null) {
                    viewModel.errorMessage.value = "No se pudo cargar la lista. Intenta de nuevo."
                }
                isLoading.value = false
                Unit
            }
            18 -> {
                (firstArg as Flow<*>).collect(ObserverCollector(secondArg as FlowObserver, 3))
                Unit
            }
            19 -> {
                val origin = FailureOrigin.DEFAULT
                val handler = secondArg as PaymentFlowHandler
                val onFailure = handler.onFailure
                val action = value as UserAction
                // Dismiss calls onDismiss, a FailureAction reports its error with the DEFAULT
                // origin, any other non-retry action throws, and only a retry reaches the reload
                // below.
                if (action != RetryAction) {
                    if (action == DismissAction) {
                        handler.onDismiss.invoke()
                        return Unit
                    }
                    if (action !is FailureAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    onFailure.invoke(PaymentFailure(action.error, origin))
                    return Unit
                }
                // A retry loads the account again and reports either the loaded value or the
                // error, using the same DEFAULT origin as above.
                val result = handler.repository.loadAccount()
                val error = result.exceptionOrNull()
                if (error == null) {
                    handler.onSuccess.invoke(result.getOrNull())
                } else {
                    onFailure.invoke(PaymentFailure(error, origin))
                }
                Unit
            }
            20 -> {
                (firstArg as Flow<*>).collect(ViewCollector(15, secondArg as CardMultilineWidget))
                Unit
            }
            21 -> {
                (firstArg as Flow<*>).collect(CardNumberCollector(secondArg as CardNumberEditText, 1))
                Unit
            }
            22 -> {
                val viewModel = secondArg as CardFieldsViewModel
                // Rebuilds the whole fields state from the view model's current data and replaces
                // the old value.
                viewModel.fieldsState.value = CardFieldsViewModel.buildFieldsState(viewModel)
                Unit
            }
            23 -> {
                val reporter = firstArg as CardEventReporter
                val sender = reporter.requestSender as EventRequestSender
                // The event name comes from the enum's toString, and the constructor's params map
                // becomes the request parameters.
                val request = EventRequestBuilder.createRequest(
                    reporter.requestBuilder as EventRequestBuilder,
                    PaymentAnalyticsEvent.MobileCardElementShown.toString(),
                    secondArg as Map<String, Any?>,
                )
                sender.send(request)
                Unit
            }
            // Collects the state flow into a collector bound to the activity; like case 10, this
            // runs until cancelled.
            24 -> (firstArg as MutableStateFlow<*>).collect(ViewCollector(16, secondArg as PaymentAuthWebViewActivity))
            25 -> {
                val connection = firstArg as DatabaseConnection
                // needsSetup is true when the connection is closed or has no open transaction, and
                // it is passed into the block together with the transaction body.
                val needsSetup = !connection.isOpen() || !connection.isInTransaction()
                val body = secondArg as TransactionBody
                connection.withConnection(false, ConnectionBlock(needsSetup, connection, null, body))
            }
            26 -> {
                val noSelection = NoAccountSelected
                val result = firstArg as ConnectionsResult
                val viewModel = secondArg as BankAccountViewModel
                when (result) {
                    is Completed -> {
                        val session = result.session
                        // paymentAccounts is preferred; if it is null, accounts must be non-null
                        // or the !! throws.
                        val accounts = session.paymentAccounts ?: session.accounts!!
                        val accountId = accounts.data.firstOrNull()?.id
                        // An empty account list resets the selection to NoAccountSelected and
                        // returns without attaching anything.
                        if (accountId == null) {
                            viewModel.state.update {
                                BankAccountState.copyWith(
                                    it, null, null, false, null, null, null, null, null,
                                    noSelection, null, null, 133169151,
                                )
                            }
                            return Unit
                        }
                        // Attaching and then selecting run inside the result chain, so an
                        // exception from selectAccount also ends up in outcome and reaches
                        // handleFailure.
                        val outcome = viewModel.repository.attachAccount(accountId).mapCatching {
                            viewModel.selectAccount(it.id, true)
                            Unit
                        }
                        val error = outcome.exceptionOrNull()
                        if (error != null) {
                            BankAccountViewModel.handleFailure(viewModel, error, "Failed to create/load bank account")
                        }
                        Unit
                    }
                    // Cancelling resets the selection the same way as an empty list. The cancel
                    // event is sent only when the UI has no accounts left to show.
                    Canceled -> {
                        viewModel.state.update {
                            BankAccountState.copyWith(
                                it, null, null, false, null, null, null, null, null,
                                noSelection, null, null, 133169151,
                            )
                        }
                        if (viewModel.uiState.value.accounts.isEmpty()) {
                            viewModel.onEvent.invoke(FlowCanceled(CanceledResults.fromRepository(viewModel.repository)))
                        }
                        Unit
                    }
                    is Failed -> {
                        // A failed result is passed to the shared failure handler with its own
                        // message.
                        BankAccountViewModel.handleFailure(viewModel, result.error, "Failed to get Financial Connections result")
                        Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            27 -> {
                val request = secondArg as SettleUiState
                val viewModel = firstArg as SettleViewModel
                // The amount is sent as its string form together with the settle-all flag.
                val result = viewModel.repository.settle(request.amount.toString(), request.settleAll)
                // Because a Result is either success or failure, exactly one of the two updates
                // below runs. A failure with no message falls back to the fixed user-facing text.
                if (result.isSuccess) {
                    viewModel.uiState.update {
                        SettleUiState.copyWith(it, false, null, null, false, false, null, 47)
                    }
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    viewModel.uiState.update {
                        SettleUiState.copyWith(
                            it, false, null, null, false, false,
                            error.message ?: "No se pudo liquidar", 79,
                        )
                    }
                }
                Unit
            }
            28 -> {
                // Delegates entirely to runWithLayout with the target and the request.
                runWithLayout(firstArg as LayoutTarget, secondArg as LayoutRequest)
                Unit
            }
            else -> {
                // Any other caseIndex waits 250 ms, runs the action, and only then clears the
                // throttle flag. Clicks stay blocked for at least the delay plus the action's run,
                // and if the action throws, the flag is not cleared.
                delay(250.milliseconds)
                (firstArg as () -> Unit).invoke()
                (secondArg as ClickThrottle).isBlocked.set(false)
                Unit
            }
        }
    }
}

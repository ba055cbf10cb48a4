/*
 * Implements one suspend function object whose body is picked by caseId, so many call sites can
 * share a single class by passing their captured values in primary, secondary, tertiary and
 * requestCode. Each branch casts those fields and the invocation argument to the types it expects,
 * so a mismatched case and payload fails with a ClassCastException when invoked. Most branches
 * return Unit, while cases 12 and 27 return the result of their inner call. Case 16 builds a new
 * SuspendTask3 for case 15 and hands it to the scroll mutex, so those two cases work as a pair.
 */
package app.ui

import address.AddressNavigator
import address.AddressResult
import address.AddressResultExtra
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.execSQL
import androidx.work.CoroutineWorker
import app.summary.FinanceSummaryViewModel
import app.summary.SummaryRequest
import auth.AuthHost
import callbacks.IndexedCallback
import checkout.CheckoutHandler
import checkout.ConfirmationArgs
import checkout.ConfirmationInterceptor
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import drag.DragScopeHolder
import errors.ExceptionMapper
import gestures.DragNode
import gestures.DragStopEvent
import gestures.ScrollDragState
import gestures.ScrollableStateImpl
import intents.IntentRepository
import intents.IntentRequest
import intents.IntentRequestTask
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launcher.LaunchViewModel
import models.ConfirmParams
import models.ConfirmationOption
import models.PaymentIntentModel
import outcomes.CheckoutOutcome
import payments.ErrorRelayArgs
import payments.PaymentController
import platform.AutocompleteEventHandler
import platform.SnapshotApplyNotifier
import progress.CompletionTime
import progress.ProgressDefaults
import progress.ProgressState
import progress.ProgressTask
import sheets.BottomSheetController
import signup.SignUpController
import startup.ContextTask
import steps.SignUpStep
import storage.SyncTriggersTask
import storage.TriggerChange
import storage.TriggerTracker
import tables.ClearTablesTask
import timing.TimedAction
import work.JobFuture

/**
 * Suspend lambda shared by several call sites; [caseId] selects the body and
 * [primary], [secondary], [tertiary] and [requestCode] hold what that body captured.
 */
internal class SuspendTask3(
    private val caseId: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val requestCode: Int = 0,
) : suspend (Any?) -> Any? {

    /**
     * The suppression covers the function-type, generic and array casts below, which the runtime
     * can check only against the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        // Any caseId without a branch, including negative values or values above 28, falls through
        // to the else branch that syncs table triggers.
        return when (caseId) {
            0, 13 -> {
                // Runs the drag block against the latest anchors.
                val block = secondary as suspend (Any?, Any?) -> Any?
                block((tertiary as DragScopeHolder).dragScope, value)
                Unit
            }
            1, 14 -> {
                // Runs the drag block against the latest anchors and target value.
                val pair = value as Pair<*, *>
                // value must be a Pair; its first and second become the block's second and third
                // arguments, after the drag scope.
                val block = secondary as suspend (Any?, Any?, Any?) -> Any?
                block((tertiary as DragScopeHolder).dragScope, pair.first, pair.second)
                Unit
            }
            2 -> {
                // Forwards each apply request to the global snapshot.
                (tertiary as ReceiveChannel<Unit>).consumeEach {
                    SnapshotApplyNotifier.sent.set(false)
                    Snapshot.sendApplyNotifications()
                }
                // Reached only after the channel closes; consumeEach also cancels the channel if
                // this coroutine is cancelled or the block throws.
                Unit
            }
            3 -> {
                val viewModel = primary as FinanceSummaryViewModel
                val summary = viewModel.loadSummary(secondary as YearMonth, tertiary as SummaryRequest)
                // uiState.value is read after the load finishes and written back as a copy, so
                // only summary changes and the other fields keep their values from that moment.
                val state = viewModel.uiState
                state.value = state.value.copy(summary = summary)
                Unit
            }
            // The interaction is emitted first, then the optional handle in tertiary is disposed;
            // a null handle skips disposal, and if emit throws, the handle is not disposed.
            4, 5 -> {
                (primary as MutableInteractionSource).emit(secondary as Interaction)
                (tertiary as DisposableHandle?)?.dispose()
                Unit
            }
            6 -> {
                // Reports the failure back through the relay for the given host.
                val starter = (primary as PaymentController).relayStarterFactory(secondary as AuthHost)
                // The throwable is mapped to the payment exception type before relaying, and
                // requestCode, zero unless the caller passed one, travels with it.
                val exception = ExceptionMapper.toPaymentException(tertiary as Throwable)
                starter.start(ErrorRelayArgs(exception, requestCode))
                Unit
            }
            7 -> {
                val viewModel = primary as LaunchViewModel
                val intent = secondary as PaymentIntentModel
                // Both saved-state flags are written before the timer starts and authentication
                // begins, and authentication runs last, so the timer is already running when
                // authenticate is called.
                val savedState = viewModel.savedStateHandle
                savedState["key_has_started"] = true
                savedState["confirm_action_requested"] = false
                viewModel.durationTracker.start(TimedAction.PaymentLauncher)
                // The authenticator is chosen from the intent itself, and fresh request options
                // are fetched from the provider on every invocation.
                val authenticator = viewModel.authenticatorRegistry.authenticatorFor(intent)
                val options = viewModel.requestOptionsProvider.get()
                authenticator.authenticate(tertiary as AuthHost, intent, options)
                Unit
            }
            8 -> {
                (primary as ContextTask).run(secondary as Context)
                Unit
            }
            9 -> {
                val future = secondary as JobFuture
                // The worker's foreground info is fetched and stored as the future's underlying
                // value; if getForegroundInfo throws, set is never reached.
                future.underlying.set((tertiary as CoroutineWorker).getForegroundInfo())
                Unit
            }
            10 -> {
                // Finishes the progress animation while the background task runs alongside.
                val state = tertiary as ProgressState
                // value must be the caller's coroutine scope; the background progress task is
                // launched in it as a child before the finishing animation starts.
                val job = (value as CoroutineScope).launch(
                    block = ProgressTask(state, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                try {
                    // The 450 ms finishing animation is skipped when progress is already at or
                    // above 1.0, so a value of 1.0 goes straight to recording the completion time.
                    if (state.progress.value < 1.0f) {
                        state.progress.animateTo(1.0f, tween(450, easing = ProgressDefaults.easing))
                    }
                    // elapsedRealtime keeps counting through device sleep and does not jump with
                    // wall-clock changes.
                    state.completedAt.value = CompletionTime(SystemClock.elapsedRealtime())
                } finally {
                    // Cancelling in finally stops the background task whether the animation
                    // completes, throws or is cancelled.
                    job.cancel()
                }
                Unit
            }
            11 -> {
                val handler = primary as CheckoutHandler
                // The outcome and the string travel together as one Pair, in that order.
                handler.results.emit(Pair(secondary as CheckoutOutcome, tertiary as String))
                Unit
            }
            12 -> {
                val interceptor = secondary as ConfirmationInterceptor
                // This branch returns whatever intercept returns instead of Unit, and the callback
                // is built with the fixed index 10.
                interceptor.intercept(tertiary as ConfirmationOption, value as ConfirmationArgs, IndexedCallback(10))
            }
            15 -> {
                // Marks the state as scrolling for the duration of the block.
                val state = secondary as ScrollableStateImpl
                state.isScrolling.value = true
                // try/finally resets isScrolling even when the block throws or is cancelled, so
                // the flag never stays true after the block ends.
                try {
                    (tertiary as suspend (Any?) -> Any?)(value)
                } finally {
                    state.isScrolling.value = false
                }
                Unit
            }
            16 -> {
                val state = primary as ScrollableStateImpl
                // mutateWith runs the case-15 task with state.scrollScope as its argument under
                // the caller's priority; that task receives the state as secondary and the scroll
                // block as tertiary.
                state.scrollMutex.mutateWith<Any?, Any?>(
                    state.scrollScope,
                    secondary as MutatePriority,
                    SuspendTask3(15, null, state, tertiary),
                )
                Unit
            }
            17, 19 -> {
                val forEachDelta = secondary as suspend (Any?) -> Any?
                forEachDelta(DeltaHandler(caseId - 3, value, tertiary))
                Unit
            }
            18 -> {
                // Converts the stop velocity to a signed value along the drag axis.
                val node = secondary as DragNode
                // The sign flips when reverseDirection is set: velocity (0, 300) on a reversed
                // vertical node becomes (0, -300).
                val velocity = (tertiary as DragStopEvent).velocity * (if (node.reverseDirection) -1.0f else 1.0f)
                // Only the component along the node's orientation is kept, so a horizontal node
                // ignores velocity.y.
                val delta = if (node.orientation == Orientation.Vertical) velocity.y else velocity.x
                node.onDragStopped(value as CoroutineScope, delta)
                Unit
            }
            20 -> {
                val state = secondary as ScrollDragState
                // The scroll scope is stored on the state before the block runs, so it is in place
                // for the block's whole run.
                state.latestScrollScope = value as ScrollScope
                (tertiary as suspend (Any?) -> Any?)(state.dragScope)
                Unit
            }
            21 -> {
                val onPress = primary as suspend PressGestureScope.(Offset) -> Unit
                // The press handler gets only the pointer change's position, with the press scope
                // as its receiver.
                onPress(secondary as PressGestureScope, (tertiary as PointerInputChange).position)
                Unit
            }
            // join returns normally even if the previous job was cancelled, so the block still
            // runs afterward; only cancellation of this coroutine stops it.
            22 -> {
                // Waits for the previous job before running the block.
                (secondary as Job).join()
                (tertiary as suspend (Any?) -> Any?)(value)
                Unit
            }
            23 -> {
                val onStep = tertiary as (Any?) -> Any?
                val controller = secondary as SignUpController
                // A null or blank email, such as one made only of spaces, resets to the configured
                // initial step at once, with no delay and no lookup.
                val email = value as String?
                if (email == null || email.isBlank()) {
                    onStep(controller.config.initialStep)
                    return Unit
                }
                // If this coroutine is cancelled during the delay, neither the step change nor the
                // lookup happens.
                delay(controller.debounceMillis)
                onStep(SignUpStep.VerifyingEmail)
                controller.lookUpEmail(email)
                Unit
            }
            24 -> {
                // The sheet is hidden first, then the result code and wrapped result are set on
                // the activity before it finishes.
                val activity = secondary as AddressElementActivity
                (primary as BottomSheetController).hide()
                val result = tertiary as AddressResult
                activity.setResult(
                    result.resultCode,
                    Intent().putExtras(
                        bundleOf(
                            "com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_result" to
                                AddressResultExtra(result),
                        ),
                    ),
                )
                activity.finish()
                Unit
            }
            25 -> {
                val activity = primary as AutocompleteActivity
                val events = activity.viewModel.events
                val handler = AutocompleteEventHandler(
                    secondary as AddressNavigator,
                    activity,
                    tertiary as BottomSheetController,
                    null,
                    11,
                )
                // collectLatest cancels work still running for an older event when a newer one
                // arrives, and this branch stays suspended for as long as the events flow is
                // collected.
                events.collectLatest(handler as suspend (Any?) -> Unit)
                Unit
            }
            26 -> {
                // Debounces the query and delivers it only if still active.
                delay(400L)
                // The isActive check after the 400 ms delay keeps a cancelled scope from
                // delivering the query.
                if ((value as CoroutineScope).isActive) {
                    (secondary as (Any?) -> Any?)(tertiary as String)
                }
                Unit
            }
            27 -> {
                val repository = primary as IntentRepository
                val task = IntentRequestTask(repository, secondary as ConfirmParams, tertiary as IntentRequest, null)
                // The request task runs on the repository's work context, and its result becomes
                // this lambda's result.
                withContext(repository.workContext, task as suspend CoroutineScope.() -> Any?)
            }
            28 -> {
                // Clears the tables, then checkpoints and compacts the database outside a transaction.
                val database = secondary as RoomDatabase
                val connection = value as Transactor
                // The invalidation tracker is synced before clearing only when no transaction is
                // open on the connection.
                if (!connection.inTransaction()) {
                    database.invalidationTracker.sync()
                }
                // The tables named in tertiary are cleared inside one IMMEDIATE transaction, which
                // takes the write lock when it starts.
                connection.withTransaction(
                    Transactor.SQLiteTransactionType.IMMEDIATE,
                    ClearTablesTask(tertiary as Array<String>, null) as suspend TransactionScope<Unit>.() -> Unit,
                )
                if (connection.inTransaction()) {
                    return Unit
                }
                // The full WAL checkpoint writes logged pages back to the main database file
                // before VACUUM rebuilds it; SQLite does not allow VACUUM inside a transaction.
                connection.execSQL("PRAGMA wal_checkpoint(FULL)")
                connection.execSQL("VACUUM")
                // refreshAsync asks the tracker to recheck changed tables without waiting for it
                // here.
                database.invalidationTracker.refreshAsync()
                Unit
            }
            else -> {
                // Brings the table triggers in line with the observed tables.
                val connection = value as Transactor
                // Trigger sync is skipped while a transaction is open on this connection.
                if (connection.inTransaction()) {
                    return Unit
                }
                val tracker = tertiary as TriggerTracker
                val tables = tracker.observedTables
                val syncLock = tables.syncLock
                // syncLock serialises whole sync runs, while the inner lock guards only the counts
                // and states, so the trigger writes run without holding the inner lock.
                syncLock.lock()
                try {
                    // syncPending stays true for the whole run and is reset in finally, even if
                    // the transaction fails.
                    tables.syncPending = true
                    var changes: Array<TriggerChange>?
                    val stateLock = tables.lock
                    stateLock.lock()
                    try {
                        if (tables.needsSync) {
                            tables.needsSync = false
                            // Each index pairs an observer count with its last-applied state:
                            // count 2 with state false gives ADD and sets the state to true, count
                            // 0 with state true gives REMOVE, and matching pairs give NO_OP.
                            val length = tables.observerCounts.size
                            val result = Array(length) { TriggerChange.NO_OP }
                            var changed = false
                            for (i in 0 until length) {
                                val observed = tables.observerCounts[i] > 0L
                                val states = tables.observedStates
                                val change = if (observed != states[i]) {
                                    states[i] = observed
                                    changed = true
                                    if (observed) TriggerChange.ADD else TriggerChange.REMOVE
                                } else {
                                    TriggerChange.NO_OP
                                }
                                result[i] = change
                            }
                            // A null result means no state changed, so no transaction is opened;
                            // needsSync has already been cleared either way.
                            changes = if (changed) result else null
                        } else {
                            changes = null
                        }
                    } finally {
                        stateLock.unlock()
                    }
                    try {
                        if (changes != null && changes.isNotEmpty()) {
                            // All changes are applied in one IMMEDIATE transaction by the sync
                            // task, which also receives the tracker and the connection.
                            connection.withTransaction(
                                Transactor.SQLiteTransactionType.IMMEDIATE,
                                SyncTriggersTask(changes, tracker, connection, null) as suspend TransactionScope<Unit>.() -> Unit,
                            )
                        }
                    } finally {
                        tables.syncPending = false
                    }
                } finally {
                    syncLock.unlock()
                }
                Unit
            }
        }
    }
}

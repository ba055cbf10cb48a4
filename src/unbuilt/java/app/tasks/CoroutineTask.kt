/*
 * Runs many small coroutine bodies through one two-argument suspend lambda type, where the kind
 * number picks the body. A caller's invoke(receiver, continuation) goes to create, which builds a
 * fresh instance with the same kind, then runs invokeSuspend on it once with a successful Unit
 * result. Two fields carry all the state. The input field always holds a captured value. The owner
 * field holds either a second captured value or the receiver handed to invoke, depending on the
 * kind. No body suspends, so each one finishes in that single invokeSuspend step and returns its
 * value straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import android.content.SharedPreferences
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.runtime.MutableState
import androidx.room.coroutines.RawConnectionAccessor
import app.auth3.KeyboardActionsHandler
import app.budget.DecisionResult
import app.budget.Expense
import app.budget.Product
import app.budget.Store
import app.channel.ChannelHolder
import app.coroutine.ScanManager
import app.creditcard.FirstPeriodPromptRepository
import app.creditcard.ProfileCache
import app.expense.ui.ExpenseEditDeps
import app.focus.FocusTarget
import app.focus.ResourceCloser
import app.jobs.JobHolder
import app.keys.KeyedSet
import app.keys.KeyedSetOwner
import app.lock2.AppLockManager
import app.lock2.ItemModel
import app.logging.Logger
import app.navigation.NavEvent
import app.payment.ui.LinkAuthEvent
import app.polling.repository.AnonymousSession
import app.polling.ui.CountdownViewModel
import app.polling.ui.PollingDisplayState
import model.ScanResult
import app.ui.SwitchFunction1
import app.ui.sheet.SyncState
import app.work.JobTask
import com.stripe.android.common.nfcscan.NfcScanningActivity
import com.stripe.android.link.LinkActivity
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject

/** Suspend block shared by several call sites; [kind] selects which body runs. */
class CoroutineTask(
    var owner: Any?,
    val input: Any?,
    continuation: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Used by kinds whose owner is the lambda's receiver: owner starts as null and create fills it
     * in right after construction.
     */
    constructor(input: Any?, continuation: Continuation<*>?, kind: Int) : this(
        null,
        input,
        continuation,
        kind
    )

    /**
     * Kind 0 only: the SwitchFunction1 is kept as input and later gets the receiver's raw
     * connection.
     */
    constructor(continuation: Continuation<*>?, switchFn: SwitchFunction1) : this(
        null,
        switchFn,
        continuation,
        0
    )

    /**
     * Two groups of kinds follow. For kinds 0, 2, 5, 9–11, 13–15, 17–19 and the else branch, value
     * is the receiver and becomes the copy's owner. For kinds 1, 3, 4, 6–8, 12, 16 and 20, value
     * is ignored and the captured owner and input references are passed on unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> CoroutineTask(completion, input as SwitchFunction1).also { it.owner = value }
            // Captured-pair kinds use the four-argument constructor, so the new instance keeps
            // this instance's owner rather than the incoming value.
            1 -> CoroutineTask(owner as SyncState, input as ResourceCloser, completion, 1)
            2 -> CoroutineTask(input as l8.c_2, completion, 2).also { it.owner = value }
            3 -> CoroutineTask(owner as ExpenseEditDeps, input as MutableState<*>, completion, 3)
            4 -> CoroutineTask(owner as DecisionResult, input as j1.e1_2, completion, 4)
            5 -> CoroutineTask(input as p5.q0_2, completion, 5).also { it.owner = value }
            6 -> CoroutineTask(owner as Logger, input as MutableState<*>, completion, 6)
            7 -> CoroutineTask(owner as o.n2_2, input as String, completion, 7)
            8 -> CoroutineTask(owner as rf.h_2, input as o.n2_2, completion, 8)
            9 -> CoroutineTask(input as LinkActivity, completion, 9).also { it.owner = value }
            10 -> CoroutineTask(input as CountdownViewModel, completion, 10).also { it.owner = value }
            11 -> CoroutineTask(input as AnonymousSession, completion, 11).also { it.owner = value }
            12 -> CoroutineTask(owner as ScanManager, input as ScanResult, completion, 12)
            13 -> CoroutineTask(input as FirstPeriodPromptRepository, completion, 13).also {
                it.owner = value
            }

            14 -> CoroutineTask(input as ProfileCache, completion, 14).also { it.owner = value }
            15 -> CoroutineTask(input as NfcScanningActivity, completion, 15).also {
                it.owner = value
            }

            16 -> CoroutineTask(owner as o.n2_2, input as ej.f_2, completion, 16)
            17 -> CoroutineTask(input as JobHolder, completion, 17).also { it.owner = value }
            18 -> CoroutineTask(input as ChannelHolder, completion, 18).also { it.owner = value }
            19 -> CoroutineTask(input as FocusTarget, completion, 19).also { it.owner = value }
            20 -> CoroutineTask(owner as KeyedSet, input as KeyedSetOwner, completion, 20)
            else -> CoroutineTask(input as ItemModel, completion, 21).also { it.owner = value }
        }

    /**
     * Each branch casts p1 to the receiver type that the kind's body expects, so a receiver of the
     * wrong type fails here with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kinds 0, 2, 5, 7, 8 and 17 return the body's result to the caller.
            0 -> (create(p1 as RawConnectionAccessor, p2 as Continuation<*>) as CoroutineTask)
                .invokeSuspend(Result.success(Unit))
            // The other kinds drop the body's result and return Unit, even when the body produced
            // a value.
            1 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                .invokeSuspend(Result.success(Unit))
            3, 4 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> (create(p1 as p5.q0_2, p2 as Continuation<*>) as CoroutineTask)
                .invokeSuspend(Result.success(Unit))
            6 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            7, 8 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                .invokeSuspend(Result.success(Unit))
            9 -> {
                (create(p1 as String, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            10 -> {
                (create(p1 as PollingDisplayState, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            11, 13, 14 -> {
                (create(p1 as t5.b_2, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            12 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            15 -> {
                (create(p1 as ue.n_2, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            16, 19, 20 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            17 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineTask)
                .invokeSuspend(Result.success(Unit))
            18 -> {
                (create(p1 as NavEvent, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(p1 as t5.b_2, p2 as Continuation<*>) as CoroutineTask)
                    .invokeSuspend(Result.success(Unit))
                Unit
            }
        }

    /**
     * z8 is the Boolean result only for kinds 5 and 17. Each branch calls result.getOrThrow, so a
     * failed incoming result is rethrown before any work happens. Kinds 9–11, 13–15, 17–19 and the
     * else branch read owner first.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var z8 = false
        when (kind) {
            0 -> {
                result.getOrThrow()
                // The value returned by the SwitchFunction1 for this connection is what kind 0
                // yields.
                val open = (owner as RawConnectionAccessor).rawConnection
                return (input as SwitchFunction1).invoke(open)
            }
            1 -> {
                result.getOrThrow()
                // Closing happens only while the sync state is pending. Otherwise the resource is
                // left open and Unit is returned.
                if ((owner as SyncState).isPending) {
                    ResourceCloser.close(input as ResourceCloser)
                }
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val request = input as l8.c_2
                return runCatching {
                    // A missing preference falls back to an empty string. JSONObject("") throws,
                    // runCatching catches it, and the result is null.
                    val json = JSONObject(
                        ((request.n as Lazy<*>).value as SharedPreferences).getString(
                            "key_fraud_detection_data",
                            null
                        ) ?: ""
                    )
                    // runCatching is inline, so these returns leave invokeSuspend itself with null
                    // as soon as guid, muid or sid comes back null.
                    val guid = y9.d_2.P(json, "guid") ?: return null
                    val muid = y9.d_2.P(json, "muid") ?: return null
                    val sid = y9.d_2.P(json, "sid") ?: return null
                    // A stored object without a timestamp still yields a result, with -1 as the
                    // timestamp.
                    mf.a_2(json.optLong("timestamp", -1L), guid, muid, sid)
                }.getOrNull()
            }
            3 -> {
                result.getOrThrow()
                // Nothing is prefilled when there is no current expense or when its title is null.
                // Both cases return Unit without calling the deps.
                val expense = (input as MutableState<*>).value as Expense?
                if (expense != null) {
                    val categoryId = expense.category
                    val receipt = expense.title
                    if (receipt != null) {
                        val productId = expense.productId
                        // A product exists only when productId is set. Its category falls back to
                        // the expense category, so with productCategory null and category 7, both
                        // category arguments get 7.
                        val product = if (productId != null) {
                            Product(
                                productId.toLong(),
                                expense.productName,
                                expense.productCategory ?: categoryId,
                                expense.category,
                                false,
                                false
                            )
                        } else {
                            null
                        }
                        val storeId = expense.storeId
                        // A store is built only when storeId is set, and a null address becomes an
                        // empty string.
                        val store = if (storeId != null) {
                            Store(
                                storeId.toLong(),
                                expense.storeName,
                                expense.storeAddress ?: "",
                                false
                            )
                        } else {
                            null
                        }
                        val deps = owner as ExpenseEditDeps
                        // The amount is converted to Double. A null product or store is passed
                        // through as null.
                        deps.loadPrefilledForQuickAdd(
                            amount = expense.amount.toDouble(),
                            category = categoryId,
                            paymentMethod = expense.paymentMethod,
                            title = receipt,
                            occurredAt = expense.occurredAt,
                            product = product,
                            store = store,
                        )
                    }
                }
                return Unit
            }
            4 -> {
                // The decision value is handed over as a Float.
                result.getOrThrow()
                (input as j1.e1_2).p0((owner as DecisionResult).value.toFloat())
                return Unit
            }
            5 -> {
                result.getOrThrow()
                val current = owner as p5.q0_2
                // The result is true only for a p5.d_2 receiver whose a is not larger than the
                // captured one's. For example, a receiver a of 3 against 5 gives true, 6 against 5
                // gives false, and any other receiver type gives false.
                if (current is p5.d_2 && current.a <= (input as p5.q0_2).a) {
                    z8 = true
                }
                return z8
            }
            6 -> {
                result.getOrThrow()
                val dialogShown = input as MutableState<Boolean>
                // The state flag makes this a one-time action: the first run logs and sets it to
                // true, and later runs with the same state do nothing.
                if (!dialogShown.value) {
                    (owner as Logger).log()
                    dialogShown.value = true
                }
                return Unit
            }
            7 -> {
                result.getOrThrow()
                val prefs = (owner as o.n2_2).d as Lazy<*>
                val key = input as String
                // An absent key returns null without touching the preferences.
                val jsonString =
                    (prefs.value as SharedPreferences).getString(key, null)
                        ?: return null
                (prefs.value as SharedPreferences).edit().remove(key).apply()
                // The entry was already removed above, so undecodable JSON is lost and null is
                // returned. Kind 8 writes this same type into the same preferences under a random
                // key.
                return runCatching {
                    Json.decodeFromString(rf.h_2.serializer(), jsonString)
                }.getOrNull()
            }
            8 -> {
                result.getOrThrow()
                // A random UUID string keeps each stored entry under its own key.
                val typeToken = UUID.randomUUID().toString()
                val filepath = Json.encodeToString(rf.h_2.serializer(), owner as rf.h_2)
                (((input as o.n2_2).d as Lazy<*>).value as SharedPreferences).edit()
                    .putString(typeToken, filepath).apply()
                // Callers get only the generated key back. Reading the entry later needs this
                // exact string.
                return typeToken
            }
            9 -> {
                // The receiver is read before the result check, and nothing happens when K is
                // null.
                val url = owner as String
                result.getOrThrow()
                (input as LinkActivity).K?.a(url, null)
                return Unit
            }
            10 -> {
                val state = owner as PollingDisplayState
                result.getOrThrow()
                // Only the Failed state stops the job. The job is cancelled first and then cleared
                // from the holder, so later code sees no running job.
                if (state == PollingDisplayState.Failed) {
                    val viewModel = input as CountdownViewModel
                    val websocketSession = viewModel.jobHolder.job
                    (websocketSession as Job?)?.cancel(null)
                    viewModel.jobHolder.job = null
                }
                return Unit
            }
            11 -> {
                val sink = owner as t5.b_2
                result.getOrThrow()
                val openAuthResult = (input as AnonymousSession).sessionKey
                sink.d(openAuthResult)
                return Unit
            }
            12 -> {
                result.getOrThrow()
                (owner as ScanManager).launcher.launch(LinkAuthEvent(input as ScanResult, null))
                return Unit
            }
            13 -> {
                val sink = owner as t5.b_2
                result.getOrThrow()
                val flow = input as FirstPeriodPromptRepository
                // Both keys go to the sink in this order: shown first, then dismissed.
                sink.d(flow.promptShownKey)
                sink.d(flow.promptDismissedKey)
                return Unit
            }
            14 -> {
                val sink = owner as t5.b_2
                result.getOrThrow()
                val expenseFlow = (input as ProfileCache).profileKey
                sink.d(expenseFlow)
                return Unit
            }
            15 -> {
                val activity = input as NfcScanningActivity
                val scanState = owner as ue.n_2
                result.getOrThrow()
                // Of ue.n_2, only ue.l and ue.m_2 are handled. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (scanState is ue.l) {
                    activity.u(scanState.a)
                    return Unit
                }
                if (scanState !is ue.m_2) {
                    throw NoWhenBranchMatchedException()
                }
                val vibScanError = scanState.a
                // From API 31 the default vibrator comes from VibratorManager. Older versions ask
                // for the vibrator service directly.
                val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= 31) {
                    (activity.getSystemService("vibrator_manager") as? VibratorManager)?.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    activity.getSystemService("vibrator") as? Vibrator
                }
                // A device without a vibrator service ends the body quietly.
                if (vibrator == null) return Unit
                // From API 29 a vibration effect is used, and older versions get a timing pattern.
                // In both branches only ordinals 0 and 1 are accepted, and any other value throws.
                if (Build.VERSION.SDK_INT >= 29) {
                    val vibrationEffect = when (vibScanError.ordinal) {
                        0 -> q4.f_2.k()
                        1 -> q4.f_2.z()
                        else -> throw NoWhenBranchMatchedException()
                    }
                    vibrator.vibrate(vibrationEffect!!)
                } else {
                    // A repeat index of -1 plays the pattern once without looping.
                    val vibrationPattern = when (vibScanError.ordinal) {
                        0 -> ue.o_2.a
                        1 -> ue.o_2.b
                        else -> throw NoWhenBranchMatchedException()
                    }
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(vibrationPattern, -1)
                }
                return Unit
            }
            16 -> {
                result.getOrThrow()
                val holder = owner as o.n2_2
                val executor = holder.b as rf.o_2
                val requestFactory = holder.c as rf.d_2
                val event = input as ej.f_2
                executor.a(requestFactory.a(event, event.c()))
                return Unit
            }
            17 -> {
                val scope = owner as CoroutineScope
                result.getOrThrow()
                val jobHolder = input as JobHolder
                // The previous job is taken out of the slot before launching, and it is handed to
                // the new JobTask.
                val oldJob = jobHolder.jobRef.getAndSet(null) as Job?
                val jobRef = jobHolder.jobRef
                // The new job starts in the receiver scope whether or not it is stored afterwards.
                val started = scope.launch(
                    block = JobTask(oldJob, jobHolder, null, 24) as suspend CoroutineScope.() -> Unit
                )
                // Store the new job only while the slot is still empty; give up once another job is there.
                while (true) {
                    if (jobRef.compareAndSet(null, started)) {
                        z8 = true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    // The result is true when this call stored the new job, and false when another
                    // job already held the slot.
                    return z8
                }
            }
            18 -> {
                val event = owner as NavEvent
                result.getOrThrow()
                val callback = (input as ChannelHolder).listener as Function1<NavEvent, Any?>
                // The listener's return value is ignored, and Unit is returned.
                callback(event)
                return Unit
            }
            19 -> {
                val scope = owner as CoroutineScope
                result.getOrThrow()
                val scopeJob = scope.coroutineContext.job
                val focusTarget = input as FocusTarget
                // The handler runs when the receiver scope's job completes, whether normally or by
                // cancellation.
                scopeJob.invokeOnCompletion(KeyboardActionsHandler(focusTarget, 4))
                return Unit
            }
            20 -> {
                result.getOrThrow()
                val ks = owner as KeyedSet
                // The set is unregistered from its owner's map only once it has no items.
                // Non-empty sets stay registered.
                if (ks.items().isEmpty()) {
                    ks.owner.sets.remove(ks.key)
                }
                return Unit
            }
            else -> {
                val sink = owner as t5.b_2
                result.getOrThrow()
                val itemKey = (input as ItemModel).selectedIndex
                // The selected index is boxed as a java.lang.Integer before being written under
                // the shared key.
                sink.e(AppLockManager.SELECTED_INDEX_KEY, Integer(itemKey))
                return Unit
            }
        }
    }
}

/*
 * Runs one of many small deferred actions chosen by an integer kind, so a single Runnable class
 * can carry work such as completing futures, notifying listeners, handing tasks to executors and
 * forwarding callback results. A caller builds it with a kind, a target and an argument; run()
 * then casts both objects to the types that kind expects and performs that one action. The kind
 * and the objects must match, or run() throws ClassCastException at the casts, and generic casts
 * such as the callback and list ones are unchecked. Several kinds take a lock owned by the target
 * object, so they serialise with other code that locks the same object.
 */
package app.dispatch

import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import androidx.lifecycle.f0_2
import androidx.lifecycle.l
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.activity.ComponentEvent
import app.activity.ComponentHost
import app.common.SerialExecutor
import app.common.SparseArrayHandler
import app.components.DeferredProvider
import app.components.LazyValueSet
import app.concurrent.ObservableFuture
import app.constraints.ConstraintTrackingTags
import app.font.FontCallback
import app.foreground.ForegroundTask
import app.future.CancelledState
import app.future.SettableResult
import app.futures.ResolvableFuture
import app.identity.IdentitySource
import app.inject.ValueProvider
import app.keylistener.KeyListenerError
import app.keylistener.KeyListenerException
import app.listener.TransferListener
import app.messaging.MessageHandler
import app.model.WorkId
import app.payload.Payload
import app.payment3.MultiModeHolder
import app.range.DeferredHandler
import app.result.RetryResult
import app.scheduling.WorkCanceller
import app.source.ArraySource
import app.state.ResultForwarder
import app.tasks.TaskCompletion
import app.threads.PriorityThreadFactory
import app.threads.TaskFuture
import app.transfer.TransferManager
import app.work.ExecutionCallback
import app.work.WorkProcessor
import app.work.WorkRunner
import app.work.WorkToken
import com.auth0.android.Auth0Exception
import com.auth0.android.callback.Callback
import com.auth0.android.request.internal.BaseRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayDeque
import java.util.concurrent.Callable

class TaskDispatcher(
    val taskKind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Each call performs exactly one action. The else branch catches every kind outside 0 to 24,
     * negatives included.
     */
    override fun run() {
        when (taskKind) {
            0 -> {
                val receiver = target as ObserverBinding
                val component = argument as f0_2
                // A disposed receiver is skipped entirely. Otherwise owner is assigned before
                // component.a is called, so the receiver already refers to the component during
                // that call.
                if (!receiver.isDisposed) {
                    receiver.owner = component
                    component.a(receiver)
                }
            }
            1 -> {
                val receiver = target as l
                val task = argument as Runnable
                // The task is queued before receiver.a() is called. check turns a false return
                // from offer into an IllegalStateException; ArrayDeque also rejects a null task
                // with NullPointerException.
                check((receiver.p as ArrayDeque<Runnable>).offer(task)) { "cannot enqueue any more runnables" }
                receiver.a()
            }
            2 -> SparseArrayHandler.handle(target as ArraySource, argument as LongSparseArray<*>)
            3 -> {
                val receiver = target as ComponentHost
                val event = argument as ComponentEvent
                // The event is not handled on the calling thread; it is wrapped and submitted to
                // the host's own executor.
                receiver.executor.execute(androidx.lifecycle.u_2(1, event, receiver))
            }
            4 -> {
                val receiver = target as JobInfoSchedulerService
                val job = argument as JobParameters
                val tag = JobInfoSchedulerService.m
                // Passing false to jobFinished tells JobScheduler that the job needs no
                // rescheduling.
                receiver.jobFinished(job, false)
            }
            // Kinds 5 to 7 forward to static helpers on BaseRequest: 5 with an untyped value, 6
            // with an Auth0Exception, and 7 with a request paired with its callback.
            5 -> BaseRequest.a(target as Callback<Any?, Auth0Exception>, argument)
            6 -> BaseRequest.b(target as Callback<Any?, Auth0Exception>, argument as Auth0Exception)
            7 -> BaseRequest.c(target as BaseRequest<Any?, Auth0Exception>, argument as Callback<Any?, Auth0Exception>)
            8 -> {
                val receiver = target as WorkProcessor
                val body = argument as WorkId
                // Callbacks are iterated while holding receiver.lock, so other code that takes the
                // same lock cannot change the list mid-loop. Each callback is told the work
                // finished with false.
                synchronized(receiver.lock) {
                    for (callback in receiver.executionCallbacks) {
                        (callback as ExecutionCallback).onExecuted(body, false)
                    }
                }
            }
            9 -> {
                val receiver = target as WorkRunner
                val future = argument as ObservableFuture
                // Cancellation is passed on: if the runner's result already holds CancelledState,
                // the observed future is cancelled with interruption allowed.
                if (receiver.resultFuture.value is CancelledState) {
                    future.cancel(true)
                }
            }
            10 -> {
                val receiver = target as FirebaseMessaging
                val task = argument as TaskCompletion
                val tag = FirebaseMessaging.n
                // Kinds 10 and 11 complete the task with either the call's result or the Exception
                // it threw. An Error is not caught and leaves the task unset.
                try {
                    task.setResult(receiver.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            11 -> {
                val receiver = target as IdentitySource
                val task = argument as TaskCompletion
                try {
                    task.setResult(receiver.fetch())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            12 -> {
                val receiver = target as WorkCanceller
                val runner = argument as WorkToken
                // The launcher is asked to stop the work identified by the token.
                receiver.launcher.stopWork(runner, 3)
            }
            13 -> {
                val receiver = target as Runnable
                val work = argument as SerialExecutor
                // Kinds 13 and 14 do the same thing with target and argument swapped. The finally
                // block makes sure scheduleNext is reached even when the task throws.
                try {
                    receiver.run()
                } finally {
                    work.scheduleNext()
                }
            }
            14 -> {
                val receiver = target as SerialExecutor
                val work = argument as Runnable
                try {
                    work.run()
                } finally {
                    receiver.scheduleNext()
                }
            }
            15 -> {
                val receiver = target as List<TransferListener>
                val event = argument as TransferManager
                // event.state is read again for each listener, so a state change during the loop
                // is seen by the later listeners.
                for (transferListener in receiver) {
                    transferListener.onTransfer(event.state)
                }
            }
            16 -> {
                val receiver = target as DeferredProvider
                val nextProvider = argument as ValueProvider
                // The identity check against the EMPTY sentinel allows only one provide. The swap
                // below is done under the receiver's lock, and the handler is called only after
                // the lock is released.
                check(receiver.delegate === DeferredProvider.EMPTY) { "provide() can be called only once." }
                var previousOwner: DeferredHandler?
                synchronized(receiver) {
                    previousOwner = receiver.handler
                    receiver.handler = null
                    receiver.delegate = nextProvider
                }
                // The saved handler is handed the new provider, so consumers that were waiting
                // for it get it; the !! throws if no handler was set.
                previousOwner!!.handle(nextProvider)
            }
            17 -> {
                val receiver = target as LazyValueSet
                val nextProvider = argument as ValueProvider
                synchronized(receiver) {
                    // Until values exists, providers are kept for later. After that, each provider
                    // is resolved at once with get() and its value is added, all while holding the
                    // receiver's lock.
                    if (receiver.values == null) {
                        receiver.providers.add(nextProvider)
                    } else {
                        receiver.values!!.add(nextProvider.get())
                    }
                }
            }
            18 -> (target as MessageHandler).handle(argument as Payload)
            19 -> {
                val receiver = target as ForegroundTask
                val completion = argument as SettableResult
                // The completion takes on the future returned by worker.start(), unless
                // receiver.future is already cancelled. In that case the completion is cancelled
                // and start() is never called.
                if (receiver.future.value !is CancelledState) {
                    completion.setFuture(receiver.worker.start())
                } else {
                    completion.cancel(true)
                }
            }
            20 -> {
                val receiver = target as PriorityThreadFactory
                val work = argument as Runnable
                // The priority and the optional StrictMode policy are set on whichever thread runs
                // this dispatcher. They stay in force on that thread after work returns.
                Process.setThreadPriority(receiver.priority)
                receiver.threadPolicy?.let(StrictMode::setThreadPolicy)
                work.run()
            }
            21 -> {
                val receiver = target as Callable<*>
                val completer = argument as MultiModeHolder
                try {
                    val result = receiver.call()
                    val future = completer.target as TaskFuture
                    // The CAS only succeeds if the future has no value yet, so a future that is
                    // already set keeps its value and complete is skipped. A null result is stored
                    // as NULL_VALUE because null means "unset" to the CAS. For example, a call
                    // returning null stores NULL_VALUE and completes the future.
                    if (ResolvableFuture.atomicHelper.casValue(future, null, result ?: ResolvableFuture.NULL_VALUE)) {
                        ResolvableFuture.complete(future)
                    }
                } catch (throwable: Exception) {
                    completer.completeExceptionally(throwable)
                }
            }
            22 -> (target as FontCallback).onFontLoaded(argument as Typeface)
            23 -> {
                val receiver = target as ConstraintTrackingWorker
                val delegateTask = argument as ObservableFuture
                // All of this runs under the lock on receiver.r. When s is set, t is given a
                // RetryResult and delegateTask is ignored; otherwise t follows delegateTask.
                synchronized(receiver.r) {
                    if (receiver.s) {
                        val tag = ConstraintTrackingTags.TAG
                        receiver.t.set(RetryResult())
                    } else {
                        receiver.t.setFuture(delegateTask)
                    }
                }
            }
            24 -> {
                val receiver = target as ResultForwarder
                val event = argument as KeyListenerError
                // The raw error is wrapped in a KeyListenerException before it reaches onFailure.
                receiver.callback.onFailure(KeyListenerException(event))
            }
            else -> {
                // Any unmatched kind treats the argument as a String and reports it as a success.
                val receiver = target as ResultForwarder
                val topic = argument as String
                receiver.callback.onSuccess(topic)
            }
        }
    }

}

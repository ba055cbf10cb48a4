/*
 * Runs one suspendable task against a single target, with the task picked by kind (0 to 12, and
 * any other value going to the last branch), using an explicit resume state machine. invoke builds
 * a fresh copy through create and starts invokeSuspend with the unit value. invokeSuspend works up
 * to its one suspending call, sets label to 1 first, and returns the suspended marker if the call
 * suspends; a later resume re-enters with label 1, checks the result and finishes. The tasks
 * include collecting effect, repository and event flows, timed delays followed by a state change,
 * animations, view model setup, and timing and reporting attestation preparation.
 */
package ui

import analytics.EventTracker
import async.CoroutineLauncher
import attestation.ActivityState
import collector.ValueCollector
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import confirmation.AwaitingResult
import confirmation.BudgetScreenState
import confirmation.CancelAction
import confirmation.CanceledResult
import coroutine.Resumable
import errors.ExceptionMapper
import events.PrepareFailed
import events.PrepareStarted
import events.PrepareSucceeded
import flow.FlowOps
import form.FieldController
import form.FieldUpdateBlock
import function.BiAction
import gesture.CoroutineUtils
import handlers.EventBlock
import app.timing.DurationConversions
import app.timing.DurationUnitKind
import lambda.SuspendBlock
import marker.SuspendMarker
import merge.CombinedFlow
import motion.MotionState
import notice.DismissCallback
import notice.DismissState
import outcome.Done
import outcome.Failed
import outcome.Outcome
import app.decision.ProductRepository
import reporting.ErrorEvent
import reporting.ErrorReporter
import state.AnimatedFloat
import state.ValueHolder
import streams.EventFlow
import support.RuntimeHelpers
import sync.ChannelHolder
import sync.ResultChecks
import timer.Timer
import timing.DefaultTimer
import timing.TimerKey
import transform.CombineBlock
import app.expenses.ProductSelectionViewModel

/**
 * Target and kind are fixed at construction, and kind decides both how create rebuilds the
 * instance and which branch invokeSuspend runs, so the target's runtime type must match the cast
 * used for that kind or a ClassCastException follows.
 */
class ActivityCoroutine(
    @JvmField val target: Any?,
    completion: Resumable?,
    @JvmField val kind: Int
) : SuspendBlock(2, completion), BiAction {
    // Resume point: 0 before the first suspension, 1 after it.
    @JvmField
    var label = 0

    /**
     * Wraps a bare suspend function as kind 12, whose branch calls that function with this
     * instance as its continuation.
     */
    constructor(function: Function1<*, *>, completion: Resumable?) : this(function as SuspendBlock, completion, 12)

    /**
     * Builds a new instance with the same target and kind but a new completion, and value is
     * ignored. Kind 12 goes through the secondary constructor, and a kind outside 0 to 12 comes
     * back as kind 13, which runs the final branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        return when (kind) {
            0 -> ActivityCoroutine(target as CollectBankAccountActivity, completion, 0)
            1 -> ActivityCoroutine(target as BankAccountViewModel, completion, 1)
            2 -> ActivityCoroutine(target as DismissState, completion, 2)
            3 -> ActivityCoroutine(target as FieldController, completion, 3)
            4 -> ActivityCoroutine(target as Timer, completion, 4)
            5 -> ActivityCoroutine(target as AnimatedFloat, completion, 5)
            6 -> ActivityCoroutine(target as ValueHolder, completion, 6)
            7 -> ActivityCoroutine(target as ProductSelectionViewModel, completion, 7)
            8 -> ActivityCoroutine(target as BudgetScreenState, completion, 8)
            9 -> ActivityCoroutine(target as ChannelHolder, completion, 9)
            10 -> ActivityCoroutine(target as ActivityState, completion, 10)
            11 -> ActivityCoroutine(target as MotionState, completion, 11)
            12 -> ActivityCoroutine((target as SuspendBlock) as Function1<*, *>, completion)
            else -> ActivityCoroutine(target as ChannelHolder, completion, 13)
        }
    }

    /**
     * Each call starts a new instance, so label begins at 0 and separate invocations never share
     * resume state. The unit value is passed as the first result. For kind 0 the branch's return
     * value is discarded and the caller is told the coroutine suspended.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        when (kind) {
            0 -> {
                // Collecting the view effects never completes normally.
                (create(scope, completion as Resumable) as ActivityCoroutine).invokeSuspend(Done.instance)
                return SuspendMarker.COROUTINE_SUSPENDED
            }

            else -> {
                return (create(scope, completion as Resumable) as ActivityCoroutine).invokeSuspend(Done.instance)
            }
        }
    }

    /**
     * Most branches share one shape. With label 0 the branch checks the incoming result, sets
     * label to 1 before the suspending call so a resume lands in the second half, and returns the
     * suspended marker if that call suspends. Otherwise, or on a resume with label 1, it finishes
     * and returns unit. A label other than 0 or 1 is rejected as a resume of a coroutine that was
     * never started.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = Done.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val activity = target as CollectBankAccountActivity
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // No code follows the collect call below, so a resume of kind 0 with label 1
                    // is handed to RuntimeHelpers.unreachable with the result.
                    throw RuntimeHelpers.unreachable(result)
                }
                ResultChecks.throwOnFailure(result)
                val effects = (activity.P.value as BankAccountViewModel).effects
                val collector = ValueCollector(6, activity)
                // label is set before collect, so a resume arriving through this instance is taken
                // by the label 1 check above and does not start a second collection.
                label = 1
                effects.collect(collector, this)
                return suspended
            }

            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as BankAccountViewModel
                    label = 1
                    // initialize gets this instance as its continuation, and when it finishes
                    // without suspending the branch falls straight through to return unit.
                    if (BankAccountViewModel.initialize(holder, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // onDismiss runs only after the 1500 ms delay, reached either directly or on a
                    // resume whose result passed throwOnFailure.
                    if (CoroutineLauncher.delay(1500L, this) === suspended) {
                        return suspended
                    }
                }
                (target as DismissCallback).onDismiss.invoke()
                return unit
            }

            3 -> {
                val holder = target as FieldController
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val g1 = holder.primaryFlow
                    val h2 = holder.secondaryFlow
                    // Values from primaryFlow and secondaryFlow are merged through CombineBlock
                    // kind 3, and each combined value is handed to FieldUpdateBlock kind 0 bound
                    // to the same controller.
                    val combine = CombineBlock(holder, null, 3)
                    val combined = CombinedFlow(g1, h2, combine, 1)
                    val action = FieldUpdateBlock(holder, null, 0)
                    label = 1
                    if (FlowOps.collectWith(combined, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val holder = target as Timer
                    label = 1
                    // The amount passed is the negated current state value. For example, a value
                    // of 120 gives -120, so a move by that amount ends at 0.
                    if (CoroutineUtils.animateBy(holder, 0 - holder.state.value(), this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // The reset to 0 below happens only once the 250 ms delay has completed,
                    // whether the delay returned at once or resumed later with label 1.
                    if (CoroutineLauncher.delay(250L, this) === suspended) {
                        return suspended
                    }
                }
                val e1 = (target as AnimatedFloat)
                e1.setFloat(0.0f)
                return unit
            }

            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    // The flag is set to true only after the 400 ms delay, on the same path
                    // whether the delay returned directly or resumed this instance.
                    if (CoroutineLauncher.delay(400, this) === suspended) {
                        return suspended
                    }
                }
                val z0 = target as ValueHolder
                z0.setValue(true)
                return unit
            }

            7 -> {
                val g = target as ProductSelectionViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Each value observed from the repository goes to ValueCollector kind 8 bound
                    // to this view model, and the branch reaches return unit only if that
                    // collection ends.
                    val o0 = (g.repository as ProductRepository)
                        .observe()
                    val collector = ValueCollector(8, g)
                    label = 1
                    if (o0.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            8 -> {
                val r = target as BudgetScreenState
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The one-second wait is built as a duration value for delayFor rather than as
                    // a count of milliseconds.
                    val timeout = DurationConversions.of(1, DurationUnitKind.SECONDS)
                    label = 1
                    if (CoroutineLauncher.delayFor(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // A confirmation still awaited after the wait is cancelled.
                val n0 = r.savedState.get("AwaitingConfirmationResult") as AwaitingResult?
                if (n0 != null && n0.key == r.pending?.key && !n0.completed) {
                    r.onResult(CanceledResult(CancelAction.None))
                }
                return unit
            }

            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val t = target as ChannelHolder
                    val s1 = (t.events as EventFlow)
                    // Each event from the holder's events flow goes to EventBlock kind 18, bound
                    // to the same holder.
                    val action = EventBlock(t, null, 18)
                    label = 1
                    if (FlowOps.collectWith(s1, action, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            10 -> {
                val a = target as ActivityState
                val e1 = a.tracker
                val prepared: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                    // On resume the prepare outcome arrives wrapped, so its inner value is taken
                    // out before the success and failure tests below.
                    prepared = (result as Outcome).value
                } else {
                    ResultChecks.throwOnFailure(result)
                    (e1.timer as DefaultTimer).start(TimerKey.PrepareAttestation)
                    // The PrepareAttestation timer is started just above, before the start event
                    // and the prepare call, so the elapsed time reported later covers the prepare
                    // call.
                    e1.emit(PrepareStarted.instance)
                    val attestor = a.attestor
                    label = 1
                    // prepare may return its outcome without suspending, and that value is then
                    // handled below in the same call.
                    prepared = attestor.prepare(this)
                    if (prepared === suspended) {
                        return suspended
                    }
                }
                // An outcome that is not Failed stops the timer and emits PrepareSucceeded with
                // the elapsed value. A failure is found separately through exceptionOf, which
                // again stops the same timer, emits PrepareFailed and reports the wrapped error
                // under the attestation-prepare event.
                if (prepared !is Failed) {
                    val elapsed = (e1.timer as DefaultTimer).stop(TimerKey.PrepareAttestation)
                    e1.emit(PrepareSucceeded(EventTracker.elapsedValue(elapsed), 0))
                }
                val error = Outcome.exceptionOf(prepared)
                if (error != null) {
                    val elapsed = (e1.timer as DefaultTimer).stop(TimerKey.PrepareAttestation)
                    e1.emit(PrepareFailed(error, EventTracker.elapsedValue(elapsed), 0))
                    ErrorReporter.reportDefault(
                        a.errorReporter,
                        ErrorEvent.INTENT_CONFIRMATION_HANDLER_ATTESTATION_FAILED_TO_PREPARE,
                        ExceptionMapper.wrap(error),
                        null,
                        4
                    )
                }
                return unit
            }

            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val y = target as MotionState
                    label = 1
                    // MotionState.animate gets this instance as its continuation, so it resumes
                    // here with label 1 when it suspends.
                    if (MotionState.animate(y, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val block = target as SuspendBlock
                    label = 1
                    @Suppress("UNCHECKED_CAST")
                    if ((block as Function1<Any?, Any?>).invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val t = target as ChannelHolder
                    label = 1
                    // Kind 13, and any kind not handled above, reaches this branch. It awaits the
                    // holder's run and then returns unit.
                    if (t.run(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}

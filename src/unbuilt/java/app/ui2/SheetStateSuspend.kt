/*
 * Runs one of three single-step suspending sheet operations as a coroutine block, chosen by kind:
 * 0 dismisses through the controller, 1 hides its state, and any other kind moves the draggable
 * state to a chosen anchor. invoke makes a fresh instance bound to the given completion and starts
 * it with Unit. If the operation suspends, the suspended marker goes back to the caller. The later
 * resume reaches the label 1 branch, which only rethrows a failure carried in the result.
 */
package app.ui2

import bottomsheet.SheetPosition
import bottomsheet.SheetPositionMappings
import bottomsheet.SheetStateModel
import composition.ObservableState
import continuation.Resumable
import kotlin.jvm.functions.Function1
import results.ResultChecks
import sheetstate.SheetHandle
import suspending.SuspendBlock
import suspension.SuspendSignal

class SheetStateSuspend(
    val controller: SheetHandle,
    completion: Resumable?,
    val kind: Int,
) : SuspendBlock(1, completion), Function1<Any?, Any?> {
    /**
     * Resume point: 0 before the first run and 1 once the operation has started; any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0

    /**
     * Each call returns a fresh copy with the same controller and kind, so every invocation keeps
     * its own label.
     */
    override fun create(completion: Resumable?): Resumable {
        when (kind) {
            0 -> return SheetStateSuspend(controller, completion, 0)
            1 -> return SheetStateSuspend(controller, completion, 1)
            else -> return SheetStateSuspend(controller, completion, 2)
        }
    }

    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Resumable?
        when (kind) {
            0 -> return (create(completion) as SheetStateSuspend).invokeSuspend(Unit)
            1 -> return (create(completion) as SheetStateSuspend).invokeSuspend(Unit)
            else -> return (create(completion) as SheetStateSuspend).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val phase = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        // The label is set before the call, so resuming after a suspension takes
                        // the label 1 branch and only checks for failure instead of dismissing
                        // again.
                        label = 1
                        if (controller.dismiss(this) == phase) {
                            return phase
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val context = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        val parentContainer = controller.state
                        label = 1
                        if (parentContainer.hide(this) == context) {
                            return context
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val phase = SuspendSignal.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(p1)
                        val delegate = controller.state
                        label = 1
                        val model = delegate.draggable
                        val layoutModel = delegate.draggable
                        val anchors = model.anchorSet()
                        // Expanded is the default. When the switch map gives 1 for the current
                        // position, HalfExpanded replaces it if that anchor exists. Otherwise
                        // Expanded is kept only if it is an anchor, and the target falls back to
                        // Hidden.
                        var preferredTarget = SheetPosition.Expanded
                        val hasPreferred = anchors.positions.containsKey(preferredTarget)
                        val current = (layoutModel.current as ObservableState).value as SheetPosition
                        // Move to the half-expanded anchor when available, otherwise expand or hide.
                        if (SheetPositionMappings.`$SwitchMap$bottomsheet$SheetPosition`[current.ordinal] == 1) {
                            val steps = layoutModel.anchorSet()
                            if (steps.positions.containsKey(SheetPosition.HalfExpanded)) {
                                preferredTarget = SheetPosition.HalfExpanded
                            }
                        } else {
                            if (!hasPreferred) {
                                preferredTarget = SheetPosition.Hidden
                            }
                        }
                        val moved = SheetStateModel.moveTo(delegate, preferredTarget, this)
                        // Only the suspended marker is passed up; any other result counts as
                        // finished and ends with Unit.
                        if ((if (moved != phase) Unit else moved) == phase) {
                            return phase
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(p1)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}

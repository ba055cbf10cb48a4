/*
 * Implements one single-argument function whose behaviour is chosen by an integer selector, with
 * two values captured at construction and one passed on each call. Branches cover four kinds of
 * work: adding up a layout height once, tracking whether input is active, registering animation
 * objects and returning dispose tasks, and launching coroutines. Branches 11 and 12 work as a
 * pair: 11 records the current thread and wraps a selector-12 instance, which later runs each
 * block either directly or in a coroutine. Any selector outside 0 to 13 falls through to choosing
 * a starter.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import app.action.Action
import app.browser.HostStarter
import app.browser.LauncherStarter
import app.cache.SynchronizedCache
import app.compose.DisposeTask
import app.config.StarterConfig
import app.dispatch.Effect
import app.expenses.ProfileActionCoroutine
import app.focus.FocusSync
import app.forms.RevealCoroutine
import app.forms.RunBlockSuspendLambda
import app.frames.GroupRunCoroutine
import app.functions.FocusToggle
import app.group.CloseableGroup
import app.host.LaunchHost
import app.inject.LazyProvider
import app.input.InputEvent
import app.input.InputEventValue
import app.launch.LauncherRegistry
import app.layout.TextFieldValueHolder
import app.motion.AnimationClock
import app.motion.AnimationEntry
import app.motion.AnimationGroup
import app.motion.AnimationHandle
import app.motion.EmptyDisposeResult
import app.motion.GroupListener
import app.motion.ListenerHost
import app.parcel2.ChallengeResult
import app.relocation.RevealTarget
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Single-argument function whose behaviour is chosen by [selector].
 *
 * [first] and [second] are the captured values, `value` is the per-call argument.
 */
class ActionLambda(
    val selector: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Each branch casts first, second and value to the types it expects, so a selector paired with
     * the wrong captured values throws ClassCastException. Branches that only cause side effects
     * return Unit; the others return a Job, a dispose object or a starter.
     */
    override fun invoke(value: Any?): Any? {
        when (selector) {
            // Adds the height from the first layout pass only once.
            0 -> {
                val done = first as Ref.BooleanRef
                val totalHeight = second as Ref.IntRef
                val coords = value as TextFieldValueHolder
                if (!done.element) {
                    // Because the shared BooleanRef is set right after the addition, later calls
                    // change nothing: if totalHeight is 40 and packedSize gives 24, the first call
                    // leaves 64 and every later call keeps 64.
                    totalHeight.element += coords.packedSize().toInt()
                    done.element = true
                }
                return Unit
            }

            1 -> {
                val scope = first as CoroutineScope
                val target = second as RevealTarget
                val event = value as InputEvent
                // Only active events launch a coroutine, and each active event launches a new one;
                // inactive events do nothing.
                if ((event as InputEventValue).isActive()) {
                    scope.launch(block = RevealCoroutine(target, null, 1))
                }
                return Unit
            }

            2 -> {
                val holder = first as FocusHolder
                val boundState = second as MutableState<Boolean>
                val event = value as InputEvent
                val prev = boundState.value
                val cur = (event as InputEventValue).isActive()
                // FocusSync.update runs only when activity changes: if the state is false and an
                // active event arrives, it updates with true; a second active event finds the
                // state already true and skips the update.
                if (prev != cur) {
                    FocusSync.update(event.isActive(), holder.focusTarget, null)
                }
                // The state is written on every call so that the next comparison is made against
                // the latest event.
                boundState.value = event.isActive()
                return Unit
            }

            3 -> {
                val owner = first as FocusToggle
                val boundState = second as State<Boolean>
                val prev = boundState.value
                // Passes the negation of the current state. This branch never writes the state, so
                // a second call before it changes requests the same value again.
                FocusSync.update(!prev, owner.focusTarget, null)
                return Unit
            }

            4 -> {
                val boundState = first as MutableState<Boolean>
                val onChange = second as RenderClosure
                val event = value as InputEvent
                val prev = boundState.value
                val cur = (event as InputEventValue).isActive()
                // Follows the same transition check as branch 2, but reports the change through
                // the closure instead of FocusSync.
                if (prev != cur) {
                    onChange.onActiveChanged(event.isActive())
                }
                boundState.value = event.isActive()
                return Unit
            }

            5 -> {
                val activity = first as Stripe3ds2TransactionActivity
                // The second captured value is passed through to the coroutine without a cast.
                val in3dsTransaction = second
                val parcel = value as ChallengeResult
                // The returned Job belongs to the activity's lifecycle scope.
                return activity.lifecycleScope.launch(
                    block = ProfileActionCoroutine(activity, parcel, in3dsTransaction, null, 8)
                )
            }

            6 -> {
                val clock = first as AnimationClock
                val handle = second as AnimationHandle
                clock.registry.register(handle)
                // The active flag is set after registration, so the handle is already in the
                // registry when the clock is marked active.
                clock.active.value = true
                return DisposeTask(15, clock, handle)
            }

            7 -> {
                val scope = first as CoroutineScope
                val task = second as AnimationGroup
                // The coroutine is started with the default start mode, and the result does not
                // hold it.
                scope.launch(start = CoroutineStart.DEFAULT, block = GroupRunCoroutine(task, null))
                return EmptyDisposeResult()
            }

            8 -> {
                val list = first as AnimationGroup
                val guard = second as AnimationEntry
                list.entries.add(guard)
                return DisposeTask(18, list, guard)
            }

            9 -> {
                val list = first as AnimationGroup
                val listener = second as AnimationGroup
                list.children.add(listener)
                return DisposeTask(16, list, listener)
            }

            10 -> {
                val activity = first as AnimationGroup
                val mediaNamespace = second as GroupListener
                // Unlike branches 8 and 9, this branch adds nothing to the group and only builds
                // the task.
                return DisposeTask(17, activity, mediaNamespace)
            }

            // Registers a listener that runs blocks on the registering thread or else in the scope.
            11 -> {
                val dispatchHost = first as ListenerHost
                val launchMode = second as CoroutineScope
                // The thread is captured when this branch runs, not when the lambda is built, and
                // it becomes the comparison target for branch 12.
                val root = Thread.currentThread()
                val lazyScope = SynchronizedCache(ActionLambda(12, root, launchMode))
                dispatchHost.addListener(lazyScope)
                return Effect(15, dispatchHost)
            }

            12 -> {
                val launchMode = second as CoroutineScope
                val block = value as Action
                // The comparison is by reference against the thread captured in branch 11: a block
                // on that thread runs synchronously, while a block on any other thread is launched
                // in the captured scope.
                if (first == Thread.currentThread()) {
                    block.invoke()
                } else {
                    launchMode.launch(block = RunBlockSuspendLambda(block, null, 3))
                }
                return Unit
            }

            // Runs the first action, then closes unless the optional second one returns false.
            13 -> {
                val predicate = first as Action
                val action = second as Action?
                val closeable = value as CloseableGroup
                // The first action's result is ignored. A non-Boolean result from the second
                // action throws at the cast.
                predicate.invoke()
                val shouldClose = if (action != null) action.invoke() as Boolean else true
                if (shouldClose) closeable.close()
                return Unit
            }

            else -> {
                val lazyHolder = first as LazyProvider
                val qualifier = second as StarterConfig
                val owner = value as LaunchHost
                // A non-null launcher from the registry takes priority; only when it is null is a
                // HostStarter built from the owner and the config.
                val param = (lazyHolder.get() as LauncherRegistry).launcher
                return if (param != null) LauncherStarter(param) else HostStarter(owner, qualifier)
            }
        }
    }
}

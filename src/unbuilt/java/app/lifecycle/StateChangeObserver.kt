/*
 * Ties a Releasable to the started span of a lifecycle. ON_START stores factory(target) in the ref
 * the caller also holds, ON_STOP releases that value and clears the ref, and all other events are
 * ignored.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.effects.Releasable
import kotlin.jvm.internal.Ref

class StateChangeObserver<T : Releasable>(
    val target: PaymentFilter,
    val ref: Ref.ObjectRef<T?>,
    val factory: Function1<PaymentFilter, T?>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // If the factory returns null, the later ON_STOP does nothing.
                ref.element = factory.invoke(target)
            }
            Lifecycle.Event.ON_STOP -> {
                ref.element?.release()
                ref.element = null
            }
            else -> {}
        }
    }
}

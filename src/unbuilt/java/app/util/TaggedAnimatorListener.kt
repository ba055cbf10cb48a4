/*
 * Routes animator callbacks to a single target, where tag picks the target's type and what each
 * callback does, and tags without a case fall back to the adapter's empty behaviour. Tag 0
 * forwards start, cancel and end to a callbacks object, and tag 8 passes start and end on to every
 * listener of a state set. The other tags reset or clear fields on views and behaviours when an
 * animation ends, is cancelled or repeats.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.ActionBarOverlayLayout
import anim.LoopingAnimation
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import motion.AnimationListener
import sheet.StandardBottomSheetBehavior
import state.StateSet

/**
 * Animator listener whose callbacks are selected by [tag]; [target] is the object they act on.
 */
class TaggedAnimatorListener(val tag: Int, val target: Any?) : AnimatorListenerAdapter() {

    constructor(callbacks: AnimationCallbacks, view: View) : this(0, callbacks)

    override fun onAnimationStart(animation: Animator) {
        when (tag) {
            0 -> (target as AnimationCallbacks).onStart()
            8 -> {
                val stateSet = target as StateSet
                // The listeners are copied first, so one of them may add or remove listeners
                // during the callback without disturbing the loop.
                for (listener in ArrayList(stateSet.listeners)) listener.onAnimationStart(stateSet)
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (tag) {
            0 -> (target as AnimationCallbacks).onCancel()
            5 -> { val b = target as ActionBarOverlayLayout; b.I = null; b.v = false }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (tag) {
            0 -> (target as AnimationCallbacks).onEnd()
            // The looping animation is reset and its animator started again, so it replays after
            // every end.
            1 -> { val b = target as LoopingAnimation; b.reset(); b.animator.start() }
            2 -> (target as HideBottomViewOnScrollBehavior<*>).k = null
            3 -> (target as HideViewOnScrollBehavior<*>).k = null
            4 -> { (target as LinearLayout).visibility = View.GONE }
            5 -> { val b = target as ActionBarOverlayLayout; b.I = null; b.v = false }
            // The listener removes itself so that it is not called again if the animator is
            // reused.
            7 -> { (target as StandardBottomSheetBehavior<*>).finishAnimation(); animation.removeListener(this) }
            8 -> {
                val stateSet = target as StateSet
                for (listener in ArrayList(stateSet.listeners)) listener.onAnimationEnd(stateSet)
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (tag) {
            6 -> {
                super.onAnimationRepeat(animation)
                val listener = target as AnimationListener
                // Advances to the next item and wraps to 0 after the last one, so with 3 items
                // index 2 becomes 0, then flags the change.
                listener.index = (listener.index + 1) % listener.spec.items.size
                listener.indexChanged = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }
}

/*
 * Finds the back pressed dispatcher owner for the current composition in up to three steps: the
 * provided composition local, then owner tags on the view tree from the local view upward, then
 * the chain of wrapped contexts. Each path opens and closes its own composer group with a distinct
 * key, so the group structure follows the path taken. Null is returned when no step yields an
 * owner.
 */
package app.backhandler

import activity.BackPressedDispatcherOwner
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewParent
import com.dalvitra.finanzas.directo.R
import defaults.DefaultFactory
import platform.AndroidLocals
import runtime.Composer
import runtime.StaticLocal
import views.ViewParents

/**
 * Utilities to access the current [BackPressedDispatcherOwner].
 */
public object OnBackPressedOwners {

    /**
     * A provided value is consumed before any view or context lookup, and its default is built by
     * DefaultFactory.
     */
    @JvmField
    public val backPressedOwnerLocal: StaticLocal = StaticLocal(DefaultFactory(7))

    @JvmStatic
    public fun current(composer: Composer): BackPressedDispatcherOwner? {
        var owner = composer.consume(backPressedOwnerLocal) as BackPressedDispatcherOwner?
        var context: Context? = null
        if (owner == null) {
            composer.startGroup(1208426157)
            var view: View? = composer.consume(AndroidLocals.localView) as View
            // Walk up the view tree until a view carries an owner tag
            while (true) {
                // The walk ends when a view's tag holds an owner or when a parent is not a View.
                if (view != null) {
                    val tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
                    owner = if (tag is BackPressedDispatcherOwner) tag else null
                    if (owner == null) {
                        val parent: ViewParent? = ViewParents.parentOf(view)
                        view = if (parent is View) parent else null
                        continue
                    }
                } else {
                    owner = null
                }
                composer.endGroup(false)
                break
            }
        } else {
            composer.startGroup(1208423708)
            composer.endGroup(false)
        }
        if (owner == null) {
            composer.startGroup(1208428160)
            // Fall back to the first wrapped context that is an owner
            var candidate = composer.consume(AndroidLocals.localContext) as Context?
            while (candidate is ContextWrapper) {
                if (candidate is BackPressedDispatcherOwner) {
                    context = candidate
                    break
                }
                candidate = candidate.baseContext
            }
            val contextOwner = context as BackPressedDispatcherOwner?
            composer.endGroup(false)
            return contextOwner
        }
        // An owner found in the local or on the view tree skips the context search entirely.
        composer.startGroup(1208423789)
        composer.endGroup(false)
        return owner
    }
}

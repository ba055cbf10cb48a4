/*
 * Wraps ViewParent.getParent as a one-argument function object, so PARENT_GETTER can be passed
 * wherever a Function1 is expected to step from a view parent to its parent.
 */
package app.util

import android.view.ViewParent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.j_2

class ParentGetter(
    arity: Int,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int
) : j_2(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Any argument that is not a ViewParent, null included, throws on the cast.
     */
    override fun invoke(p1: Any?): Any? = (p1 as ViewParent).parent

    companion object {
        @JvmField
        val PARENT_GETTER = ParentGetter(
            1,
            ViewParent::class.java,
            "getParent",
            "getParent()Landroid/view/ViewParent;",
            0
        )
    }
}

/*
 * Acts as a two-argument reference to MathFunctions.min(II)I: each argument is cast to Number and
 * truncated to Int before the smaller is returned, so (-1.7, 0) gives -1.
 */
package app.ui.compose

import kotlin.jvm.internal.FunctionReferenceImpl as j_2
import numbers.MathFunctions

class IntMinRefB(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    j_2(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return Math.min((p1 as Number).toInt(), (p2 as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = IntMinRefB(2, MathFunctions::class.java, "min", "min(II)I", 1)
    }
}

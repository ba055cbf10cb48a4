// Adapter: ih.b_2 is one of the release build's R8-merged no-argument function references (kotlin.jvm.internal.FunctionReferenceImpl); it calls the named method of the bound receiver.
package ih

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED_PARAMETER")
class b_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Throws unless a public no-argument method has this name.
     */
    override fun invoke(): Any? =
        boundReceiver.javaClass.methods.first { it.name == name && it.parameterCount == 0 }.invoke(boundReceiver)
}

// Adapter: jm.n_2 is one of the release build's R8-merged one-argument function references (kotlin.jvm.internal.FunctionReferenceImpl); it calls the named method of the bound receiver.
package jm

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("UNUSED_PARAMETER")
class n_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Matches only the name and one parameter, not the signature, and only public methods.
     */
    override fun invoke(p1: Any?): Any? =
        boundReceiver.javaClass.methods.first { it.name == name && it.parameterCount == 1 }.invoke(boundReceiver, p1)
}

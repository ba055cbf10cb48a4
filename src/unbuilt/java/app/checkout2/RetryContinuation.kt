/*
 * Keeps the incoming result on resume, marks resumeState and calls owner.writeData again with
 * null, false and this continuation, so that call continues from the state stored here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.checkout2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation of [CheckoutRepository.writeData]: flags the resume in [resumeState] and re-enters the call. */
class RetryContinuation(
    val owner: CheckoutRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedRef: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)
    var resumeState = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with 1 shl 31 sets only the sign bit and keeps any lower bits set earlier.
        resumeState = resumeState or (1 shl 31)
        val write = owner::writeData as (Any?, Boolean, Continuation<Any?>) -> Any?
        return write(null, false, this)
    }
}

/*
 * Keeps the local state of a suspended awaitTimed call, so that on resumption awaitTimed re-enters
 * with this object and continues from label.
 */
package app.sync2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	var owner: SyncOwner? = null
	var ref: Ref.ObjectRef<Any?>? = null
	/**
	 * Holds the Result wrapper itself, as handed to invokeSuspend, not an unwrapped value.
	 */
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// the sign bit tells awaitTimed that it is being resumed
		label = label or Int.MIN_VALUE
		return awaitTimed(null, 0L, this)
	}
}

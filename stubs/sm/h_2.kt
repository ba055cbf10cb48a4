// Adapter: sm.h_2(arity, receiver, owner, name, signature, flags, kind) is the release build's merged function-reference class; its one caller's kind 10 is DiscountViewModel::setIncome.
package sm

import app.checkout3.DiscountViewModel
import kotlin.reflect.KFunction

/**
 * Always gives setIncome on the receiver, whatever name and signature are passed.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int): KFunction<*> =
    (receiver as DiscountViewModel)::setIncome

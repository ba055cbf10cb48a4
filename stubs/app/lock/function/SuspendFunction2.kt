// Adapter: app.lock.function.SuspendFunction2 is kotlin.jvm.functions.Function2 (an invented name).
package app.lock.function

typealias SuspendFunction2 = Function2<Any?, Any?, Any?>

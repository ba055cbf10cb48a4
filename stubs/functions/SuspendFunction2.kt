// Adapter: functions.SuspendFunction2 is kotlin.jvm.functions.Function2 (an invented name).
package functions

typealias SuspendFunction2 = Function2<Any?, Any?, Any?>

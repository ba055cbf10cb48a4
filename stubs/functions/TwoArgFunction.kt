// Adapter: functions.TwoArgFunction is kotlin.jvm.functions.Function2 (an invented name).
package functions

typealias TwoArgFunction = Function2<Any?, Any?, Any?>

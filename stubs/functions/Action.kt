// Adapter: functions.Action is kotlin.jvm.functions.Function0 (an invented name).
package functions

typealias Action = Function0<Any?>

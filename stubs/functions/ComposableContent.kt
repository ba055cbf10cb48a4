// Adapter: functions.ComposableContent is kotlin.jvm.functions.Function3 (an invented name).
package functions

typealias ComposableContent = Function3<Any?, Any?, Any?, Any?>

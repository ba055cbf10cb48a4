// Adapter: app.lock.function.ComposableContent is kotlin.jvm.functions.Function3 (an invented name): a composable lambda invoked with its scope, composer and changed bits.
package app.lock.function

typealias ComposableContent = Function3<Any?, Any?, Any?, Any?>

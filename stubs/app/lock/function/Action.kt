// Adapter: app.lock.function.Action is kotlin.jvm.functions.Function0 (an invented name): a click or dismiss callback.
package app.lock.function

typealias Action = Function0<Any?>

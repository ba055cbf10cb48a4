// Adapter: xn.a_2 is kotlin.jvm.functions.Function0 (the release build's name).
package xn

typealias a_2 = Function0<Any?>

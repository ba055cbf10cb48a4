// Adapter: xn.d_2 is kotlin.jvm.functions.Function2 (the release build's name).
package xn

typealias d_2 = Function2<Any?, Any?, Any?>

// Adapter: xn.e_2 is kotlin.jvm.functions.Function3 (the release build's name).
package xn

typealias e_2 = Function3<Any?, Any?, Any?, Any?>

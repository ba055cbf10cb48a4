// Adapter: xn.f_2 is kotlin.jvm.functions.Function4 (the release build's name).
package xn

typealias f_2 = Function4<Any?, Any?, Any?, Any?, Any?>

// Adapter: in.a0_2 is kotlin.Unit (the release build's name); a is its instance.
package `in`

typealias a0_2 = Unit

val Unit.a: Unit get() = Unit

// Adapter: fo.e_2 is kotlin.reflect.KFunction (the release build's name), the type its function references are cast to.
package fo

typealias e_2 = kotlin.reflect.KFunction<*>

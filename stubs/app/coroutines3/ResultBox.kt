// Adapter: the boxing of kotlin.Result (app.coroutines3.Result in the decompiled frames), whose constructor Kotlin keeps
// internal; box(x) is the frames' `new Result(x)`: a Result holding x as it is, a failure's marker included.
package app.coroutines3

object ResultBox {
    @JvmStatic
    fun box(value: Any?): Any = Result.success(value)
}

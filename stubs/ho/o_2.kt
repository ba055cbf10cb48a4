// Adapter: ho.o_2 is kotlin.text's StringsKt (the release build's name); m0 is isBlank.
package ho

object o_2 {
    @JvmStatic
    fun m0(s: CharSequence): Boolean = s.isBlank()
}

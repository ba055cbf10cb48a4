// Adapter: ho.v_2 is kotlin.text.StringsKt (the release build's name); U is replace.
package ho

object v_2 {
    /** s.replace(oldValue, newValue), case-sensitive */
    @JvmStatic
    fun U(s: String, oldValue: String, newValue: String): String = s.replace(oldValue, newValue)
}

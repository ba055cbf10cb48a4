/*
 * Routes a one-argument callback to AuthViewModel by kind: 0 passes text to updateOtpCode, 1 calls
 * sendCode, and any other value calls register.
 */
package app.auth3

internal class KeyboardActions(
    private val viewModel: AuthViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.updateOtpCode(p1 as String)
            1 -> viewModel.sendCode()
            else -> viewModel.register()
        }
    }
}

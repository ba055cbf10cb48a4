/*
 * Each step is a singleton object, so the screen can compare and switch on the instance.
 */
package app.lock

/** What the unlock screen shows: the PIN pad, or one step of the forgotten-PIN recovery. */
sealed class UnlockStep {
    object EnterPin : UnlockStep()
    object VerifyPassword : UnlockStep()
    object Reauthenticate : UnlockStep()
    object CreateNewPin : UnlockStep()
}

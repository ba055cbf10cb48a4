/*
 * Sets a PIN lock from the profile and drives it through two returns to the foreground. Each
 * return is faked by moving the process lifecycle by hand and backdating the lock holder's last
 * activity past the timeout; the fingerprint prompt is then dismissed in favour of the PIN pad.
 * The first return checks a wrong PIN, then the correct one, and that the screen left comes back
 * without the lock settings sheet or the account prompt. The second goes through the forgotten-PIN
 * path: a wrong account password, then the right one, then a new PIN.
 */
package app.lock

import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricViewModel
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.dalvitra.finanzas.FinanzasApp
import com.dalvitra.finanzas.FromTheStart
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: Profile → lock settings → PIN; the app locks on return; PIN and password unlock to the screen left. */
@RunWith(RobolectricTestRunner::class)
class AppLockJobTest : FromTheStart() {

    /**
     * Each digit is a separate key on the pad, found by its text and tapped in order.
     */
    private fun typePin(pin: String) = pin.forEach { rule.onNodeWithText(it.toString()).performClick() }

    /** The app leaves the foreground and comes back eleven minutes later (the timeout is ten). */
    private fun awayElevenMinutes() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Robolectric runs no startup provider, which would attach the process owner to the activity.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val holder = (context as FinanzasApp).appLockSessionHolder
        // Eleven minutes are taken off the recorded time, so the next ON_START sees a gap of more
        // than ten. The !! requires the stop to have recorded a time by this point.
        holder.lastActiveAt = holder.lastActiveAt!!.minus(Duration.ofMinutes(11))
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        waitForText("Tallyo bloqueado")
        usePinInsteadOfFingerprint()
    }

    /**
     * Holds the callback already answered. It is kept across calls so the second lock waits for a
     * new prompt instead of answering the old one again.
     */
    private var answeredPrompt: Any? = null

    /** The device has a fingerprint and the shortcut is on: the lock puts up the prompt, and the user picks "Usar PIN". */
    private fun usePinInsteadOfFingerprint() {
        // Exactly one activity must be resumed. Its BiometricViewModel holds the prompt's
        // callback, which is read through the non-public getClientCallback by reflection.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        val host = ViewModelProvider(activity as FragmentActivity)[BiometricViewModel::class.java]
        val clientCallback = BiometricViewModel::class.java.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
        rule.waitUntil(10_000) { rule.waitForIdle(); clientCallback.invoke(host).let { it != null && it !== answeredPrompt } }
        answeredPrompt = clientCallback.invoke(host)
        (answeredPrompt as BiometricPrompt.AuthenticationCallback).onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "Usar PIN")
        rule.waitForIdle()
    }

    @Test
    fun lockTurnedOnInProfileAsksForThePinOnReturnAndFallsBackToThePassword() {
        // This account's password is the one the forgotten-PIN path asks for below.
        signUp("ana@example.com", "clave-segura")
        onboardOnTheServer()
        launch()
        // The account prompt over home is put off; the unlock below gives back the screen left, without it.
        waitForText("Crea tu cuenta")
        rule.onAllNodesWithText("Ahora no").onLast().performClick()
        rule.onAllNodesWithText("Perfil").onFirst().performClick()
        waitForText("Bloqueo de la app")
        rule.onNodeWithText("Bloqueo de la app").performScrollTo().performClick()
        waitForText("Activar bloqueo")
        rule.onNode(isToggleable() and hasAnySibling(hasText("Activar bloqueo"))).performClick()
        // Typed twice, once as the PIN and once as its confirmation.
        typePin("135790")
        typePin("135790")
        waitForText("Activo")

        // The lock settings sheet left open when the app locks is neither drawn nor usable over the lock screen.
        rule.onNodeWithText("Bloqueo de la app").performClick()
        waitForText("Activar bloqueo")
        awayElevenMinutes()
        // Zero nodes means the sheet is gone from the tree, not merely covered by the lock screen.
        rule.onAllNodesWithText("Activar bloqueo").assertCountEquals(0)
        typePin("135791")
        waitForText("PIN incorrecto, intenta de nuevo")
        typePin("135790")
        // Seeing the lock settings entry again shows the app is back on the profile it left.
        waitForText("Bloqueo de la app")
        rule.onAllNodesWithText("Inicio").onFirst().assertIsDisplayed()
        rule.onAllNodesWithText("Crea tu cuenta").assertCountEquals(0)

        awayElevenMinutes()
        rule.onNodeWithText("¿Olvidaste tu PIN?").performClick()
        waitForText("Contraseña")
        rule.onNodeWithText("Contraseña").performTextInput("clave-mala")
        rule.onNodeWithText("Continuar").performClick()
        waitForText("Email o contraseña incorrectos")
        rule.onNodeWithText("Contraseña").performTextReplacement("clave-segura")
        rule.onNodeWithText("Continuar").performClick()
        waitForText("Crea tu PIN nuevo")
        typePin("246801")
        typePin("246801")
        waitForText("Bloqueo de la app")
    }
}

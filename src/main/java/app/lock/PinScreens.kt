/*
 * Draws the app lock's six-digit PIN screens in Compose. They cover creating a PIN with a
 * confirmation pass, checking an existing PIN, unlocking the app with a PIN or strong biometrics,
 * recovering through the account password or reauthentication, and a bottom sheet of PIN options.
 * Each screen keeps the typed digits in a remembered string. The shared pinKeypad reports digits
 * and backspace, and pinDotsRow draws six dots from the string's length. Checks run through
 * suspend callbacks or AuthViewModel on a remembered coroutine scope, and a busy flag blocks more
 * digits while a check runs. unlockScreen switches between UnlockStep values: EnterPin, then
 * VerifyPassword, optionally Reauthenticate, then CreateNewPin, which saves the new PIN and calls
 * onUnlocked.
 */
package app.lock

import androidx.biometric.BiometricManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import expenses.ui.AccentColor
import expenses.ui.IconCircleColor
import expenses.ui.SubtitleTextColor
import expenses.ui.TitleTextColor
import app.auth3.reauthenticateScreen
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Compose PIN screens and dialogs for the app lock.
 */

@Composable
fun createPinScreen(
    onPinCreated: (String) -> Unit,
    onCancel: () -> Unit,
    title: String = "Crea tu PIN",
    modifier: Modifier = Modifier
) {
    // step says whether the user is typing the PIN for the first time or confirming it, and
    // firstPin keeps the first entry until the second one is compared; all of this state is held
    // with remember, so it is lost if the screen leaves composition.
    var step by remember { mutableStateOf(PinStep.ENTER) }
    var firstPin by remember { mutableStateOf("") }
    var pin by remember { mutableStateOf("") }
    // mismatch drives the red message below the subtitle and is cleared by the next digit typed.
    var mismatch by remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onClick = onCancel, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
        }
        Column(
            Modifier.fillMaxSize().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier.size(64.dp).background(IconCircleColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(30.dp), tint = AccentColor)
            }
            // The title parameter is shown only on the first-entry step; the confirm step always
            // uses its own fixed heading.
            Text(
                text = if (step == PinStep.ENTER) title else "Confirma tu PIN",
                modifier = Modifier.padding(top = 16.dp),
                color = TitleTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                text = if (step == PinStep.ENTER) "Elige 6 dígitos para desbloquear Tallyo."
                else "Vuelve a escribir el mismo PIN.",
                modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                color = SubtitleTextColor,
                fontSize = 14.sp
            )
            if (mismatch) {
                Text(
                    text = "Los PIN no coinciden, intenta de nuevo",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color(0xFFEF4444),
                    fontSize = 13.sp
                )
            }

            // Because a mismatch also empties pin and the next digit clears mismatch, the error
            // shows through the message and zero filled dots rather than through red filled dots.
            pinDotsRow(pin.length, mismatch, Modifier.padding(vertical = 24.dp))

            // Backspace on an empty pin is harmless because dropLast(1) on an empty string returns
            // an empty string.
            pinKeypad(
                onDigit = { digit ->
                    if (pin.length < 6) {
                        // The length guard ignores any digit past the sixth; each accepted digit
                        // clears a previous mismatch message.
                        mismatch = false
                        pin += digit
                        // Example: typing 1,2,3,4,5,6 stores firstPin "123456", empties pin and
                        // moves to CONFIRM; typing 123456 again calls onPinCreated("123456");
                        // typing 123457 instead sets mismatch and restarts at ENTER with both
                        // strings empty, so a whole new PIN must be chosen.
                        if (pin.length == 6) {
                            if (step == PinStep.ENTER) {
                                firstPin = pin
                                pin = ""
                                step = PinStep.CONFIRM
                            } else if (pin == firstPin) {
                                // pin stays at six digits after this call, so later taps fail the
                                // length guard until the caller moves away from this screen.
                                onPinCreated(pin)
                            } else {
                                mismatch = true
                                pin = ""
                                firstPin = ""
                                step = PinStep.ENTER
                            }
                        }
                    }
                },
                onBackspace = { pin = pin.dropLast(1) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
        }
    }
}

/**
 * Asks for the current PIN and hands the six digits to onVerify, calling onVerified when it
 * returns true or showing an error and clearing the dots when it returns false.
 */
@Composable
fun verifyCurrentPinScreen(
    onVerify: suspend (String) -> Boolean,
    onVerified: () -> Unit,
    onCancel: () -> Unit,
    title: String,
    onForgotPin: (() -> Unit)?
) {
    var pin by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }
    // busy stays true while onVerify runs, so digit taps during the check are dropped by the guard
    // below.
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    Box(Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onClick = onCancel, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
        }
        Column(
            Modifier.fillMaxSize().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier.size(64.dp).background(IconCircleColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(30.dp), tint = AccentColor)
            }
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                color = TitleTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )
            if (error) {
                Text(
                    text = "PIN incorrecto, intenta de nuevo",
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Color(0xFFEF4444),
                    fontSize = 13.sp
                )
            }

            pinDotsRow(pin.length, error, Modifier.padding(vertical = 20.dp))

            pinKeypad(
                onDigit = { digit ->
                    if (!busy && pin.length < 6) {
                        error = false
                        pin += digit
                        if (pin.length == 6) {
                            // The six digits are copied before launching so the coroutine checks
                            // exactly what was typed at that moment, whatever happens to pin
                            // afterwards.
                            val entered = pin
                            busy = true
                            // The scope comes from rememberCoroutineScope, so a check still
                            // running is cancelled if this screen leaves composition.
                            scope.launch {
                                val ok = onVerify(entered)
                                busy = false
                                if (ok) {
                                    onVerified()
                                } else {
                                    // A wrong PIN clears the typed digits, and the next digit
                                    // clears the error again.
                                    error = true
                                    pin = ""
                                }
                            }
                        }
                    }
                },
                onBackspace = { pin = pin.dropLast(1) },
                modifier = Modifier.fillMaxWidth()
            )

            // The forgot-PIN link appears only when the caller supplies a handler for it.
            if (onForgotPin != null) {
                TextButton(onClick = onForgotPin, modifier = Modifier.padding(top = 8.dp)) {
                    Text("¿Olvidaste tu PIN?", color = AccentColor)
                }
            }
        }
    }
}

/**
 * Locks the app until the PIN or a strong biometric matches, and offers a recovery path that ends
 * in choosing a new PIN.
 */
@Composable
fun unlockScreen(
    activity: FragmentActivity,
    onUnlocked: () -> Unit
) {
    // hiltViewModel ties the AuthViewModel to the nearest ViewModelStoreOwner, so it outlives
    // recompositions of this screen.
    val viewModel: AuthViewModel = hiltViewModel()

    var step by remember { mutableStateOf<UnlockStep>(UnlockStep.EnterPin) }
    // The stored biometric flag reads as false until the flow emits, so no prompt is tried before
    // the real value is known.
    val biometricEnabled = viewModel.biometricEnabled.collectAsState(initial = false)
    // Fingerprint unlock is only offered when strong biometrics can be used on this device
    val biometricAvailable = remember {
        BiometricManager.from(activity)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }
    var pin by remember { mutableStateOf("") }
    var error by remember { mutableStateOf(false) }
    // busy is kept as a MutableState object, not a delegated var, so tryBiometricUnlock can read
    // and write the same flag; PIN checks and the biometric prompt share it, so one blocks the
    // other.
    val busy = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Runs on each resume while the PIN step is showing, so returning to the app brings the
    // fingerprint prompt up again when it is enabled.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (step is UnlockStep.EnterPin) {
            tryBiometricUnlock(biometricAvailable, scope, biometricEnabled, busy, activity, onUnlocked)
        }
    }
    // The stored flag may arrive after the first resume, so the prompt is also tried when it loads
    // while the screen is already resumed.
    LaunchedEffect(biometricEnabled.value) {
        // The resumed check keeps the prompt from being launched while the activity is still in
        // the background.
        if (step is UnlockStep.EnterPin && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            tryBiometricUnlock(biometricAvailable, scope, biometricEnabled, busy, activity, onUnlocked)
        }
    }

    when (step) {
        is UnlockStep.EnterPin -> {
            Box(Modifier.fillMaxSize().background(Color.White)) {
                Column(
                    Modifier.fillMaxSize().padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        Modifier.size(64.dp).background(IconCircleColor, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The fingerprint icon appears only when the device supports strong
                        // biometrics and the user turned the option on; otherwise the lock icon is
                        // shown.
                        Icon(
                            if (biometricAvailable && biometricEnabled.value) Icons.Filled.Fingerprint else Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(30.dp),
                            tint = AccentColor
                        )
                    }
                    Text(
                        text = "Tallyo bloqueado",
                        modifier = Modifier.padding(top = 16.dp),
                        color = TitleTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Text(
                        text = "Escribe tu PIN para continuar.",
                        modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
                        color = SubtitleTextColor,
                        fontSize = 14.sp
                    )
                    if (error) {
                        Text(
                            text = "PIN incorrecto, intenta de nuevo",
                            modifier = Modifier.padding(bottom = 4.dp),
                            color = Color(0xFFEF4444),
                            fontSize = 13.sp
                        )
                    }

                    pinDotsRow(pin.length, error, Modifier.padding(vertical = 20.dp))

                    pinKeypad(
                        onDigit = { digit ->
                            if (!busy.value && pin.length < 6) {
                                error = false
                                pin += digit
                                if (pin.length == 6) {
                                    val entered = pin
                                    busy.value = true
                                    scope.launch {
                                        // A false result shows the error and empties the dots; a
                                        // true result hands control to the caller through
                                        // onUnlocked.
                                        val ok = viewModel.verifyPin(entered)
                                        busy.value = false
                                        if (ok) {
                                            onUnlocked()
                                        } else {
                                            error = true
                                            pin = ""
                                        }
                                    }
                                }
                            }
                        },
                        onBackspace = { pin = pin.dropLast(1) },
                        modifier = Modifier.fillMaxWidth()
                    )

                    Row(
                        Modifier.fillMaxWidth().padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The empty Spacer keeps the forgot-PIN link pushed to the right edge by
                        // SpaceBetween when there is no fingerprint button.
                        if (biometricAvailable && biometricEnabled.value) {
                            TextButton(onClick = {
                                tryBiometricUnlock(biometricAvailable, scope, biometricEnabled, busy, activity, onUnlocked)
                            }) {
                                Text("Usar huella", color = AccentColor)
                            }
                        } else {
                            Spacer(Modifier)
                        }
                        // Forgetting the PIN leads to password verification, and a new PIN can
                        // only be set after that step succeeds.
                        TextButton(onClick = { step = UnlockStep.VerifyPassword }) {
                            Text("¿Olvidaste tu PIN?", color = AccentColor)
                        }
                    }
                }
            }
        }

        is UnlockStep.VerifyPassword -> {
            // This state is remembered inside the branch, so each time the user comes back to this
            // step emailLoaded starts false and the email is fetched again once.
            var emailLoaded by remember { mutableStateOf(false) }
            var email by remember { mutableStateOf<String?>(null) }
            LaunchedEffect(Unit) {
                email = viewModel.fetchEmail()
                emailLoaded = true
            }
            // A blank white screen is shown until the fetch finishes, so a not-yet-loaded null is
            // never mistaken for an account without an email.
            if (emailLoaded) {
                // The password callback returns null on success and an error message otherwise;
                // the alternative check is offered only when an email exists.
                verifyPasswordScreen(
                    email = email,
                    onVerifyPassword = { password -> viewModel.verifyPassword(email, password) },
                    onVerified = { step = UnlockStep.CreateNewPin },
                    onCancel = { step = UnlockStep.EnterPin },
                    onUseAlternative = if (email != null) {
                        { step = UnlockStep.Reauthenticate }
                    } else {
                        null
                    }
                )
            } else {
                Box(Modifier.fillMaxSize().background(Color.White))
            }
        }

        is UnlockStep.Reauthenticate -> {
            // The first lambda moves on to creating a new PIN, and the second returns to PIN
            // entry.
            reauthenticateScreen(
                { step = UnlockStep.CreateNewPin },
                { step = UnlockStep.EnterPin }
            )
        }

        is UnlockStep.CreateNewPin -> {
            // Cancelling here goes back to PIN entry, not to the password step, so the user has to
            // verify again before setting a PIN.
            createPinScreen(
                onPinCreated = { newPin ->
                    scope.launch {
                        // savePin is awaited before onUnlocked, so the app unlocks only after the
                        // save call has returned.
                        viewModel.savePin(newPin)
                        onUnlocked()
                    }
                },
                onCancel = { step = UnlockStep.EnterPin },
                title = "Crea tu PIN nuevo"
            )
        }
    }
}

/**
 * Shows the biometric prompt only when strong biometrics are available, the user enabled them and
 * nothing else holds busy. It keeps busy set while the prompt is open and calls onUnlocked only on
 * success, so a failed or cancelled prompt leaves the PIN keypad usable.
 */
fun tryBiometricUnlock(
    available: Boolean,
    scope: CoroutineScope,
    biometricEnabled: State<Boolean>,
    busy: MutableState<Boolean>,
    activity: FragmentActivity,
    onUnlocked: () -> Unit
) {
    if (available && biometricEnabled.value && !busy.value) {
        scope.launch {
            busy.value = true
            val success = showBiometricPrompt(activity)
            // busy is cleared before the success check, so the keypad works again after a failed
            // or cancelled prompt.
            busy.value = false
            if (success) onUnlocked()
        }
    }
}

/**
 * Opens a fully expanded bottom sheet with PIN settings, passing the lock state, biometric support
 * and the caller's callbacks to pinOptionsSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPinOptionsDialog(
    onDismiss: () -> Unit,
    onEnableRequested: () -> Unit,
    onChangePinRequested: () -> Unit,
    hasPin: Boolean,
    viewModel: AuthViewModel = hiltViewModel()
) {
    val settingsState = viewModel.state.collectAsState()
    val context = LocalContext.current
    // Unlike unlockScreen, this capability check is not remembered and runs again on each
    // recomposition.
    val biometricAvailable = BiometricManager.from(context)
        .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    // True when the lock is already enabled or when no PIN has been set yet; the flag is forwarded
    // to the sheet content unchanged.
    val enabledOrNoPin = settingsState.value.enabled || !hasPin

    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping halfway.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        pinOptionsSheetContent(
            enabledOrNoPin,
            onChangePinRequested,
            biometricAvailable,
            viewModel,
            settingsState,
            onEnableRequested
        )
    }
}

/**
 * Recovers access by checking the account password; onVerifyPassword returns null when the
 * password is right or an error text to show under the field.
 */
@Composable
fun verifyPasswordScreen(
    email: String?,
    onVerifyPassword: suspend (String) -> String?,
    onVerified: () -> Unit,
    onCancel: () -> Unit,
    onUseAlternative: (() -> Unit)?
) {
    // With no email there is no password to check, so only the no-recovery explanation with a back
    // button is shown.
    if (email == null) {
        noRecoveryScreen(onCancel)
        return
    }

    var password by remember { mutableStateOf("") }
    var showPassword by remember { mutableStateOf(false) }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    Box(Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onClick = onCancel, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
        }
        Column(
            Modifier.fillMaxSize().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier.size(64.dp).background(IconCircleColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Key, contentDescription = null, modifier = Modifier.size(30.dp), tint = AccentColor)
            }
            Text(
                text = "Confirma tu contraseña",
                modifier = Modifier.padding(top = 16.dp),
                color = TitleTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )

            // Only the first two characters of the address before '@' stay visible
            val atIndex = email.indexOf('@')
            val maskedEmail = if (atIndex > 1) {
                email.take(2) + "*".repeat((atIndex - 2).coerceAtLeast(2)) + email.substring(atIndex)
            } else {
                email
            }
            Text(
                text = "Es la contraseña de tu cuenta $maskedEmail. Con eso creas un PIN nuevo.",
                modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                color = SubtitleTextColor,
                fontSize = 14.sp
            )

            // Editing the password clears any previous error so the message does not outlive the
            // text it was about.
            OutlinedTextField(
                value = password,
                onValueChange = {
                    password = it
                    error = null
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Contraseña") },
                trailingIcon = {
                    IconButton(onClick = { showPassword = !showPassword }) {
                        Icon(
                            if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = null
                        )
                    }
                },
                isError = error != null,
                visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = AccentColor,
                    focusedLabelColor = AccentColor
                )
            )
            // error is a delegated property and cannot be smart-cast, so the non-null assertion
            // leans on the check just above.
            if (error != null) {
                Text(
                    text = error!!,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color(0xFFEF4444),
                    fontSize = 12.sp
                )
            }

            // The button is disabled while a check runs or when the field is blank or only spaces;
            // the password is read when the coroutine starts.
            Button(
                onClick = {
                    scope.launch {
                        busy = true
                        error = null
                        val result = onVerifyPassword(password)
                        busy = false
                        if (result == null) {
                            onVerified()
                        } else {
                            error = result
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                enabled = !busy && password.isNotBlank(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) {
                // The label switches to the working text while onVerifyPassword is running.
                Text(if (busy) "Verificando…" else "Continuar")
            }

            // The alternative link appears only when the caller passes a handler, which
            // unlockScreen does only when an email exists.
            if (onUseAlternative != null) {
                TextButton(onClick = onUseAlternative, modifier = Modifier.padding(top = 4.dp)) {
                    Text("Verificar de otra forma", color = AccentColor)
                }
            }
        }
    }
}

/**
 * A dead end that explains the account has no email or password to check; the back button is the
 * only action.
 */
@Composable
fun noRecoveryScreen(onCancel: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.White)) {
        IconButton(onClick = onCancel, modifier = Modifier.padding(8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Volver")
        }
        Column(
            Modifier.fillMaxSize().padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                Modifier.size(64.dp).background(Color(0xFFFEF2F2), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Key, contentDescription = null, modifier = Modifier.size(30.dp), tint = Color(0xFFEF4444))
            }
            Text(
                text = "Sin forma de recuperarlo",
                modifier = Modifier.padding(top = 16.dp),
                color = TitleTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                text = "Tu cuenta no tiene correo ni contraseña, así que no hay forma de confirmar que eres tú a distancia. Para volver a entrar, borra los datos de la app desde Ajustes de Android > Apps > Tallyo — perderás lo que no se haya sincronizado.",
                modifier = Modifier.padding(top = 4.dp),
                color = SubtitleTextColor,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Always draws six dots; filledCount above six fills them all, and zero or less fills none.
 */
@Composable
fun pinDotsRow(filledCount: Int, error: Boolean, modifier: Modifier) {
    val filledColor = if (error) Color(0xFFEF4444) else AccentColor
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        // Example: filledCount 3 fills indices 0, 1 and 2 and leaves 3 to 5 grey.
        for (index in 0 until 6) {
            Box(
                Modifier.size(14.dp).background(
                    if (index < filledCount) filledColor else Color(0xFFE2E8F0),
                    CircleShape
                )
            )
        }
    }
}

/**
 * Each key is 1.6 times as wide as it is tall, and indication = null turns off the press ripple,
 * so a tap gives no visual feedback.
 */
@Composable
fun keypadKey(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier.aspectRatio(1.6f).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Reports digits 0 to 9 as Int through onDigit; callers append them with String plus, which
 * converts the Int to text.
 */
@Composable
fun pinKeypad(onDigit: (Int) -> Unit, onBackspace: () -> Unit, modifier: Modifier) {
    val rows = listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9))
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (row in rows) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for (digit in row) {
                    keypadKey(Modifier.weight(1f), onClick = { onDigit(digit) }) {
                        Text(digit.toString(), color = TitleTextColor, fontSize = 24.sp)
                    }
                }
            }
        }
        // Bottom row: empty slot, zero, backspace
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The weighted empty Box keeps 0 centred under 8 and backspace under 9.
            Box(Modifier.weight(1f))
            keypadKey(Modifier.weight(1f), onClick = { onDigit(0) }) {
                Text("0", color = TitleTextColor, fontSize = 24.sp)
            }
            keypadKey(Modifier.weight(1f), onClick = onBackspace) {
                Icon(Icons.AutoMirrored.Filled.Backspace, contentDescription = "Borrar", tint = TitleTextColor)
            }
        }
    }
}

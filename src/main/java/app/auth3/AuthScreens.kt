/*
 * Draws the sign-up, code verification, sign-in and password reset forms on one shared column,
 * field and button layout. Register, verification and reset collect a view model's uiState flow
 * and send every keystroke back to it. Sign-in instead keeps its email, password and error in
 * local Compose state and calls LoginViewModel.login itself. Navigation runs from LaunchedEffects
 * keyed on state values, so it fires when a value changes, not on every recomposition.
 */
package app.auth3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lock.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.KeyboardActions as FieldActions

/**
 * Background of every form here, applied through AuthColumn; ErrorColor tints the error text and
 * the suspension banner.
 */
private val ScreenBackground = Color(0xFF0F172A)
private val ErrorColor = Color(0xFFEF4444)

/** Sign-up: email, password and its confirmation; [onSuccessBasic] gets the email the code was sent to. */
@Composable
fun RegisterScreen(
    onBackClick: () -> Unit,
    onSuccessBasic: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToComparison: () -> Unit,
    isFromPlus: Boolean,
    prefillEmail: String?,
    modifier: Modifier = Modifier,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // The button's content (ScreenButtons variant 1) reads the state from a MutableState.
    val buttonState = remember { mutableStateOf(state) }.apply { value = state }
    val passwordFocus = remember { FocusRequester() }
    // Keyed on prefillEmail, so the email is pushed once for each distinct value, and a later
    // recomposition does not overwrite what the user typed. A blank or null value leaves the field
    // alone.
    LaunchedEffect(prefillEmail) { if (!prefillEmail.isNullOrBlank()) viewModel.updateEmail(prefillEmail) }
    // This also runs on first composition with the current value, so an email that is already
    // pending calls onSuccessBasic at once. A null value calls nothing.
    LaunchedEffect(state.pendingVerificationEmail) { state.pendingVerificationEmail?.let(onSuccessBasic) }

    AuthColumn(modifier) {
        Text("Crea tu cuenta", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // passwordFocus is the same requester that the password field registers on the next line.
        AuthField(state.email, viewModel::updateEmail, 0, "Correo electrónico", KeyboardType.Email, ImeAction.Next,
            FieldActions(onNext = KeyboardActionsHandler(passwordFocus, 0)))
        AuthField(state.password, viewModel::updatePassword, 1, "Contraseña", KeyboardType.Password, ImeAction.Next,
            FieldActions(), Modifier.focusRequester(passwordFocus))
        AuthField(state.confirmPassword, viewModel::updateConfirmPassword, 1, "Confirmar contraseña", KeyboardType.Password,
            ImeAction.Done, FieldActions(onDone = KeyboardActions(viewModel, 2)))
        // A null error draws nothing, so the column only grows when there is a message.
        state.error?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
        // The button is disabled while a request runs, so register cannot be started again from it
        // until loading ends. Its content reads buttonState, not state.
        AuthButton(!state.isLoading, viewModel::register) { ScreenButtons(buttonState, 1).invoke(this) }
        TextButton(onClick = onNavigateToLogin) { Text("¿Ya tienes cuenta? Inicia sesión", color = Color.White) }
        TextButton(onClick = onBackClick) { Text("Volver", color = Color.White.copy(alpha = 0.6f)) }
    }
}

/** Entry of the 6-digit code emailed to [email]; once it is accepted the tokens are stored and [onNavigateToLogin] runs. */
@Composable
fun VerificationScreen(
    email: String,
    onNavigateToLogin: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Keyed on email, so the view model receives the screen's argument once for each distinct
    // value, before the user sends the code.
    LaunchedEffect(email) { viewModel.updateEmail(email) }
    // The effect runs with false on first composition, which does nothing; it navigates only when
    // success turns true.
    LaunchedEffect(state.success) { if (state.success) onNavigateToLogin() }

    AuthColumn(modifier) {
        Text("Verifica tu correo", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text("Escribe el código de 6 dígitos que enviamos a $email", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        AuthField(state.otpCode, KeyboardActions(viewModel, 0), 2, "Código", KeyboardType.NumberPassword, ImeAction.Done,
            FieldActions(onDone = KeyboardActions(viewModel, 1)), visual = VisualTransformation.None)
        state.error?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
        AuthButton(!state.isLoading, viewModel::sendCode) {
            // The spinner sits beside the label only while loading. The button is disabled then,
            // and the spinner shows why taps do nothing.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp).padding(end = 8.dp), color = Color.White, strokeWidth = 2.dp)
            }
            Text("Verificar", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** Sign-in with email and password; [suspendedMessage] shows above the form when the account was suspended. */
@Composable
fun LoginScreen(
    onNavigateToRegister: () -> Unit,
    onLoginSuccess: (Any?) -> Unit,
    onNavigateToForgotPassword: () -> Unit,
    onNavigateToPaywall: () -> Unit,
    suspendedMessage: String?,
    modifier: Modifier = Modifier,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Sign-in keeps its fields in local state. They start empty each time the screen enters
    // composition and are not shared with the view model.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // The sign-in in flight, as the AuthUiState that the button's content (ScreenButtons variant 0) reads.
    val loading = remember { mutableStateOf(AuthUiState("", "", "", "", false, null, false, null, false)) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val passwordFocus = remember { FocusRequester() }
    // The Done key and the button both call submit, so both paths go through the same isLoading
    // check.
    val submit = {
        // On the main dispatcher: the token save resumes on DataStore's thread, and navigation must not.
        if (!loading.value.isLoading) scope.launch(Dispatchers.Main) {
            // isLoading changes through copy on the MutableState, so the button content that reads
            // it sees the change; the other fields keep their initial values.
            loading.value = loading.value.copy(isLoading = true)
            error = null
            // The suspend call returns a Result. Its failure's message becomes the error text, and
            // a null message leaves no error shown.
            val result = viewModel.login(email, password)
            // isLoading is cleared before the result is handled, so the button is enabled again
            // whether sign-in succeeded or failed.
            loading.value = loading.value.copy(isLoading = false)
            // onLoginSuccess receives the email as typed here, already trimmed by the field's
            // change handler.
            result.onSuccess { onLoginSuccess(email) }.onFailure { error = it.message }
        }
    }

    AuthColumn(modifier) {
        // A null suspendedMessage draws no banner; otherwise the banner runs full width above the
        // title.
        suspendedMessage?.let {
            Text(it, color = Color.White, fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth().background(ErrorColor, RoundedCornerShape(8.dp)).padding(12.dp))
        }
        Text("Bienvenido de nuevo", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Every edit trims the email and clears the last error, so a failed attempt's message goes
        // away as soon as the user types. Pasted text loses its leading and trailing spaces.
        AuthField(email, { email = it.trim(); error = null }, 0, "Correo electrónico", KeyboardType.Email, ImeAction.Next,
            FieldActions(onNext = KeyboardActionsHandler(passwordFocus, 1)))
        // The password is kept as typed, spaces included; Done submits just as the button does.
        AuthField(password, { password = it; error = null }, 1, "Contraseña", KeyboardType.Password, ImeAction.Done,
            FieldActions(onDone = { submit() }), Modifier.focusRequester(passwordFocus))
        error?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
        AuthButton(!loading.value.isLoading, { submit() }) { ScreenButtons(loading, 0).invoke(this) }
        TextButton(onClick = onNavigateToForgotPassword) { Text("¿Olvidaste tu contraseña?", color = Color.White) }
        TextButton(onClick = onNavigateToRegister) { Text("¿No tienes cuenta? Regístrate", color = Color.White) }
    }
}

/** Password reset: step 1 sends a code to the email, step 2 sets the new password with that code. */
@Composable
fun ResetPasswordScreen(
    onNavigateToLogin: () -> Unit,
    onLogout: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ForgotPasswordViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // The first composition runs this with false and does nothing; the screen goes back to sign-in
    // only once success becomes true.
    LaunchedEffect(state.success) { if (state.success) onNavigateToLogin() }

    AuthColumn(modifier) {
        Text("Recupera tu contraseña", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Step 1 shows only the email field; any other step value shows the code and the two
        // new-password fields.
        if (state.step == 1) {
            AuthField(state.email, viewModel::updateEmail, 0, "Correo electrónico", KeyboardType.Email, ImeAction.Done,
                FieldActions(onDone = { viewModel.sendCode() }))
        } else {
            Text("Enviamos un código a ${state.email}", color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
            AuthField(state.otpCode, viewModel::updateOtpCode, 2, "Código", KeyboardType.NumberPassword, ImeAction.Next,
                FieldActions(), visual = VisualTransformation.None)
            AuthField(state.newPassword, viewModel::updateNewPassword, 1, "Nueva contraseña", KeyboardType.Password,
                ImeAction.Next, FieldActions())
            AuthField(state.confirmPassword, viewModel::updateConfirmPassword, 1, "Confirmar contraseña",
                KeyboardType.Password, ImeAction.Done, FieldActions(onDone = { viewModel.resetPassword() }))
        }
        state.error?.let { Text(it, color = ErrorColor, fontSize = 13.sp) }
        // The button's content is ButtonContent: kind 0 "Enviar código", else "Cambiar contraseña".
        val step = state.step
        AuthButton(!state.isLoading, if (step == 1) viewModel::sendCode else viewModel::resetPassword) {
            // ButtonContent is called as a function object, so the current composer and a changed
            // value of 0 are passed by hand.
            ButtonContent(state, if (step == 1) 0 else 1).invoke(this, currentComposer, 0)
        }
        TextButton(onClick = onLogout) { Text("Volver a iniciar sesión", color = Color.White) }
    }
}

@Composable
private fun AuthColumn(modifier: Modifier, content: @Composable () -> Unit) {
    // The caller's modifier comes first, so anything it sets applies before the fill, background
    // and side padding. Children are centred vertically with 12 dp between them.
    Column(
        modifier.fillMaxSize().background(ScreenBackground).padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) { content() }
}

/** One field of the auth forms, drawn with [TextFieldContent] (its placeholder for [variant]). */
@Composable
private fun AuthField(
    value: String,
    onValueChange: (String) -> Unit,
    variant: Int,
    placeholder: String,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    actions: FieldActions,
    modifier: Modifier = Modifier,
    visual: VisualTransformation =
        if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
) {
    // The default visual masks only KeyboardType.Password. Every other keyboard type,
    // NumberPassword included, shows its text unless the caller passes a transformation.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth()
            .border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = actions,
        visualTransformation = visual,
        // Called as a member: the class gets no erased Function3 bridge from the Compose plugin.
        decorationBox = { inner -> TextFieldContent(value, variant, placeholder).invoke(inner) },
    )
}

@Composable
private fun AuthButton(enabled: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // Every form's main action is full width, with padding above it. enabled is the only state the
    // button takes.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), content = content)
}

/*
 * Asks for email and password again and signs in through LoginViewModel.login, calling
 * onAuthenticated only when the Result succeeds. All form state is local Compose state and starts
 * empty each time the screen enters composition. The view model comes from Hilt inside the
 * function instead of being passed in.
 */
package app.auth3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lock.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Proves the user's identity by signing in again with the account's email and password;
 * [onAuthenticated] runs once the backend accepts them.
 */
@Composable
fun reauthenticateScreen(onAuthenticated: () -> Unit, onCancel: () -> Unit) {
    val viewModel: LoginViewModel = hiltViewModel()
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Inicia sesión de nuevo")
        // Each edit trims the email, so spaces around it are dropped; the password below is taken
        // as typed.
        OutlinedTextField(email, { email = it.trim() }, Modifier.fillMaxWidth(), label = { Text("Correo") }, singleLine = true)
        OutlinedTextField(
            password, { password = it }, Modifier.fillMaxWidth(),
            label = { Text("Contraseña") }, singleLine = true, visualTransformation = PasswordVisualTransformation()
        )
        error?.let { Text(it, color = Color(0xFFEF4444)) }
        // enabled needs non-blank text in both fields and no request running. An empty form cannot
        // be submitted, and taps during a sign-in are ignored.
        Button(
            onClick = {
                scope.launch {
                    // busy disables the button for as long as the suspend call runs.
                    busy = true
                    val result = viewModel.login(email, password)
                    // busy is reset before the result is handled, so the button comes back after
                    // either outcome. On success onAuthenticated runs; on failure the message is
                    // shown.
                    busy = false
                    result.onSuccess { onAuthenticated() }.onFailure { error = it.message }
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            enabled = !busy && email.isNotBlank() && password.isNotBlank()
        ) { Text("Continuar") }
        // Cancel calls onCancel directly, even while busy.
        TextButton(onClick = onCancel) { Text("Cancelar") }
    }
}

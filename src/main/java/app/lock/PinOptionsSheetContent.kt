package app.lock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.compose.LockScreenLambda

/** Lock settings sheet body: LockScreenLambda's inactivity-lock content (kind 2), which takes these arguments in this order. */
@Composable
fun pinOptionsSheetContent(
    canToggle: Boolean,
    onChangePinRequested: () -> Unit,
    biometricAvailable: Boolean,
    viewModel: AuthViewModel,
    settings: State<AppLockUiState>,
    onEnableRequested: () -> Unit
) = LockScreenLambda(canToggle, onChangePinRequested, biometricAvailable, viewModel, settings, onEnableRequested).invoke(Unit)

package lock

import androidx.compose.runtime.Composable
import app.lock.showPinOptionsDialog

/** The profile's lock settings sheet: the app-lock options dialog. */
@Composable
fun LockSettingsSheet(
    onDismiss: () -> Unit,
    onEnableRequested: () -> Unit,
    onChangePinRequested: () -> Unit,
    hasPin: Boolean,
    viewModel: LockViewModel
) = showPinOptionsDialog(onDismiss, onEnableRequested, onChangePinRequested, hasPin, viewModel)

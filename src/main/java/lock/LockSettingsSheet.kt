package lock

import androidx.compose.runtime.Composable
import app.lock.showPinOptionsDialog

/**
 * The profile's lock settings sheet: the app-lock options dialog. Without an account email
 * ([emailMissing]) the lock cannot be turned on, as a forgotten PIN could not be recovered.
 */
@Composable
fun LockSettingsSheet(
    onDismiss: () -> Unit,
    onEnableRequested: () -> Unit,
    onChangePinRequested: () -> Unit,
    emailMissing: Boolean,
    viewModel: LockViewModel
) = showPinOptionsDialog(onDismiss, onEnableRequested, onChangePinRequested, emailMissing, viewModel)

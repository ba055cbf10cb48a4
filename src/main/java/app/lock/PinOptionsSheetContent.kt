package app.lock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lock2.LockTimeout
import expenses.ui.AccentColor
import expenses.ui.SubtitleTextColor
import expenses.ui.TitleTextColor

/**
 * Lock settings sheet body (the same controls as LockScreenLambda kind 2): the lock switch, which
 * turns the lock on through [onEnableRequested] (PIN creation), then change PIN, the fingerprint
 * shortcut and the timeout while the lock is on.
 */
@Composable
fun pinOptionsSheetContent(
    canToggle: Boolean,
    onChangePinRequested: () -> Unit,
    biometricAvailable: Boolean,
    viewModel: AuthViewModel,
    settings: State<AppLockUiState>,
    onEnableRequested: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 40.dp)) {
        Text("Bloqueo por inactividad", color = TitleTextColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(
            "Bloquea la app cuando no la estás usando (tú eliges cuánto tiempo tarda en bloquearse).",
            modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
            color = SubtitleTextColor,
            fontSize = 14.sp
        )
        settingRow("Activar bloqueo") {
            Switch(
                checked = settings.value.enabled,
                onCheckedChange = { enabled ->
                    if (enabled && !settings.value.enabled) onEnableRequested() else viewModel.setLockEnabled(enabled)
                },
                enabled = canToggle
            )
        }
        if (!canToggle) {
            Text(
                "Crea una cuenta gratis para activar el bloqueo \u2014 sin correo no hay forma de recuperar tu PIN si lo olvidas.",
                color = SubtitleTextColor,
                fontSize = 12.sp
            )
        }
        if (settings.value.enabled) {
            Text(
                "Cambiar PIN",
                modifier = Modifier.fillMaxWidth().clickable(onClick = onChangePinRequested).padding(vertical = 10.dp),
                color = TitleTextColor,
                fontSize = 14.sp
            )
            if (biometricAvailable) {
                settingRow("Desbloqueo rápido con huella") {
                    Switch(checked = settings.value.biometricShortcutEnabled, onCheckedChange = viewModel::setBiometricEnabled)
                }
            }
            Text("Bloquear después de", Modifier.padding(top = 20.dp, bottom = 8.dp), color = SubtitleTextColor, fontSize = 13.sp)
            for (option in LockTimeout.entries) {
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.setTimeout(option) }.padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(option.label, color = TitleTextColor, fontSize = 14.sp)
                    if (option == settings.value.timeout) {
                        Icon(Icons.Filled.Check, contentDescription = null, tint = AccentColor)
                    }
                }
            }
        }
    }
}

@Composable
private fun settingRow(label: String, control: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = TitleTextColor, fontSize = 15.sp)
        control()
    }
}

/*
 * Holds two factories that return composable lambdas. ChangePasswordSheetContent builds a
 * scrollable, keyboard-padded column with three password fields, each bound to its own
 * caller-owned text and visibility state. It shows errors and enables saving only from the flags
 * the caller passes in (isNewPasswordValid, passwordsMatch, canSave), and it runs no checks of its
 * own. ProfileSheetContent returns a lambda shaped like a text field decoration box, which
 * forwards the innerTextField it receives, together with every parameter in order, to
 * WindowManagerColumn.
 */
package app.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.WindowManagerColumn
import fields.PasswordVisibilityToggle
import app.ui.finance.ChangePasswordSlots as ComposableSingletons
import theme.TextPrimary
import theme.TextSecondary

// Bottom sheet content for changing the password: three password fields and a save button.
fun ChangePasswordSheetContent(
    isNewPasswordValid: Boolean,
    passwordsMatch: Boolean,
    canSave: Boolean,
    activeBrush: Brush,
    inactiveBrush: Brush,
    onSave: (String, String) -> Unit,
    onDismiss: () -> Unit,
    currentPassword: MutableState<String>,
    currentPasswordVisible: MutableState<Boolean>,
    newPassword: MutableState<String>,
    newPasswordVisible: MutableState<Boolean>,
    confirmPassword: MutableState<String>,
    confirmPasswordVisible: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 36.dp)
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        Text("Cambiar contrase\u00f1a", color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        // The six-character minimum here is only display text. Whether the new password counts as
        // valid is decided entirely by the isNewPasswordValid value passed in, so changing the
        // rule means changing that caller-side check as well as this text.
        Text("Tu contrase\u00f1a debe tener al menos 6 caracteres", color = TextSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(20.dp))
        // Typing writes straight into currentPassword, and this field never shows an error state.
        // The trailing toggle flips currentPasswordVisible, which switches the field between
        // PasswordVisualTransformation and plain text.
        OutlinedTextField(
            value = currentPassword.value,
            onValueChange = { currentPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposableSingletons.currentPasswordLabel,
            trailingIcon = { PasswordVisibilityToggle(currentPasswordVisible) },
            visualTransformation = if (currentPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(12.dp))
        // The error waits until something non-blank is typed. For example, "" or "   " with
        // isNewPasswordValid false shows no error, while "abc" with false shows the error text and
        // red outline.
        val showNewPasswordError = newPassword.value.isNotBlank() && !isNewPasswordValid
        // supportingText is null when there is no error, so the hint line appears only together
        // with isError.
        OutlinedTextField(
            value = newPassword.value,
            onValueChange = { newPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposableSingletons.newPasswordLabel,
            trailingIcon = { PasswordVisibilityToggle(newPasswordVisible) },
            supportingText = if (showNewPasswordError) ComposableSingletons.newPasswordError else null,
            isError = showNewPasswordError,
            visualTransformation = if (newPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(12.dp))
        // This follows the same rule as the new-password field. A blank confirmation never shows
        // the mismatch error, while any non-blank text shows it whenever passwordsMatch is false.
        val showConfirmError = confirmPassword.value.isNotBlank() && !passwordsMatch
        // The visibility condition is written the other way round from the other two fields, but
        // the effect is the same: masked while confirmPasswordVisible is false.
        OutlinedTextField(
            value = confirmPassword.value,
            onValueChange = { confirmPassword.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = ComposableSingletons.confirmPasswordLabel,
            trailingIcon = { PasswordVisibilityToggle(confirmPasswordVisible) },
            supportingText = if (showConfirmError) ComposableSingletons.confirmPasswordError else null,
            isError = showConfirmError,
            visualTransformation = if (!confirmPasswordVisible.value) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(28.dp))
        // The Box acts as the save button. When canSave is false, clickable ignores taps and the
        // inactive brush is the only visual cue. Only currentPassword and newPassword reach
        // onSave, and confirmPassword is never sent, so any matching requirement must already be
        // folded into canSave by the caller.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(if (canSave) activeBrush else inactiveBrush)
                .clickable(enabled = canSave) { onSave(currentPassword.value, newPassword.value) },
            contentAlignment = Alignment.Center
        ) {
            Text("Guardar contrase\u00f1a", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // Cancel only calls onDismiss. The three text states are left as they are, so they keep
        // their contents for as long as the caller keeps those holders.
        TextButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = ComposableSingletons.cancelButtonContent
        )
    }
}

// Decoration box for a text field; the inner field is drawn by WindowManagerColumn.
fun ProfileSheetContent(
    title: String,
    isVisible: Boolean,
    onSubmit: (@Composable () -> Unit)?,
    onDismiss: (@Composable () -> Unit)?,
    secondaryContent: (@Composable () -> Unit)?,
    newState: (@Composable () -> Unit)?,
    isSaving: Boolean,
    passwordState: VisualTransformation,
    enabled: Boolean,
    oldState: InteractionSource,
    extraState: Shape,
    confirmState: TextFieldColors,
    repeatState: PaddingValues
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    WindowManagerColumn(
        title,
        innerTextField,
        isVisible,
        onSubmit,
        onDismiss,
        secondaryContent,
        newState,
        isSaving,
        passwordState,
        enabled,
        oldState,
        extraState,
        confirmState,
        repeatState
    )
}

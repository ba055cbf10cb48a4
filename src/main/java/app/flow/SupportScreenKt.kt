/*
 * Shows a support form inside a modal bottom sheet and swaps in a success message once the message
 * has been sent. AttachmentPicker owns the SupportViewModel: it collects its uiState, passes the
 * email in to be prefilled and opens the system photo picker. It then renders either
 * SentConfirmation or SupportContent, depending on the state's sent flag. SupportContent keeps no
 * state of its own; it draws whatever SupportState holds and reports every edit, attachment
 * change, send and cancel through its callbacks. Input checks, the send itself and error reporting
 * all happen in the view model, which feeds results back through the state.
 */
package app.flow

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import expenses.ui.ComposeTokens as ComponentTokens

/**
 * Formulario de soporte: correo de respuesta, mensaje libre, capturas adjuntas
 * (máximo dos) y botón de envío.
 */
@Composable
fun SupportContent(
    state: SupportState,
    onEmailChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onAddImage: () -> Unit,
    onRemoveImage: (Uri) -> Unit,
    onSend: () -> Unit,
    onRetry: () -> Unit
) {
    // The order of modifiers matters here. Padding comes after verticalScroll, so it scrolls with
    // the content. imePadding comes last, inside the scrollable area, so it adds bottom space
    // equal to the keyboard height and the lower fields can still be scrolled into view while
    // typing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ComponentTokens.screenPadding)
            .padding(bottom = 32.dp)
            .imePadding()
    ) {
        Text(
            text = "Ayuda y soporte",
            color = ComponentTokens.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "¿Duda, problema o comentario? Cuéntanos — te respondemos directo a tu correo.",
            color = ComponentTokens.secondaryTint,
            fontSize = 12.5.sp,
            lineHeight = 17.sp
        )
        Spacer(modifier = Modifier.height(20.dp))

        // Email — editable solo si la cuenta es anónima (no tiene dirección todavía).
        val emailLocked = state.emailLocked
        // When locked, the field is both disabled and read-only, so it cannot take focus and
        // onEmailChange is never called. The branch on emailLocked also swaps the default colors
        // for disabled colors, so the prefilled address stays readable.
        TextField(
            value = state.email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            enabled = !emailLocked,
            readOnly = emailLocked,
            label = { Text("Tu correo para que te respondamos") },
            placeholder = { Text("tu@correo.example") },
            shape = RoundedCornerShape(12.dp),
            colors = if (emailLocked) {
                // Colores legibles para el campo deshabilitado.
                TextFieldDefaults.colors(
                    disabledTextColor = ComponentTokens.outlineTint,
                    disabledLabelColor = ComponentTokens.accent,
                    disabledContainerColor = Color(0xFFE2E8F0)
                )
            } else {
                TextFieldDefaults.colors()
            }
        )
        // This note only appears when the email can be edited, which is the case where the user
        // must type an address.
        if (!emailLocked) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "Tu cuenta es anónima (sin correo registrado) — necesitamos uno solo para poder " +
                        "responderte, no crea ni modifica tu cuenta.",
                fontSize = 11.sp,
                lineHeight = 15.sp,
                color = ComponentTokens.secondaryTint
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Mensaje.
        TextField(
            value = state.message,
            onValueChange = onMessageChange,
            modifier = Modifier.fillMaxWidth(),
            singleLine = false,
            maxLines = 8,
            minLines = 4,
            label = { Text("Cuéntanos qué pasó") },
            placeholder = { Text("Describe el problema") },
            shape = RoundedCornerShape(12.dp)
        )
        // The counter only displays the current length against the 2000 figure. For example, a
        // 150-character message shows "150 / 2000". This composable does not cut off input, so any
        // cap has to come from the onMessageChange handler.
        Text(
            text = "${state.message.length} / 2000",
            fontSize = 11.sp,
            color = ComponentTokens.badgeColor,
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = 2.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Adjuntos.
        Text(
            text = "ADJUNTAR CAPTURAS (OPCIONAL)",
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.04.sp,
            color = ComponentTokens.outlineTint
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each attachment is shown as a generic image icon, not a preview of the picked file.
            // Its corner badge passes that thumbnail's exact Uri to onRemoveImage.
            state.images.forEach { imageUri ->
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(ComponentTokens.thumbnailBackground, RoundedCornerShape(12.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Image,
                        contentDescription = null,
                        tint = ComponentTokens.outlineTint
                    )
                    // This badge is drawn after the icon, so it sits on top at the top-right
                    // corner. It is the only clickable area in the thumbnail.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(4.dp)
                            .size(18.dp)
                            .background(Color(0xFFEF4444), CircleShape)
                            .clickable { onRemoveImage(imageUri) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = "Quitar",
                            modifier = Modifier.size(11.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            // The add tile shows while 0 or 1 images are attached and disappears at 2. The
            // picker's own limit applies per launch, so the final count after picking is set by
            // addImages.
            if (state.images.size < 2) {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .border(1.5.dp, Color(0xFFCBD5E1), RoundedCornerShape(12.dp))
                        .clickable(onClick = onAddImage),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Add,
                        contentDescription = "Adjuntar imagen",
                        tint = ComponentTokens.secondaryTint
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // This hint is static text. Format and size are not checked anywhere in this composable.
        Text(
            text = "Máx. 2 imágenes · JPG o PNG · 5MB c/u",
            fontSize = 11.sp,
            color = ComponentTokens.badgeColor
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Error.
        if (state.error != null) {
            // state.error can be passed straight to Text because the null check above smart-casts
            // it to a non-null String.
            Text(
                text = state.error,
                color = Color(0xFFEF4444),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Botón enviar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComponentTokens.buttonHeight)
                .clip(ComponentTokens.buttonShape)
                .background(if (state.isSendable) ComponentTokens.successTint else ComponentTokens.warningTint)
                .clickable(enabled = state.isSendable, onClick = onSend),
            contentAlignment = Alignment.Center
        ) {
            // The spinner replaces the label while sending; whether taps are blocked meanwhile
            // depends on isSendable being false during isLoading.
            if (state.isLoading) {
                // The button color and whether it can be clicked both depend only on isSendable.
                // isLoading changes only what is drawn inside the button.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    "Enviar mensaje",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        // Cancel is wired to the onRetry callback. In AttachmentPicker that callback is onDismiss,
        // so tapping it closes the sheet.
        TextButton(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Cancelar")
        }
    }
}

/** Confirmación de envío exitoso. */
@Composable
fun SentConfirmation(onDismiss: () -> Unit) {
    // Unlike the form, this column does not scroll or react to the keyboard, because it has no
    // text fields.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComponentTokens.screenPadding)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(Color(0xFFF0FDF4), CircleShape)
                .border(2.dp, Color(0xFFBBF7D0), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = Color(0xFF16A34A)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "¡Mensaje enviado!",
            color = ComponentTokens.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = "Te responderemos a tu correo en cuanto podamos revisarlo.",
            color = ComponentTokens.outlineTint,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The confirm button simply calls onDismiss. Closing the sheet is the only way out of the
        // confirmation view.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(ComponentTokens.accent, RoundedCornerShape(14.dp))
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "Entendido",
                color = ComponentTokens.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** Hoja inferior de soporte, con el selector de imágenes para los adjuntos. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentPicker(
    userEmail: String?,
    onDismiss: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel()
) {
    // collectAsState wraps the view model's flow in Compose State. The value is read inside the
    // sheet's content lambda, so new emissions recompose the sheet's contents.
    val uiState = viewModel.uiState.collectAsState()

    // Keyed on userEmail, this effect runs on first composition and again only when the passed
    // address changes, not on every recomposition. How a null email is handled is left to
    // prefillEmail.
    LaunchedEffect(userEmail) {
        viewModel.prefillEmail(userEmail)
    }

    // The contract lets the user choose at most 2 items per launch. The callback hands the
    // returned Uri list to addImages as-is, and that list is empty when the user cancels.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(2)
    ) { uris ->
        viewModel.addImages(uris)
    }

    // Because skipPartiallyExpanded is true, the sheet opens fully expanded, which leaves room for
    // the long form. Swiping it down or tapping outside calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        // Reading the state once here gives both branches and every callback below the same
        // snapshot for this composition.
        val state = uiState.value
        // Once sent is true the form is replaced by the confirmation; the sheet stays open until
        // onDismiss.
        if (state.sent) {
            SentConfirmation(onDismiss = onDismiss)
        } else {
            // Apart from onAddImage and onRetry, the callbacks are view model method references,
            // so edits and sends go straight to SupportViewModel. onAddImage launches the picker
            // filtered to images only, which leaves out video.
            SupportContent(
                state = state,
                onEmailChange = viewModel::onEmailChange,
                onMessageChange = viewModel::onMessageChange,
                onAddImage = {
                    galleryLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
                onRemoveImage = viewModel::removeImage,
                onSend = viewModel::send,
                onRetry = onDismiss
            )
        }
    }
}

/*
 * Builds the content lambda for the support screen's AnimatedContent, which gets a Boolean target:
 * it shows the confirmation, or wires the view model's handlers and the image picker into the
 * form.
 */
package app.flow

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// Content shown inside the support screen's AnimatedContent: the confirmation once sent, the form otherwise.
internal fun supportScreenContent(
    onBack: () -> Unit,
    viewModel: SupportViewModel,
    imagePicker: ManagedActivityResultLauncher<String, *>,
    state: State<SupportState>,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { sent ->
    if (sent) {
        SentConfirmation(onBack)
    } else {
        SupportContent(
            state.value,
            viewModel::onEmailChange,
            viewModel::onMessageChange,
            { imagePicker.launch("image/*") },
            viewModel::removeImage,
            viewModel::send,
            onBack,
        )
    }
}

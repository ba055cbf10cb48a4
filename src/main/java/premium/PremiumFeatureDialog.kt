package premium

import androidx.compose.runtime.Composable
import app.subscription2.showGateContent

/** The profile's premium dialogs are the Plus gate sheet under the name FinanceScreens calls. */
@Composable
fun PremiumFeatureDialog(
    emoji: String,
    title: String,
    description: String,
    features: List<String>,
    onDismiss: () -> Unit,
    onAction: (() -> Unit)?
) = showGateContent(emoji, title, description, features, onDismiss, onAction)

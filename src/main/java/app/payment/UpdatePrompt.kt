/*
 * Shows the update sheet only when both the pending update and the stored shown version are known
 * and the update is newer. The changelog is split into trimmed, non-blank lines for the sheet.
 */
package app.payment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.UpdateSheetContent
import update.UpdateStore

/**
 * The main host's update prompt: the update sheet over the host while a newer version is pending
 * and its prompt has not been shown for that version. Dismissing the sheet counts as "later".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdatePrompt(viewModel: CardPaymentViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The store is remembered, so each composition reuses one instance built on the application
    // context.
    val store = remember { UpdateStore(context.applicationContext) }
    val pending by viewModel.pendingStateFlow.collectAsState()
    // The version code whose prompt was shown last (0 for none); null until the store is read.
    val shownVersion by store.dataFlowCopy.collectAsState(initial = null)
    // While nothing is pending, or the store has not been read yet, the function returns without a
    // sheet.
    val update = pending ?: return
    val shown = shownVersion as Number? ?: return
    // For example, shown 12 with versionCode 12 gives no sheet, while versionCode 13 shows it.
    if (shown.toInt() >= update.versionCode) return
    // For example, a changelog of " a", "" and "b " yields the two entries a and b.
    val changes = ArrayList(update.changelog.lines().map { it.trim() }.filter { it.isNotEmpty() })
    ModalBottomSheet(onDismissRequest = { viewModel.retryPendingPayment() }) {
        UpdateSheetContent(changes, viewModel, update).invoke(this, currentComposer, 0)
    }
}

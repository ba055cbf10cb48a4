/*
 * Lets the names the alerts screen uses resolve to existing declarations. Type aliases cover the
 * screen content, the snackbar slot, the view model and the list row. Extension properties read
 * ScreenViewModel's items, loading and tracker, and one-line functions forward to the update
 * repository and the expense service. Nothing here holds state, and each name reads or calls its
 * target at the moment it is used.
 */
package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.hilt.AppUpdateRepository
import kotlinx.coroutines.flow.StateFlow
import services.ExpenseService

// Names the first commit's alerts screen gives its own classes and members, joined to the files
// that hold them (no first-commit file declares these names).

/** FixedExpenseScreens' AlertsScreen body: HomeListContent's HomeComposableContent. */
typealias AlertsScreenContent = HomeComposableContent

/** The revive screen's snackbar slot: ToolbarContent kind 0. */
typealias SnackbarHostSlot = ToolbarContent

/** The alerts view model, as AlertsScreen and the list lambdas name it. */
typealias AlertsViewModel = ScreenViewModel
/**
 * This is a second name for the same view model type, so code using either name gets the same
 * members.
 */
typealias CardMonthSummary = ScreenViewModel

/** One row of the alerts list (HomeListLambda kind 0's item content). */
typealias HomeItemContent = ItemListContent

/** AlertsScreen collects the alerts as uiState and the loading flag as subscriptionState. */
val ScreenViewModel.uiState: StateFlow<Any?> get() = items
/**
 * Both properties return the view model's flows themselves, so the screen collects the same
 * emissions the view model produces.
 */
val ScreenViewModel.subscriptionState: StateFlow<Any?> get() = loading

/** The empty alerts list: NoAlertsMessage. */
fun ListItemLambda(modifier: Modifier, composer: Composer, changed: Int) = NoAlertsMessage(modifier, composer, changed)

/** StateSuspendLambda's update repository: the view model's tracker. */
val ScreenViewModel.repository: AppUpdateRepository get() = tracker

/** Whether the new version is downloaded and verified (the alert's "ready" form). */
suspend fun AppUpdateRepository.E(): Boolean = isUpdateReady()

/** The ready form's tap: the install of the verified APK is offered. */
suspend fun AppUpdateRepository.F() = installReadyUpdate()

/** The new form's tap: the update prompt opens again. */
suspend fun AppUpdateRepository.i() = reopenUpdatePrompt()

/** The card-closing alert's tap: its guidance counts as seen. */
fun ExpenseService.z() = markListedClosingSeen()

/*
 * Runs one of a set of suspend actions, chosen by the integer kind given at construction, against
 * a single payload object. Each call casts the payload to the type that kind expects and then
 * launches follow-up work in that object's viewModelScope, updates a state flow, calls a method on
 * it, or builds and returns a value. The CoroutineScope argument is not used by any branch, and
 * launched work runs in each view model's own scope, so invoke returns without waiting for it.
 * Kinds 4 and 17 return a value of their own, and the other kinds return Unit.
 */
package app.ui

import android.net.http.HttpResponseCache
import android.os.Build
import android.view.textclassifier.TextClassificationManager
import androidx.lifecycle.viewModelScope
import app.address.Settings2
import app.analytics2.AnalyticsLogger
import app.analytics2.AnalyticsMapper
import app.analytics2.PreferencesStore
import app.budget2.DashboardViewModel
import app.checkout3.DiscountViewModel
import app.collect.CheckoutCoordinator
import app.config.TrashBin
import app.coroutines.SuspendBlock
import app.cvc.TextClassifierFactory
import app.cvc.TextClassifierRequest
import app.entries.summary.EntriesViewModel
import app.entries.summary.ReloadSuspendLambda
import app.dispatch.KeyboardActionHandler
import app.dispatch.KeyboardActionsHandler
import app.holder.MultiHolder
import app.library.Color
import app.library.ColorConstants
import app.library.WindowStyler
import app.sheets.ScreenState
import app.sheets.ScreenViewModel
import app.summary.CreditCardStateLoader
import app.summary.FinanceSummaryViewModel
import app.sync2.SyncTask
import app.actions2.CacheHost
import app.ui.compose.FlowHolder
import app.window.NavigationBarCompat
import com.stripe.android.networking.PaymentAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File

class SuspendActionRunner(private val kind: Int, private val payload: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
            }
            1 -> {
                val viewModel = payload as FinanceSummaryViewModel
                // The loader runs in the view model's own scope, so it outlives this call and is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = CreditCardStateLoader(1, viewModel, null))
            }
            2 -> {
                val coordinator = payload as CheckoutCoordinator
                (coordinator.listener as (Any?) -> Any?).invoke(null)
            }
            3 -> {
                val settings = payload as Settings2
                // A missing state value or profile logs an empty screen name instead of skipping
                // the call.
                settings.tracker.logScreen(settings.state.value?.profile?.name ?: "")
            }
            4 -> {
                val store = payload as PreferencesStore
                // A missing app_version falls back to 0, but a missing sdk_app_id makes the result
                // null, so a TrashBin is built only when an id was stored.
                val appVersion = store.preferences().getInt("app_version", 0)
                val appId = store.preferences().getString("sdk_app_id", null)
                return appId?.let { TrashBin(it, appVersion) }
            }
            5 -> {
            }
            6 -> {
                val styler = payload as WindowStyler
                val navigationColor = ColorConstants.navigationBarColor
                val window = styler.window
                // Clears the light-navigation-bar appearance flag; a null insets controller skips
                // this step.
                styler.insetsController?.isAppearanceLightNavigationBars = false
                // The contrast update needs API 29 or later and a window; on older devices only
                // the colour below is applied, and with no window neither step happens.
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    NavigationBarCompat.updateContrast(window)
                }
                window?.navigationBarColor = Color.toArgb(navigationColor)
            }
            7 -> {
                (payload as g1.aa_2).a()
            }
            8 -> {
                val viewModel = payload as EntriesViewModel
                // Three separate coroutines start in the view model scope and run concurrently, so
                // the order in which they finish is not fixed.
                viewModel.viewModelScope.launch(block = ReloadSuspendLambda(viewModel, null, 1))
                viewModel.viewModelScope.launch(block = ReloadSuspendLambda(viewModel, null, 2))
                viewModel.viewModelScope.launch(block = SyncTask(viewModel, null, 6))
            }
            9 -> {
                val dashboardViewModel = payload as DashboardViewModel
                dashboardViewModel.loadSecondary()
            }
            10 -> {
                val cacheHost = payload as CacheHost
                // Installs a process-wide HTTP response cache in a subdirectory of the app's cache
                // directory; the second argument is the cache's maximum size in bytes.
                HttpResponseCache.install(File(cacheHost.context.cacheDir, "stripe_api_repository_cache"), 10485760L)
            }
            11 -> {
                val viewModel = payload as DiscountViewModel
                // The loading flag stops a second load from starting while one is pending; it is
                // set before launching, so a call made right after sees it already true.
                if (!viewModel.loading) {
                    viewModel.loading = true
                    viewModel.viewModelScope.launch(block = SuspendBlock(viewModel, null, 27))
                }
            }
            12 -> {
                (payload as vf.l0_2).v()
            }
            13 -> {
                val stateFlow = (payload as ScreenViewModel).stateFlow
                // Writes a copy of the current ScreenState back to the flow, so collectors see a
                // new value; the flow's current value must be a ScreenState or the cast fails.
                val newState = ScreenState.copy(stateFlow.value as ScreenState, null, null, null, null, false, null, 447)
                stateFlow.value = newState
            }
            14 -> {
                // The holder's primary and secondary slots must hold the logger and the mapper;
                // the fixed card-metadata event is mapped first and the mapped result is what gets
                // logged.
                val holder = payload as MultiHolder
                (holder.primary as AnalyticsLogger).log(
                    (holder.secondary as AnalyticsMapper).map(
                        PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields,
                        jn.t_2.m
                    )
                )
            }
            // A null handler skips the dismissal; a non-null one must also be a
            // KeyboardActionHandler or the cast fails.
            15 -> {
                (payload as KeyboardActionsHandler?)?.let { (it as KeyboardActionHandler).dismiss() }
            }
            16 -> {
                val flow = (payload as FlowHolder).stateFlow as MutableStateFlow<Any?>
                // Sets the flow to true whatever its previous value, and a flow already holding
                // true is left unchanged.
                flow.value = true
            }
            17 -> {
                val request = payload as TextClassifierRequest
                val context = request.context
                val fieldType = request.fieldType
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // The field type's ordinal picks the widget type name: ordinal 0 gives edittext, 1
                // gives textview, and any other ordinal throws NoWhenBranchMatchedException.
                val widgetType = when (fieldType.ordinal) {
                    0 -> "edittext"
                    1 -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                TextClassifierFactory.prepare()
                return systemService.createTextClassificationSession(
                    TextClassifierFactory.newContextBuilder(context.packageName, widgetType).build()
                ).also {
                    // The new session is stored on the request as well as returned, so the caller
                    // and the request share the same session object.
                    request.session = it
                }
            }
            else -> {
                (payload as zm.j_2).o()
            }
        }
        // Each branch that does not return its own value ends here with Unit.
        return Unit
    }
}

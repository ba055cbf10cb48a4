/*
 * Hosts the app's Compose root and starts the per-launch work. onCreate installs the splash
 * screen, attaches a PaymentSheet whose results go to the injected StripePaymentManager, and asks
 * for notification permission on API 33 and up. It then starts an anonymous session and event
 * routing in the activity's lifecycle scope and queues a one-off sync job. The content receives a
 * MainViewModel scoped to this activity, so the view model outlives configuration changes.
 */
package com.dalvitra.finanzas

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.connection.StripePaymentManager
import app.lock2.AppLockManager
import app.lock2.ReminderScheduler
import app.main.MainViewModel
import app.prefs.AnalyticsTracker
import app.prefs.NotificationHelper
import app.prefs.PreferencesStore
import app.polling.repository.AnonymousSession
import app.polling.repository.OnboardingRepository
import app.polling.repository.TokenStore
import app.reminder.RemoteSource
import app.session.DeviceInfoProvider
import app.session.EventRouter
import com.stripe.android.paymentsheet.PaymentSheet
import com.dalvitra.finanzas.data.sync.SyncWorker
import dagger.hilt.android.AndroidEntryPoint
import expenses.ui.AppTheme
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var eventRouter: EventRouter
    @Inject lateinit var anonymousSession: AnonymousSession
    @Inject lateinit var deviceInfoProvider: DeviceInfoProvider
    @Inject lateinit var preferencesStore: PreferencesStore
    @Inject lateinit var notificationHelper: NotificationHelper
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var stripeGateway: StripePaymentManager
    @Inject lateinit var sessionManager: AppLockManager
    @Inject lateinit var appLockSessionHolder: ReminderScheduler
    @Inject lateinit var deviceTokenRegistrar: RemoteSource
    @Inject lateinit var onboardingStore: OnboardingRepository
    @Inject lateinit var tokenStore: TokenStore

    private val viewModel: MainViewModel by viewModels()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. The callback is empty, so a denial changes nothing here.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate so that it takes over the
        // launch theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Built in onCreate because PaymentSheet registers for activity results on construction.
        // Each result is forwarded to stripeGateway.onPaymentSheetResult.
        stripeGateway.paymentSheet = PaymentSheet(this, stripeGateway::onPaymentSheetResult)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that level,
        // notifications need no request.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // ensureSession runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            anonymousSession.ensureSession()
        }

        // With REPLACE, every creation of the activity, rotations included, cancels any pending
        // job under this name and queues a new one that waits for a network.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "dalvitra_sync_pending",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )

        // This is a separate coroutine from ensureSession, so attach does not wait for the
        // session. Once either one suspends, no order between them is guaranteed.
        lifecycleScope.launch {
            eventRouter.attach(this@MainActivity)
        }

        // The app's theme (expenses.ui.AppTheme) around the root, light or dark as the system is.
        setContent {
            // FinanzasAppContent is the single root composable, wrapped by ThemeContent and handed
            // the activity-scoped view model.
            AppTheme.ThemeContent(isSystemInDarkTheme(), rememberComposableLambda(1466019173, true, @Composable {
                FinanzasAppContent(viewModel)
            }), currentComposer, 0)
        }
    }
}

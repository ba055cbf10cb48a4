/*
 * Sets up the application process: Hilt injection, a WorkManager configuration whose workers are
 * built by the injected Hilt factory, a daily update check, and a process lifecycle observer.
 * renderLite compares the last-active instant held by the injected ReminderScheduler with the
 * enabled flag and timeout read from AppLockManager, and locks the session when the time away is
 * long enough.
 */
package com.dalvitra.finanzas

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.di2.AppLifecycleObserver
import app.lock2.AppLockManager
import app.lock2.ReminderScheduler
import com.dalvitra.finanzas.data.update.UpdateCheckWorker
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class FinanzasApp : Hilt_FinanzasApp(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var repository: AppLockManager
    @Inject lateinit var appLockSessionHolder: ReminderScheduler

    // Application-wide coroutine scope
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * WorkManager reads this getter when it initializes, and workerFactory is lateinit, so the
     * getter throws if it is read before injection has run.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        super.onCreate()

        // The request repeats once a day. The CONNECTED constraint holds each run back until any
        // network is available.
        val updateCheckWork = PeriodicWorkRequestBuilder<UpdateCheckWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // KEEP under a fixed unique name means each launch of the app leaves an already scheduled
        // check untouched instead of restarting its period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "dalvitra_update_check",
            ExistingPeriodicWorkPolicy.KEEP,
            updateCheckWork
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    /**
     * On return to the foreground: with the app lock on, a time away of at least the lock timeout
     * locks the session.
     */
    suspend fun renderLite() {
        // With no recorded last-active instant there is nothing to measure, so the session is
        // never locked here.
        val lastActiveAt = appLockSessionHolder.lastActiveAt ?: return
        if (!repository.enabledFlow.first()) return
        val away = Duration.between(lastActiveAt, Instant.now())
        // toMinutes truncates, so with a timeout of 5, an absence of 4 min 59 s counts as 4 and
        // stays unlocked, while exactly 5 minutes locks.
        if (away.toMinutes() >= repository.timeoutFlow.first()) {
            appLockSessionHolder.lock()
        }
    }
}

package com.dalvitra.finanzas.data.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.hilt.AppUpdateRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * The daily "dalvitra_update_check": asks the backend for the latest release and stores it when
 * it is newer than the installed app. Built by WorkManager's default factory, so the repository
 * comes from the singleton component through [UpdateCheckEntryPoint].
 */
class UpdateCheckWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val repository = EntryPointAccessors
            .fromApplication(applicationContext, UpdateCheckEntryPoint::class.java)
            .createRepository()
        return try {
            repository.checkForUpdate()
            Result.success()
        } catch (e: Exception) {
            // A failed check is tried again at the next daily run.
            Result.failure()
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UpdateCheckEntryPoint {
        fun createRepository(): AppUpdateRepository
    }
}
